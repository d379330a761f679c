/*
 * Loading dialog whose layout is inflated and centred in the constructor, before it is ever shown.
 * The animated image is built from an APNG resource each time the window attaches and is dropped
 * when it detaches, so the animation lives only while the dialog is on screen. setBackgroundRes
 * changes the background of the progress container.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.lanrorex.bubble.R;

public class LoadingDialog extends BaseDialog {

    public Context context2;
    public LinearLayout progressBackground;
    public ImageView loadingImage;

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        // Runs in the constructor, so progressBackground and loadingImage are assigned before
        // setBackgroundRes or the attach callbacks use them.
        initView(context);
    }

    public final void initView(Context context) {
        this.context2 = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View linearLayout = inflater.inflate(R.layout.dialog_progress_nobg, null);
        setContentView(linearLayout);
        progressBackground = linearLayout.findViewById(R.id.ll_progress_bg);
        loadingImage = (ImageView) linearLayout.findViewById(R.id.loading_img);
        TextView msgTextView = (TextView) linearLayout.findViewById(R.id.tv_msg);
        getWindow().setGravity(Gravity.CENTER);
    }

    public void setBackgroundRes(int resId) {
        if (progressBackground != null) {
            progressBackground.setBackgroundResource(resId);
        }
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (loadingImage != null) {
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        loadingImage.setImageDrawable(APNGDrawable.fromResource(getContext(), com.lanrorex.bizlib.R.drawable.loading_apng));
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Dropping the drawable on detach releases the animation, and the next attach builds a
        // fresh one.
        loadingImage.setImageDrawable(null);
    }
}
