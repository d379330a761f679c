/*
 * Dialog base class that keeps a tag, persistent and dismissible flags and the last dismiss
 * listener, and guards show and dismiss. show returns without showing when the host Activity is
 * finishing or destroyed, and it prints any exception the framework show throws.
 * setOnDismissListener both records and installs the listener, while setSafeDismissListener
 * installs a DialogQueue.DismissWrapper and leaves the recorded field unchanged.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;

import androidx.annotation.NonNull;

/**
 * Dialog的基类
 */

public class BaseDialog extends Dialog {

    public Context context;
    /**
     * Only setOnDismissListener writes this, so getDismissListener never returns a wrapper
     * installed through setSafeDismissListener.
     */
    public DialogInterface.OnDismissListener dismissListener;

    public String tag = "default";

    public boolean persistent;

    public boolean dismissible = false;

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        persistent = false;
        this.context = context;
    }

    public DialogInterface.OnDismissListener getDismissListener() {
        return dismissListener;
    }

    public String getTag() {
        return tag;
    }

    public boolean isPersistent() {
        return persistent;
    }

    /**
     * 设置tag
     */
    public BaseDialog setTag(String tag) {
        this.tag = tag;
        return this;
    }

    @Override
    public void dismiss() {
        // Any exception from the framework dismiss is caught and discarded, so callers never see
        // it.
        try {
            super.dismiss();
        } catch (Exception e) {
        }
    }

    public void setSafeDismissListener(@NonNull DialogQueue.DismissWrapper dismissListener) {
        super.setOnDismissListener(dismissListener);
    }

    public boolean isDismissible() {
        return dismissible;
    }

    /**
     * 记录并设置关闭弹窗之后的事件
     */
    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
        super.setOnDismissListener(listener);
    }

    /**
     * 宿主Activity已结束或已销毁时不显示
     */
    @Override
    public void show() {
        if (context != null && context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }

            // isDestroyed exists only from API 17, so older devices rely on the isFinishing check
            // alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && ((Activity) context).isDestroyed()) {
                return;
            }
        }

        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
