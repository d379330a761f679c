/*
 * Base binding for a video-play layout holding an ImageView and a VideoPlayView; the constructor
 * forwards only the binding component, root and field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.lanrorex.bubble.core.media.VideoPlayView;

public abstract class VideoPlayBinding extends ViewDataBinding {
  public VideoPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView playImage, VideoPlayView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
