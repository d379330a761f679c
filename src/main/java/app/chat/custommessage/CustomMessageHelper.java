/*
 * Adds a custom hello message to a chat screen, covering both sending and drawing it.
 * setupChatLayout registers a draw listener on the message list and adds a more-actions button to
 * the input bar; the button serializes a CustomHelloMessage to JSON and sends it. When the list
 * draws a custom-element message, MessageDrawListener parses the element's bytes back into a
 * CustomHelloMessage with Gson. Messages that fail to parse or carry an unsupported version are
 * dropped, and the rest go to CustomMessageRenderer, which fills the holder's content view.
 */
package app.chat.custommessage;

import static com.tencent.imsdk.v2.V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.lanrorex.bubble.core.R;
import com.lanrorex.bubble.core.im.chat.CustomHelloMessage;
import com.lanrorex.bubble.core.im.uikit.modules.chat.ChatLayout;
import com.lanrorex.bubble.core.im.uikit.modules.chat.layout.input.InputLayoutUI;
import com.lanrorex.bubble.core.im.uikit.modules.message.MessageInfo;
import com.tencent.imsdk.v2.V2TIMCustomElem;

import app.main.biz.kit.im.uikit.modules.chat.layout.input.InputMoreAction;
import app.main.biz.kit.im.uikit.modules.chat.layout.message.holder.CustomMessageDrawListener;
import app.main.biz.kit.im.uikit.modules.chat.layout.message.holder.CustomMessageHolder;
import app.main.biz.kit.im.uikit.modules.message.MessageInfoBuilder;
import app.main.biz.kit.im.uikit.utils.ChatMessageConstants;

public class CustomMessageHelper {

    public static final String TAG = "c";

    /**
     * The context argument is not stored, so the helper keeps no instance state.
     */
    public CustomMessageHelper(Context context) {
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Wires both sides to the same chatLayout: the receive side through the draw listener and the
     * send side through a new input action.
     */
    public void setupChatLayout(ChatLayout chatLayout) {
        chatLayout.getMessageLayout().setOnCustomMessageDrawListener(new MessageDrawListener());

        InputLayoutUI inputLayout = chatLayout.getInputLayout();
        inputLayout.customizeInput();
        inputLayout.customizeMoreActions();

        InputMoreAction action = new InputMoreAction();
        action.setIcon(R.drawable.custom);
        action.setTitle(R.string.contact_title);
        action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Gson gson = new Gson();
                // Only version is set before serializing, so the sent JSON carries the VERSION
                // constant and default values for every other field; the draw listener later
                // checks that version.
                CustomHelloMessage data = new CustomHelloMessage();
                data.version = ChatMessageConstants.VERSION;
                String str = gson.toJson(data);
                MessageInfo info = MessageInfoBuilder.build(str);
                chatLayout.sendMessage(info, false);
            }
        });
        inputLayout.addAction(action);
    }


    public class MessageDrawListener implements CustomMessageDrawListener {


        @Override
        public void onDrawMessage(CustomMessageHolder holder, MessageInfo info) {
            // Messages that are not custom elements are left untouched, so the holder keeps
            // whatever content it already has.
            if (info.getTimMessage().getElemType() != V2TIM_ELEM_TYPE_CUSTOM) {
                return;
            }
            V2TIMCustomElem v2TIMCustomElem = info.getTimMessage().getCustomElem();
            CustomHelloMessage data = null;
            // A parse failure is logged and swallowed, which leaves data null so the null check
            // below ends the draw.
            try {
                Gson gson = new Gson();
                data = gson.fromJson(new String(v2TIMCustomElem.getData()), CustomHelloMessage.class);
            } catch (Exception e) {
                Log.w(TAG, "invalid json: " + new String(v2TIMCustomElem.getData()) + " " + e.getMessage());
            }
            if (data == null) {
                Log.e(TAG, "No Custom Data: " + new String(v2TIMCustomElem.getData()));
                return;
            }

            // Two cases pass: version 1 with any businessID, or version 4 only when businessID is
            // "text_link". For example, version 4 with businessID "order" is logged as unsupported
            // and not rendered. The empty then-branch simply falls through to rendering.
            if (data.version == 1 || (data.version == 4 && data.businessID.equals("text_link"))) {
            } else {
                Log.w(TAG, "unsupported version: " + data);
                return;
            }

            //根据自定义消息的内容类型，分别展示不同的消息样式
            CustomMessageRenderer.renderMessage(holder, data);
        }
    }
}
