/*
 * Shows one toast at a time. Each call moves to the UI thread, cancels the toast held in the
 * shared static field and replaces it, so a new message cuts off the previous one.
 */
package app.util;

import android.widget.Toast;

import com.blankj.utilcode.util.ThreadUtils;

import app.core.AppHelper;

public class ToastUtils2 {

    public static Toast toast;

    public static final void showLongToast(String msg){
        ThreadUtils.runOnUiThread(() -> {
            if(toast !=null){
                toast.cancel();
                toast =null;
            }
            toast = Toast.makeText(AppHelper.getApplication(),msg,Toast.LENGTH_LONG);
            toast.show();
        });
    }

    public static final void showShortToast(String msg){
        ThreadUtils.runOnUiThread(() -> {
            if(toast !=null){
                toast.cancel();
                toast =null;
            }
            toast = Toast.makeText(AppHelper.getApplication(),msg,Toast.LENGTH_SHORT);
            toast.show();
        });
    }
}
