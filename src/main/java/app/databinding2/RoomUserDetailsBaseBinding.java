/*
 * Exposes the chat-room user details view and a FrameLayout from fragment_room_user_details as
 * typed fields and inflates that layout into a binding, routing through
 * ViewDataBinding.inflateInternal.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.bubble.R;
import com.lanrorex.bubble.view.ChatRoomUserDetailsView;

public abstract class RoomUserDetailsBaseBinding extends ViewDataBinding {
    @NonNull
    public final ChatRoomUserDetailsView chatRoomDetailsView;
    @NonNull
    public final FrameLayout fm;

    public RoomUserDetailsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ChatRoomUserDetailsView chatRoomDetailsView
        , FrameLayout fm
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chatRoomDetailsView = chatRoomDetailsView;
        this.fm = fm;
    }

    @NonNull
    public static RoomUserDetailsBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component held by DataBindingUtil, which is null unless one was set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static RoomUserDetailsBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent and not attached, so the root carries no parent layout params
        // until the caller adds it somewhere.
        return (RoomUserDetailsBaseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_room_user_details, null, false, component);
    }
}
