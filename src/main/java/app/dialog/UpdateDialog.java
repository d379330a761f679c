/*
 * Update prompt whose views exist only after onCreate, which the framework runs when the dialog is
 * first shown. Text and listeners given to setUpdateButton and setCloseButton before that point
 * are kept in fields, and initViews applies them. After that point the setters also update the
 * visible buttons. Both buttons only forward clicks to their listeners, so any dismissal is up to
 * those listeners. When cancelable is false, cancelling by back press is turned off and the close
 * button is hidden.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanrorex.bubble.R;

/**
 * 版本更新提示框
 */
public class UpdateDialog extends BaseDialog {
    public TextView versionNameView;
    public TextView descriptionView;
    public TextView updateButton;
    public Button closeButton;

    public String versionName;
    public String description;
    public boolean cancelable;

    public String updateText = "";
    public String closeText = "";

    public ConfirmListener confirmListener;
    public CancelListener cancelListener;

    public UpdateDialog(Context context, int style, String description, String versionName, boolean cancelable) {
        super(context, style);
        this.description = description;
        this.versionName = versionName;
        this.cancelable = cancelable;
    }

    public void setCloseButton(String closeText, CancelListener cancelListener) {
        if (closeButton != null) {
            closeButton.setText(closeText);
        }
        // A null text leaves the stored value unchanged, so it does not reach the button when
        // initViews runs later.
        if (closeText != null) {
            this.closeText = closeText;
        }
        this.cancelListener = cancelListener;
    }

    public void setUpdateButton(String updateText, ConfirmListener confirmListener) {
        if (updateButton != null) {
            updateButton.setText(updateText);
        }
        if (updateText != null) {
            this.updateText = updateText;
        }
        this.confirmListener = confirmListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update);
        initViews();
        // Applied after initViews, which reads the same flag to hide the close button, so the
        // button and back-press cancelling both follow this one flag.
        setCancelable(cancelable);
        setListeners();
    }

    public final void initViews() {
        versionNameView = findViewById(R.id.new_version_name_tv);
        descriptionView = findViewById(R.id.update_des_tv);
        updateButton = findViewById(R.id.update_bt);
        updateButton.setText(updateText);
        closeButton = findViewById(com.lanrorex.bizlib.R.id.iv_close);
        closeButton.setText(closeText);
        // The title is the app_name string, a space and the version, so a name "Foo" and version
        // "2.0" give "Foo 2.0".
        versionNameView.setText(getContext().getString(com.wang.avi.R.string.app_name) + " " + versionName);
        // The scrolling movement method lets a long description scroll inside its text view.
        descriptionView.setMovementMethod(ScrollingMovementMethod.getInstance());
        descriptionView.setText(description);
        if (!cancelable) {
            closeButton.setVisibility(View.GONE);
        }
    }

    public final void setListeners() {
        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    confirmListener.onClick();
                }
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onClick();
                }
            }
        });
    }

    public interface ConfirmListener {
        void onClick();
    }

    public interface CancelListener {
        void onClick();
    }
}
