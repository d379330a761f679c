/*
 * Non-cancelable consent dialog for the user agreement and privacy policy. The constructor builds
 * the spanned message with two clickable links. onCreate inflates the layout, binds the title and
 * message, and wires the yes and no buttons to the listeners given through setPositiveButton and
 * setNegativeButton. The buttons only call those listeners, so closing the dialog is left to them
 * or to the caller.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.lanrorex.bubble.R;

import app.base.common.text.span.LinkClickListener;
import app.base.common.text.span.SpanTextBuilder;
import app.route.Navigator;
import app.main.ui.click.ClickListener;

import java.util.Calendar;

public class PrivacyDialog extends Dialog {
    public TextView messageView, yesButton, noButton, titleView;
    public CharSequence message;
    public String title;
    public PositiveListener positiveListener;
    public NegativeListener negativeListener;

    public CharSequence spannedMessage;

    /**
     * Shared by both link spans, so one 1000 ms debounce window covers taps on either link.
     */
    public long lastClickTime = 0;

    public PrivacyDialog(Activity context, int theme, String title) {
        super(context, theme);
        SpanTextBuilder spanBuilder = SpanTextBuilder.from("请您务必审慎阅读、充分理解“用户协议”和“隐私政策”各项条款，您点击“同意”，即表示您已阅读并同意《用户协议》及《隐私政策》。\n查看完整版");
        // The color, background and click span calls below follow this append. The same set of
        // calls follows the privacy policy append further down.
        spanBuilder.append(StringUtils.getString(R.string.login_hint_uesr_agreement));
        spanBuilder.setForegroundColor(getContext().getResources().getColor(com.lanrorex.bizlib.R.color.main_text_color));
        spanBuilder.setBackgroundColor(-1);
        spanBuilder.setClickSpan(new LinkClickListener() {
            @Override
            public void onClick(@NonNull View widget) {
                final long tapTime = Calendar.getInstance().getTimeInMillis();
                final long clickInterval = tapTime - lastClickTime;
                // lastClickTime starts at 0, so the first tap always passes. Example: a tap
                // accepted at 5000 ms, then a tap at 5800 gives 800 and is ignored, and a tap at
                // 6100 gives 1100 and opens the page, which restarts the window.
                if (clickInterval > 1000) {
                    lastClickTime = tapTime;
                    Navigator.openUserAgreement();
                }
            }
        });

        spanBuilder.append("及");
        spanBuilder.append("《隐私政策》");
        spanBuilder.setForegroundColor(getContext().getResources().getColor(com.lanrorex.bizlib.R.color.main_text_color));
        spanBuilder.setBackgroundColor(-1);
        spanBuilder.setClickSpan(new LinkClickListener() {
            @Override
            public void onClick(@NonNull View widget) {
                final long tapTime = Calendar.getInstance().getTimeInMillis();
                final long clickInterval = tapTime - lastClickTime;
                if (clickInterval > 1000) {
                    lastClickTime = tapTime;
                    Navigator.openPrivacyPolicy();
                }
            }
        });


        this.spannedMessage = spanBuilder.create();


        this.title = title;
        this.message = spannedMessage;
    }

    /**
     * @param listener 设置确定按钮
     */
    public void setPositiveButton(String buttonString, PositiveListener listener) {
        // yesButton is only assigned in bindViews during onCreate, so call this after show(),
        // which runs onCreate the first time.
        yesButton.setText(buttonString);
        this.positiveListener = listener;
    }

    /**
     * @param listener 设置取消按钮
     */
    public void setNegativeButton(String buttonString, NegativeListener listener) {
        // Same ordering rule as setPositiveButton: noButton exists only after onCreate.
        noButton.setText(buttonString);
        this.negativeListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // bindViews must come before bindClickListeners, because the listeners attach to the views
        // it finds. setCancelable(false) blocks back-press dismissal, so only the button listeners
        // or the caller can close the dialog.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy_agreement);
        bindViews();
        setCancelable(false);
        bindClickListeners();
    }

    public final void bindViews() {
        messageView = findViewById(R.id.selfdg_mesg);
        titleView = findViewById(R.id.selfdg_title);
        yesButton = findViewById(R.id.selfdg_yes);
        noButton = findViewById(R.id.selfdg_no);
        // Without LinkMovementMethod the click spans in the message would not receive taps.
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        messageView.setText(message);
        titleView.setText(title);
    }

    public final void bindClickListeners() {
        yesButton.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                // An unset listener makes the button do nothing.
                if (positiveListener != null) {
                    positiveListener.onPositiveClick();
                }
            }
        });
        noButton.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                if (negativeListener != null) {
                    negativeListener.onNegativeClick();
                }
            }
        });

    }
    /**
     * 点击确认的回调
     */
    public interface PositiveListener {
        void onPositiveClick();
    }

    /**
     * 点击取消的回调
     */
    public interface NegativeListener {
        void onNegativeClick();
    }

}
