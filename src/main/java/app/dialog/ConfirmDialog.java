/*
 * Centered confirm dialog built on BaseDialog that reports the user's choice through a
 * ConfirmListener. The constructor inflates the layout and wires only the close button.
 * setListener() attaches the confirm and cancel handlers. asObservable() wraps the whole flow into
 * an Observable that emits a ConfirmResult for each choice. The close, confirm and cancel buttons
 * dismiss the dialog after notifying the listener.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.lanrorex.bubble.R;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public class ConfirmDialog extends BaseDialog {

    public View closeButton;
    public TextView titleView;
    public TextView contentView;
    public TextView confirmButton;
    public TextView cancelButton;
    public ConfirmListener listener;
    public ConfirmDialog(Context context) {
        super(context, com.lanrorex.bizlib.R.style.ActionSheetDialogStyle);
        inflateLayout(R.layout.common_dialog_new);
    }

    /**
     * The title starts hidden until setTitleText() is called, and the minimum width is the app
     * screen width. The close handler dismisses even when no listener is set.
     */
    public final ConfirmDialog inflateLayout(int id) {
        View layout = LayoutInflater.from(getContext()).inflate(id, null);
        closeButton = layout.findViewById(com.lanrorex.bizlib.R.id.iv_close);
        titleView = layout.findViewById(R.id.title_tv);
        contentView = layout.findViewById(R.id.content_tv);
        confirmButton = layout.findViewById(R.id.st_right_confirm);
        cancelButton = layout.findViewById(R.id.st_left_cancel);
        titleView.setVisibility(View.GONE);
        layout.setMinimumWidth(ScreenUtils.getAppScreenWidth());
        setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        getWindow().setGravity(Gravity.CENTER);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClose();
                }
                dismiss();
            }
        });
        return this;
    }

    /**
     * Null or empty content keeps the layout's existing text.
     */
    public ConfirmDialog setContentText(String content) {
        if (!TextUtils.isEmpty(content)) {
            contentView.setText(content + "");
        }
        return this;
    }

    /**
     * The confirm and cancel buttons get their click handler only here, so without this call they
     * do nothing. Cancelling through back or an outside touch reports onCancel without any button
     * click.
     */
    public ConfirmDialog setListener(ConfirmDialog.ConfirmListener listener) {
        this.listener = listener;
        cancelButton.setOnClickListener(buttonClickListener);
        confirmButton.setOnClickListener(buttonClickListener);
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (ConfirmDialog.this.listener != null) {
                    ConfirmDialog.this.listener.onCancel();
                }
            }
        });
        return this;
    }

    /**
     * String concatenation turns a null title into the text "null" rather than failing.
     */
    public ConfirmDialog setTitleText(String title) {
        titleView.setText("" + title);
        titleView.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Each subscription replaces the listener and shows the dialog. Confirm maps to RETRY, cancel
     * to CANCEL and close to CLOSE. Only onNext is emitted and the stream never completes, so the
     * subscriber decides when to dispose.
     */
    public Observable<ConfirmResult> asObservable() {
        return Observable.create(new ObservableOnSubscribe<ConfirmResult>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<ConfirmResult> emitter) {
                setListener(new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        emitter.onNext(new ConfirmResult(ConfirmDialog.this, ConfirmResult.RETRY));
                    }

                    @Override
                    public void onCancel() {
                        emitter.onNext(new ConfirmResult(ConfirmDialog.this, ConfirmResult.CANCEL));
                    }

                    @Override
                    public void onClose() {
                        emitter.onNext(new ConfirmResult(ConfirmDialog.this, ConfirmResult.CLOSE));
                    }
                });
                show();
            }
        });
    }

    /**
     * Views other than the two buttons return early without dismissing; the two known buttons
     * notify the listener and then dismiss.
     */
    public View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.st_left_cancel:
                    if (listener != null) {
                        listener.onCancel();
                    }
                    break;
                case R.id.st_right_confirm:
                    if (listener != null) {
                        listener.onConfirm();
                    }
                    break;
                default:
                    return;
            }
            dismiss();
        }
    };

    public interface ConfirmListener {
        void onConfirm();
        void onCancel();
        void onClose();
    }
}
