/*
 * Declares typed view references for the background-music panel layout and the static entry points
 * that inflate it. A concrete binding built by the data-binding runtime locates each view and
 * passes it to the constructor, which keeps it in a public final field so callers need no
 * findViewById lookups. Both inflate overloads end in ViewDataBinding.inflateInternal with the
 * fragment_background_music layout. They differ only in whether the caller supplies a binding
 * component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrorex.bubble.R;
import com.lanrorex.bubble.view.RoomBgAudioView;

public abstract class BackgroundMusicBinding extends ViewDataBinding {
  @NonNull
  public final RoomBgAudioView bgAudioView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView currentTimeText;

  @NonNull
  public final FrameLayout musicContainer;

  @NonNull
  public final RecyclerView musicList;

  @NonNull
  public final ImageView modeButton;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final ImageView playtButton;

  @NonNull
  public final ImageView addMusicButton;

  @NonNull
  public final ImageView prevButton;

  @NonNull
  public final AppCompatSeekBar progressSeekBar;

  @NonNull
  public final TextView songNameText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView totalTimeText;

  @NonNull
  public final AppCompatSeekBar volumeSeekBar;

  /**
   * Called by the concrete binding after it has mapped the layout's views. The views are copied
   * into final fields of the same name, so each reference is fixed for the binding's lifetime.
   */
  public BackgroundMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout musicContainer, TextView titleText, RecyclerView musicList, ImageView playtButton,
      ImageView nextButton, AppCompatSeekBar volumeSeekBar, ImageView prevButton,
      ImageView modeButton, AppCompatSeekBar progressSeekBar, ImageView closeButton,
      RoomBgAudioView bgAudioView, TextView currentTimeText, TextView totalTimeText,
      TextView songNameText, TextView volumeText, ImageView addMusicButton) {
    // The superclass records the component, the root view and the number of observed local fields.
    // Java requires this call before any field assignment.
    super(_bindingComponent, _root, _localFieldCount);
    this.musicContainer = musicContainer;
    this.titleText = titleText;
    this.musicList = musicList;
    this.playtButton = playtButton;
    this.nextButton = nextButton;
    this.volumeSeekBar = volumeSeekBar;
    this.prevButton = prevButton;
    this.modeButton = modeButton;
    this.progressSeekBar = progressSeekBar;
    this.closeButton = closeButton;
    this.bgAudioView = bgAudioView;
    this.currentTimeText = currentTimeText;
    this.totalTimeText = totalTimeText;
    this.songNameText = songNameText;
    this.addMusicButton = addMusicButton;
  }

  /**
   * Delegates with DataBindingUtil's default component, which is null unless the app has set one.
   */
  @NonNull
  public static BackgroundMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root and attachToRoot follow LayoutInflater rules: when attachToRoot is true the tree is added
   * to root, otherwise root only supplies layout parameters and may be null.
   */
  @Deprecated
  @NonNull
  public static BackgroundMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BackgroundMusicBinding>inflateInternal(inflater, R.layout.fragment_background_music, root, attachToRoot, component);
  }
}
