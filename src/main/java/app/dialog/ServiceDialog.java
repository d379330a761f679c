/*
 * Customer-service dialog built entirely in its constructor. It inflates its layout, shows the
 * configured WeChat account and QQ group as orange underlined text, and centers itself at full
 * screen width. The displayed values are read from AppConfigProvider once, at construction, while
 * the QQ group key is read again on each tap of the QQ line, which opens a chat through Navigator.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.lanrorex.bizlib.R;

import app.log.AppConfigProvider;
import app.route.Navigator;
import base.click.DebouncingClickListener;

public class ServiceDialog extends Dialog {
    public View closeButton;
    public TextView wxTextView;
    public TextView qqTextView;

    public ServiceDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        inflateView(com.lanrorex.bubble.R.layout.dialog_service);
    }

    public final ServiceDialog inflateView(int layoutRes) {
        View view = LayoutInflater.from(getContext()).inflate(layoutRes, (ViewGroup) null);
        closeButton = view.findViewById(com.lanrorex.bubble.R.id.img_service_close);
        TextView titleView = (TextView) view.findViewById(com.lanrorex.bubble.R.id.text_service_title);
        wxTextView = (TextView) view.findViewById(com.lanrorex.bubble.R.id.text_service_wx);
        qqTextView = (TextView) view.findViewById(com.lanrorex.bubble.R.id.text_service_qq);
        // 微信公众号
        SpanUtils.with(wxTextView)
                .append("微信公众号：")
                .append(AppConfigProvider.getInstance().getConfig().getWXAccount()).setForegroundColor(Color.parseColor("#FF9900")).setUnderline()
                .create();
        // 官方QQ群
        SpanUtils.with(qqTextView)
                .append("官方QQ群：")
                .append(AppConfigProvider.getInstance().getConfig().getServiceQQGroup()).setForegroundColor(Color.parseColor("#FF9900")).setUnderline().create();
        wxTextView.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void onDebouncingClick(View view) {
            }
        });

        qqTextView.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void onDebouncingClick(View view) {
                Navigator.openQqChat(AppConfigProvider.getInstance().getConfig().getServiceQQGroupKey());
            }
        });
        // A minimum width of the app screen width, together with MATCH_PARENT (-1) width and
        // WRAP_CONTENT (-2) height, lets the content span the screen while its height follows the
        // content.
        view.setMinimumWidth(ScreenUtils.getAppScreenWidth());
        this.setContentView(view, new ViewGroup.LayoutParams(-1, -2));
        // 17 is Gravity.CENTER, so the window sits in the middle of the screen.
        this.getWindow().setGravity(17);
        // Only the close image dismisses the dialog here. setCancelable is never called, so back
        // press keeps the Dialog default.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return this;
    }
}
