/*
 * Full-screen teenager-mode prompt shown through DialogQueue. showIfRequired acts only for
 * identity-verified users. It opens the teenager settings directly for a teenager, and otherwise
 * enqueues this dialog when TeenagerModeHelper asks for it. The buttons dismiss, open teenager
 * settings or open real-name verification, and show reports each display back to
 * TeenagerModeHelper.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.lanrorex.bizlib.R;

import app.account.AccountManager;
import app.databinding2.CardInfoBinding;
import app.log.UserInfoManager;
import app.route.Navigator;
import app.track.TeenagerModeHelper;
import base.click.DebouncingClickListener;

public class TeenagerDialog extends BaseDialog {

    public TeenagerDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        setupContent(com.lanrorex.bubble.R.layout.dialog_teenager);
        applyFullScreen();
    }

    public CardInfoBinding binding;

    public static void showIfRequired() {
        if (AccountManager.getInstance().isIdentityVerified()) {
            if (UserInfoManager.getInstance().isTeenager()) {
                Navigator.openTeenagerSetting();
            } else if (TeenagerModeHelper.shouldShowDialog()) {
                TeenagerDialog teenagerDialog = new TeenagerDialog(ActivityUtils.getTopActivity());
                teenagerDialog.setCanceledOnOutside(false);
                // Enqueued under teenagerKey, so a second call while one is showing is ignored,
                // and one still waiting in the queue is replaced.
                DialogQueue.getInstance().addDialog(DialogConstants.teenagerKey, teenagerDialog);
            }
        }
    }

    public final TeenagerDialog setupContent(int layoutRes) {
        View view = LayoutInflater.from(getContext()).inflate(layoutRes, (ViewGroup) null);
        binding = DataBindingUtil.bind(view);
        // If the view has no data binding, this returns before setContentView and leaves the
        // dialog without content.
        if (binding == null) return this;
        // When real-name verification is unavailable, the verify button is hidden and the dismiss
        // button becomes a plain acknowledgement.
        if (!UserInfoManager.getInstance().getDetailInfo().canGoRealName()) {
            binding.textView3.setVisibility(View.GONE);
            binding.textView1.setText("我知道了");
        }
        binding.textView1.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void onDebouncingClick(View view) {
                dismiss();
            }
        });
        // One listener is shared by the image and textView2. Both open teenager settings and then
        // close the dialog.
        DebouncingClickListener clickListener = new DebouncingClickListener() {
            @Override
            public void onDebouncingClick(View view) {
                Navigator.openTeenagerSetting();
                dismiss();
            }
        };
        binding.imageView.setOnClickListener(clickListener);
        binding.textView2.setOnClickListener(clickListener);

        binding.textView3.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void onDebouncingClick(View view) {
                Navigator.openRealName();
                dismiss();
            }
        });
        setContentView(view);
        return this;
    }

    public final void applyFullScreen() {
        Window dialogWindow = this.getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            if (params != null) {
                // MATCH_PARENT in both directions makes the window fill the screen. The
                // constructor calls this after setupContent.
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.gravity = Gravity.CENTER;
                dialogWindow.setAttributes(params);
            }
        }
    }

    public TeenagerDialog setCanceledOnOutside(boolean isCancel) {
        this.setCanceledOnTouchOutside(isCancel);
        return this;
    }

    @Override
    public void show() {
        // The shown callback fires only after super.show. A dialog that goes through DialogQueue
        // is therefore recorded when the queue reaches it, not when it is enqueued.
        super.show();
        TeenagerModeHelper.onDialogShown();
    }

}
