/*
 * BottomSheetDialog created with the R.style.BottomSheetDialog theme for any context; onCreate
 * only delegates, so behavior otherwise matches BottomSheetDialog.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lanrorex.bubble.R;

public class ThemedBottomSheetDialog extends BottomSheetDialog {
    public ThemedBottomSheetDialog(@NonNull Context context) {
        super(context, R.style.BottomSheetDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
