package app.main.biz.kit.im.uikit.modules.chat.layout.message.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of the message list whose content area takes the view drawn for the message.
 */
public class CustomMessageHolder extends RecyclerView.ViewHolder {
    public final FrameLayout contentContainer;

    public CustomMessageHolder(@NonNull View itemView, @NonNull FrameLayout contentContainer) {
        super(itemView);
        this.contentContainer = contentContainer;
    }

    /**
     * Replaces the row's content with view, taking the view out of any parent it still has.
     */
    public void setContentView(View view) {
        contentContainer.removeAllViews();
        if (view == null) {
            return;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        contentContainer.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public boolean hasContent() {
        return contentContainer.getChildCount() > 0;
    }
}
