package app.main.biz.base.voiceroom.kit.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * Shows pop-up windows.
 */
public class PopupHelper {

    /**
     * Shows contentView in a pop-up window whose top left corner is at (x, y) of the current
     * screen's window. A tap outside the pop-up closes it. Returns the window, so the caller can
     * close it; when no screen is showing, the window is returned without being shown.
     */
    public static PopupWindow showAt(View contentView, int x, int y) {
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        Activity activity = ActivityUtils.getTopActivity();
        if (activity != null && !activity.isFinishing()) {
            popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP | Gravity.START, x, y);
        }
        return popupWindow;
    }
}
