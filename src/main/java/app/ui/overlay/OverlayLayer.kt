/*
 * Shows a tinted full-screen layer over an activity's content, with optional views pinned to its
 * bottom; show and dismiss add and remove one shared container.
 */
package app.ui.overlay

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.lanrorex.bubble.core.R

/**
 * Semi-transparent full-screen layer added to the activity's content view;
 * a click on the layer removes it again.
 */
class OverlayLayer(val activity: Activity) {
    val container = RelativeLayout(activity)

    fun addBottomView(view: View) {
        val lp = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, view.id)
        container.addView(view, lp)
    }

    /**
     * Kotlin runs this after container's initializer, as declaration order dictates; a clickable
     * layer takes touches instead of the views beneath.
     */
    init {
        container.setBackgroundColor(ContextCompat.getColor(activity, R.color.blackTransparent))
        setTouchable(true)

        container.setOnClickListener { dismiss() }
    }

    fun attachBottomView(v: ViewGroup): OverlayLayer {
        addBottomView(v)
        return this
    }

    fun show(): OverlayLayer {
        // Adds the same container each time, so calling again before dismiss makes addView throw,
        // as the view already has a parent.
        activity.window.decorView.findViewById<ViewGroup>(android.R.id.content)
                .addView(container)
        return this
    }

    fun dismiss(): OverlayLayer {
        activity.window.decorView.findViewById<ViewGroup>(android.R.id.content)
                .removeView(container)
        return this
    }

    fun setTouchable(flag: Boolean): OverlayLayer {
        container.isClickable = flag
        container.isFocusable = flag
        return this
    }

}
