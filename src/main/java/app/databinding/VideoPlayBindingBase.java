/*
 * Holds the VideoPlayView of the video play layout as its only public field, set once from the
 * view its subclass looked up.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.bubble.core.media.VideoPlayView;

public abstract class VideoPlayBindingBase extends ViewDataBinding {
  @NonNull
  public final VideoPlayView videoPlayView;

  public VideoPlayBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      VideoPlayView videoPlayView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoPlayView = videoPlayView;
  }
}
