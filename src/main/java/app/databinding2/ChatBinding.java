/*
 * Holds typed, non-null references to a chat screen's layout view and its title bar, set once
 * through the constructor and fixed for the binding's lifetime.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.bubble.core.im.uikit.modules.chat.ChatLayout;
import com.lanrorex.bubble.core.view.CommonTitleBar;

/**
 * Abstract: a concrete subclass finds both views and passes them in.
 */
public abstract class ChatBinding extends ViewDataBinding {
    @NonNull
    public final ChatLayout chatLayout;
    @NonNull
    public final CommonTitleBar chatTitleBar;

    public ChatBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ChatLayout chatLayout
        , CommonTitleBar chatTitleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chatLayout = chatLayout;
        this.chatTitleBar = chatTitleBar;
    }

}
