/*
 * Holds the blind box lottery dialog's views as final fields and does no binding work itself; a
 * concrete subclass maps the layout and passes the views in. The constructor takes twenty-five
 * views but keeps twenty-one: the container arguments centerFrame, buttonsLayout, progressLayout
 * and bottomButtonsLayout are accepted and not stored, so nothing here reads them.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the blind box lottery dialog (dialog_blind_box_lottery) that BlindBoxLotteryDialog
 * uses.
 */
public abstract class LotteryBinding extends ViewDataBinding {
    /**
     * Each field is written once, in the constructor, from the argument of the same name, and as a
     * final field it never changes after construction.
     */
    @NonNull
    public final com.youth.banner.Banner banner;

    @NonNull
    public final com.lanrorex.bubble.view.CountTimeWidget countTimeWidget;

    @NonNull
    public final android.widget.ImageButton boxButton;

    @NonNull
    public final android.widget.ImageButton recordButton;

    @NonNull
    public final android.widget.ImageView closeButton;

    @NonNull
    public final android.widget.ImageView bottomBgImage;

    @NonNull
    public final android.widget.ImageView centerView;

    @NonNull
    public final android.widget.ImageView titleImage;

    @NonNull
    public final android.widget.ImageView helpButton;

    /**
     * nextButton and prevButton share a type, so only their position in the constructor call tells
     * them apart.
     */
    @NonNull
    public final android.widget.ImageView nextButton;

    @NonNull
    public final android.widget.ImageView prevButton;

    @NonNull
    public final android.widget.LinearLayout doubleLabel;

    /**
     * The three draw buttons are typed as LinearLayout rather than a button class, so code using
     * them gets LinearLayout methods only.
     */
    @NonNull
    public final android.widget.LinearLayout drawOneButton;

    @NonNull
    public final android.widget.LinearLayout drawTwoButton;

    @NonNull
    public final android.widget.LinearLayout drawThreeButton;

    @NonNull
    public final com.sunfusheng.marqueeview.MarqueeView tipsFlipper;

    @NonNull
    public final android.widget.ImageView progressImage;

    @NonNull
    public final android.widget.RelativeLayout progressView;

    @NonNull
    public final android.widget.TextView luckyMaxText;

    @NonNull
    public final android.widget.TextView luckyValueText;

    @NonNull
    public final android.widget.TextView topButton;

    /**
     * Arguments are positional and many share a type (eight ImageViews, six LinearLayouts, three
     * TextViews), so swapping two of them in a subclass call still compiles but puts the wrong
     * view in a field.
     */
    protected LotteryBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.youth.banner.Banner banner
            , com.lanrorex.bubble.view.CountTimeWidget countTimeWidget
            , android.widget.FrameLayout centerFrame
            , android.widget.ImageButton boxButton
            , android.widget.ImageButton recordButton
            , android.widget.ImageView closeButton
            , android.widget.ImageView bottomBgImage
            , android.widget.ImageView centerView
            , android.widget.ImageView titleImage
            , android.widget.ImageView helpButton
            , android.widget.ImageView nextButton
            , android.widget.ImageView prevButton
            , android.widget.LinearLayout buttonsLayout
            , android.widget.LinearLayout doubleLabel
            , android.widget.LinearLayout drawOneButton
            , android.widget.LinearLayout drawTwoButton
            , android.widget.LinearLayout drawThreeButton
            , android.widget.LinearLayout progressLayout
            , com.sunfusheng.marqueeview.MarqueeView tipsFlipper
            , android.widget.ImageView progressImage
            , android.widget.RelativeLayout bottomButtonsLayout
            , android.widget.RelativeLayout progressView
            , android.widget.TextView luckyMaxText
            , android.widget.TextView luckyValueText
            , android.widget.TextView topButton
            ) {
        // The ViewDataBinding constructor runs first, with the local field count that sizes its
        // table of observed fields; the view fields are assigned only after it returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.countTimeWidget = countTimeWidget;
        this.boxButton = boxButton;
        this.recordButton = recordButton;
        this.closeButton = closeButton;
        this.bottomBgImage = bottomBgImage;
        this.centerView = centerView;
        this.titleImage = titleImage;
        this.helpButton = helpButton;
        this.nextButton = nextButton;
        this.prevButton = prevButton;
        this.doubleLabel = doubleLabel;
        this.drawOneButton = drawOneButton;
        this.drawTwoButton = drawTwoButton;
        this.drawThreeButton = drawThreeButton;
        this.tipsFlipper = tipsFlipper;
        this.progressImage = progressImage;
        this.progressView = progressView;
        this.luckyMaxText = luckyMaxText;
        this.luckyValueText = luckyValueText;
        this.topButton = topButton;
    }
}
