package app.lantaren.api2.render;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Puts a chat text into a text view.
 */
public class TextRenderer {

    /**
     * Shows text in textView; null shows nothing. typing is true when textView is the input box
     * being typed into: the cursor then stays at the end of the text.
     */
    public static void render(TextView textView, String text, boolean typing) {
        if (textView == null) {
            return;
        }
        textView.setText(TextUtils.isEmpty(text) ? "" : text);
        if (typing && textView instanceof EditText) {
            ((EditText) textView).setSelection(textView.getText().length());
        }
    }
}
