/*
 * Builds LoadingDialogs with the DialogNobg style and the sharp_toast_day background. create
 * returns the dialog without showing it, and showLoading also shows it.
 */
package app.dialog;

import android.content.Context;

import com.lanrorex.bizlib.R;

public class ToastDialogFactory {

    public static LoadingDialog create(Context context) {


        LoadingDialog dialog = new LoadingDialog(context, R.style.DialogNobg);

        dialog.setBackgroundRes(com.lanrorex.bubble.R.drawable.sharp_toast_day);

        return dialog;

    }

    /**
     * Creates the dialog as create does and shows it at once.
     */
    public static LoadingDialog showLoading(Context context) {
        LoadingDialog dialog = create(context);
        dialog.show();
        return dialog;
    }
}
