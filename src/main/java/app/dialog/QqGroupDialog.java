/*
 * Centred dialog built entirely in its constructor from the dialog_be_host layout. It shows a
 * label followed by the group number from AppConfigProvider, coloured and underlined. Tapping that
 * text calls Navigator.openQqChat with the configured group key. Tapping the acknowledge button
 * dismisses the dialog. Both taps go through DebouncingClickListener.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.lanrorex.bizlib.R;

import app.log.AppConfigProvider;
import app.route.Navigator;
import base.click.DebouncingClickListener;

public class QqGroupDialog extends Dialog {

    public QqGroupDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        inflateLayout(com.lanrorex.bubble.R.layout.dialog_be_host);
    }

    public final QqGroupDialog inflateLayout(int layout) {
        View view = LayoutInflater.from(getContext()).inflate(layout, null);
        TextView textQQ = view.findViewById(com.lanrorex.bubble.R.id.text_be_host_qq);
        view.findViewById(com.lanrorex.bubble.R.id.text_be_host_know).setOnClickListener(new DebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                QqGroupDialog.this.dismiss();
            }
        });
        // The config is read when the dialog is built, so a later change to the group number does
        // not show in a dialog that already exists.
        SpanUtils.with(textQQ)
                .append("QQ群：")
                .append(AppConfigProvider.getInstance().getConfig().getQQGroup())
                .setForegroundColor(Color.parseColor("#FF9900"))
                .setUnderline()
                .create();
        textQQ.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                Navigator.openQqChat(AppConfigProvider.getInstance().getConfig().getQQGroupKey());
            }
        });


        // The minimum width is the app screen width, so the content spans the screen even though
        // the window is centred.
        view.setMinimumWidth(ScreenUtils.getAppScreenWidth());
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        return this;
    }
}
