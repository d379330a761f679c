/*
 * Gives typed access to a Button, a RecyclerView and a CommonTitleBar of the
 * activity_room_bg_audio layout. It is created through inflate with an optional parent or by a
 * subclass.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.bubble.R;

/**
 * Room background music list.
 */
public abstract class RoomBgAudioBinding extends ViewDataBinding {

  // views
  @NonNull
  public final android.widget.Button confirmButton;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerRoomBg;
  @NonNull
  public final com.lanrorex.bubble.core.view.CommonTitleBar titleBar;

  /**
   * Four views bind by position; rlPreviewLyrics is the third, a RelativeLayout between
   * recyclerRoomBg and titleBar.
   */
  public RoomBgAudioBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.Button confirmButton
      , androidx.recyclerview.widget.RecyclerView recyclerRoomBg
      , android.widget.RelativeLayout rlPreviewLyrics
      , com.lanrorex.bubble.core.view.CommonTitleBar titleBar
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.recyclerRoomBg = recyclerRoomBg;
    this.titleBar = titleBar;
  }
  // Methods - Creation
  @NonNull
  public static RoomBgAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one was set.
    return inflateWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RoomBgAudioBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // A non-null root supplies the layout parameters, and the view is added to root only if
    // attachToRoot is true. With a null root, attachToRoot has no effect and the root comes back
    // detached.
    return (RoomBgAudioBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_room_bg_audio, root, attachToRoot, bindingComponent);
  }
}
