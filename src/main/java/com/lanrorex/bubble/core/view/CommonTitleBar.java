/*
 * Builds a title bar entirely in code: initView creates the back icon, right icon, right text and
 * centered title, and the constructor then applies the ctb_* XML attributes to them. That is why
 * initView runs first. The setters change the same child views after inflation. Several setters
 * are aliases of one another, such as the three background setters and the two title and
 * right-click setters. onMeasure forces a fixed height when the height is not exact, and
 * BackArrowDrawable supplies the default back chevron whose stroke color follows the icon color.
 */
package com.lanrorex.bubble.core.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.ImageViewCompat;

import com.lanrorex.bubble.core.R;

/**
 * Title bar of the app's screens: a back icon on the left, a centered title, and a text and an
 * icon on the right. The back icon finishes the hosting activity unless a back listener is set.
 */
public class CommonTitleBar extends RelativeLayout {

    /**
     * Shows backArrow unless a ctb_leftIcon drawable or setLeftIcon replaces it.
     */
    public ImageView leftIcon;
    public TextView titleText;
    public TextView rightText;
    public ImageView rightIcon;
    /**
     * Kept separately so its stroke color can change even after leftIcon shows another image.
     */
    public BackArrowDrawable backArrow;
    /**
     * When non-null, the back click calls only this listener and does not finish the activity.
     */
    public View.OnClickListener backListener;

    public CommonTitleBar(Context context) {
        this(context, null);
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The child views must exist before the attribute values below are applied to them.
        initView();
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar, defStyleAttr, 0);
        String title = ta.getString(R.styleable.CommonTitleBar_ctb_title);
        int titleColor = ta.getColor(R.styleable.CommonTitleBar_ctb_titleColor, Color.parseColor("#FF333333"));
        Drawable left = ta.getDrawable(R.styleable.CommonTitleBar_ctb_leftIcon);
        boolean showLeft = ta.getBoolean(R.styleable.CommonTitleBar_ctb_showLeft, true);
        int iconColor = ta.getColor(R.styleable.CommonTitleBar_ctb_iconColor, Color.parseColor("#FF333333"));
        String right = ta.getString(R.styleable.CommonTitleBar_ctb_rightText);
        int rightColor = ta.getColor(R.styleable.CommonTitleBar_ctb_rightTextColor, Color.parseColor("#FF333333"));
        Drawable rightDrawable = ta.getDrawable(R.styleable.CommonTitleBar_ctb_rightIcon);
        // Without ctb_barColor the background is left as the inflated view set it.
        if (ta.hasValue(R.styleable.CommonTitleBar_ctb_barColor)) {
            setBackgroundColor(ta.getColor(R.styleable.CommonTitleBar_ctb_barColor, Color.WHITE));
        }
        // Every value has already been copied into locals, so recycling here loses nothing.
        ta.recycle();

