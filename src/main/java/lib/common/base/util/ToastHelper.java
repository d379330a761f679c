package lib.common.base.util;

import android.text.TextUtils;

import app.util.ToastUtils2;

/**
 * Shows a short toast from any thread; an empty text shows nothing.
 */
public class ToastHelper {

    public static void show(String text) {
        if (!TextUtils.isEmpty(text)) {
            ToastUtils2.showShortToast(text);
        }
    }
}
