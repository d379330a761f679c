package app.main.biz.kit.im.uikit.modules.chat.layout.input;

import android.view.View;

/**
 * One button of the chat input's "more" panel: an icon, a title and what a tap does.
 */
public class InputMoreAction {
    private int iconResId;
    private int titleId;
    private View.OnClickListener onClickListener;

    public int getIcon() {
        return iconResId;
    }

    public void setIcon(int iconResId) {
        this.iconResId = iconResId;
    }

    public int getTitle() {
        return titleId;
    }

    public void setTitle(int titleId) {
        this.titleId = titleId;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