        titleText.setTextColor(titleColor);
        setTitle(title);
        // iconColor only colors the built-in arrow; a custom ctb_leftIcon drawable is not tinted
        // by it.
        backArrow.setColor(iconColor);
        if (left != null) {
            leftIcon.setImageDrawable(left);
        }
        leftIcon.setVisibility(showLeft ? VISIBLE : GONE);
        rightText.setTextColor(rightColor);
        // A missing ctb_rightText gives null, which keeps the right text hidden.
        setRightText(right);
        if (rightDrawable != null) {
            rightIcon.setImageDrawable(rightDrawable);
            // The right icon starts hidden and is shown only when a drawable is given.
            rightIcon.setVisibility(VISIBLE);
        }
    }

    /**
     * A wrap_content bar is as tall as its minimum height: its children match the parent's height,
     * which would otherwise make a RelativeLayout take all the height it is offered.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, wrap_content under a parent offering at most 800px becomes exactly the
        // minimum height, 44dp from initView, or a larger minimum set later. EXACTLY sizes from
        // match_parent or fixed heights pass through unchanged.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(getMinimumHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public final void initView() {
        setMinimumHeight(dp(44));
        int padding = dp(12);

        // The arrow is 10dp wide and, because its intrinsic height is twice the size, 20dp tall,
        // with a 2dp stroke.
        backArrow = new BackArrowDrawable(dp(10), dp(2));
        leftIcon = new ImageView(getContext());
        // Generated ids are needed so the RelativeLayout rules can refer to siblings, as rightText
        // does to rightIcon.
        leftIcon.setId(View.generateViewId());
        leftIcon.setScaleType(ImageView.ScaleType.CENTER);
        leftIcon.setPadding(padding, 0, padding, 0);
        leftIcon.setImageDrawable(backArrow);
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_START);
        leftParams.addRule(CENTER_VERTICAL);
        // A fixed 44dp width overrides WRAP_CONTENT, giving a square-ish tap area at the minimum
        // height.
        leftParams.width = dp(44);
        addView(leftIcon, leftParams);
        // The default back action finishes the activity the bar lives in; setBackListener
        // replaces it.
        leftIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (backListener != null) {
                    backListener.onClick(v);
                    return;
                }
                // The context may be a wrapper around the activity, so it is unwrapped first; with
                // no activity found, the click does nothing.
                Activity activity = findActivity(getContext());
                if (activity != null) {
                    activity.finish();
                }
            }
        });

        rightIcon = new ImageView(getContext());
        rightIcon.setId(View.generateViewId());
        rightIcon.setScaleType(ImageView.ScaleType.CENTER);
        rightIcon.setPadding(padding, 0, padding, 0);
        // Hidden until an icon is supplied by attribute or setRightIcon.
        rightIcon.setVisibility(GONE);
        LayoutParams rightIconParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightIconParams.addRule(ALIGN_PARENT_END);
        rightIconParams.addRule(CENTER_VERTICAL);
        addView(rightIcon, rightIconParams);

        rightText = new TextView(getContext());
        rightText.setId(View.generateViewId());
        rightText.setGravity(Gravity.CENTER);
        rightText.setPadding(padding, 0, padding, 0);
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        rightText.setSingleLine(true);
        rightText.setVisibility(GONE);
        LayoutParams rightTextParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // The right text sits just before the right icon.
        rightTextParams.addRule(START_OF, rightIcon.getId());
        // With rightIcon GONE, this makes the right text align to the parent's end instead.
        rightTextParams.alignWithParent = true;
        rightTextParams.addRule(CENTER_VERTICAL);
        addView(rightText, rightTextParams);

        titleText = new TextView(getContext());
        titleText.setId(View.generateViewId());
        titleText.setGravity(Gravity.CENTER);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleText.setTypeface(Typeface.DEFAULT_BOLD);
        titleText.setSingleLine(true);
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        // Side margins leave room for the left icon and the right text so the title stays
        // centered.
        titleText.setMaxWidth(getResources().getDisplayMetrics().widthPixels - dp(160));
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Centered on the whole bar, not between the side views, so long titles rely on the max
        // width above.
        titleParams.addRule(CENTER_IN_PARENT);
        addView(titleText, titleParams);
    }

    /**
     * The cast truncates; for example, 12dp at density 2.75 gives 33px.
     */
    public final int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Walks base contexts until it finds an Activity. It returns null when the chain ends in a
     * non-wrapper context, such as the application context.
     */
    public static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public void setTitle(String title) {
        // Null becomes an empty title rather than being passed through.
        titleText.setText(title == null ? "" : title);
    }

    public void setTitleText(String title) {
        setTitle(title);
    }

    public void setTitleTextColor(int color) {
        titleText.setTextColor(color);
    }

    /**
     * An empty text hides the right text.
     */
    public void setRightText(String text) {
        rightText.setText(text);
        // Null counts as empty here, so a null text hides the right text as well.
        rightText.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void setRightTextColor(int color) {
        rightText.setTextColor(color);
    }

    /**
     * The listener is set on both the right text and the right icon.
     */
    public void setRightClickListener(View.OnClickListener listener) {
        rightText.setOnClickListener(listener);
        rightIcon.setOnClickListener(listener);
    }

    public void setOnRightClickListener(View.OnClickListener listener) {
        setRightClickListener(listener);
    }

    /**
     * Replaces the default back action (finishing the activity).
     */
    public void setBackListener(View.OnClickListener listener) {
        backListener = listener;
    }

    /**
     * 0 hides the left icon; any other drawable id shows it.
     */
    public void setLeftIcon(int resId) {
        // 0 hides the icon but leaves the previous image in place for a later
        // setLeftIconVisibility.
        if (resId == 0) {
            leftIcon.setVisibility(GONE);
            return;
        }
        leftIcon.setImageResource(resId);
        leftIcon.setVisibility(VISIBLE);
    }

    /**
     * 0 hides the right icon; any other drawable id shows it.
     */
    public void setRightIcon(int resId) {
        if (resId == 0) {
            rightIcon.setVisibility(GONE);
            return;
        }
        rightIcon.setImageResource(resId);
        rightIcon.setVisibility(VISIBLE);
    }

    public void setBgColor(int color) {
        setBackgroundColor(color);
    }

    public void setBarBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    public void setBarColor(int color) {
        setBackgroundColor(color);
    }

    /**
     * Tints the left and right icons.
     */
    public void setIconColor(int color) {
        backArrow.setColor(color);
        // The tint is applied to whatever image each icon currently shows, including the built-in
        // arrow.
        ImageViewCompat.setImageTintList(leftIcon, ColorStateList.valueOf(color));
        ImageViewCompat.setImageTintList(rightIcon, ColorStateList.valueOf(color));
    }

    /**
     * Visibility of the left (back) icon.
     */
    public void setLeftIconVisibility(int visibility) {
        leftIcon.setVisibility(visibility);
    }

    /**
     * Visibility of the right text.
     */
    public void setRightTextVisibility(int visibility) {
        // This can show the right text even while its text is empty.
        rightText.setVisibility(visibility);
    }

    /**
     * Sets the right text without changing its visibility.
     */
    public void updateRightText(String text) {
        // A hidden right text stays hidden after this.
        rightText.setText(text);
    }

    /**
     * The default back icon: a left-pointing chevron drawn with a stroke.
     */
    public static class BackArrowDrawable extends Drawable {
        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public final Path path = new Path();
        /**
         * Intrinsic width in pixels; the intrinsic height is twice this.
         */
        public final int size;

        public BackArrowDrawable(int size, int strokeWidth) {
            this.size = size;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setColor(Color.parseColor("#FF333333"));
        }

        public void setColor(int color) {
            paint.setColor(color);
            invalidateSelf();
        }

        @Override
        public int getIntrinsicWidth() {
            return size;
        }

        @Override
        public int getIntrinsicHeight() {
            return size * 2;
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            Rect bounds = getBounds();
            // Insetting by the full stroke width keeps the round caps and join inside the bounds,
            // so they are not clipped.
            float inset = paint.getStrokeWidth();
            path.reset();
            // For example, bounds (0, 0, 30, 60) with a 6px stroke give points (24, 6) → (6, 30) →
            // (24, 54).
            path.moveTo(bounds.right - inset, bounds.top + inset);
            path.lineTo(bounds.left + inset, bounds.exactCenterY());
            path.lineTo(bounds.right - inset, bounds.bottom - inset);
            canvas.drawPath(path, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
            invalidateSelf();
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
            invalidateSelf();
        }

        @Override
        public int getOpacity() {
            // Only the stroke pixels are painted, so the rest of the bounds is transparent.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
