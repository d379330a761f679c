/*
 * Builds, in code, a one-row bar with a text box and a send button, and places it at the bottom of
 * its window for typing a chat line. The keyboard's send action and the button both call send.
 * send trims the text and ignores it if empty; otherwise it passes the text to the listener set
 * through setListener, clears the box and closes the dialog. The box is created in onCreate, so
 * onStart and send need onCreate to have run first.
 */
package app.lantaren.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.blankj.utilcode.util.SizeUtils;

/**
 * The room's chat input: a text box and a send button at the bottom of the screen. A non-blank
 * text is handed to the listener, then the box is cleared and the dialog closes.
 */
public class ChatInputDialog extends AppCompatDialog {

    /**
     * May be null; send then still clears the box and closes the dialog.
     */
    private InputListener listener;
    private EditText inputEdit;

    public ChatInputDialog(Context context, int theme) {
        super(context, theme);
    }

    public void setListener(InputListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        int padding = SizeUtils.dp2px(8);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        root.setPadding(padding, padding, padding, padding);

        inputEdit = new EditText(context);
        inputEdit.setSingleLine(true);
        // Makes the keyboard show a send key, which the listener below handles.
        inputEdit.setImeOptions(EditorInfo.IME_ACTION_SEND);
        inputEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    send();
                    return true;
                }
                // Returning false leaves any other action to the default handling.
                return false;
            }
        });
        // A width of 0 with a weight of 1 lets the box fill whatever width the button leaves.
        root.addView(inputEdit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        Button sendButton = new Button(context);
        sendButton.setText("发送");
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        root.addView(sendButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            // Pins the dialog to the bottom of the screen rather than the center.
            window.setGravity(Gravity.BOTTOM);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Focuses the box each time the dialog is shown, so the user can type right away.
        inputEdit.requestFocus();
    }

    private void send() {
        // Because of trim, a text of only spaces counts as empty and the dialog stays open.
        String message = inputEdit.getText().toString().trim();
        if (message.isEmpty()) {
            return;
        }
        if (listener != null) {
            listener.onSendMessage(message);
        }
        // Cleared before dismiss, so the same dialog opens empty when it is shown again.
        inputEdit.setText("");
        dismiss();
    }

    public interface InputListener {
        void onSendMessage(String message);
    }
}
