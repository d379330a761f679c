/*
 * Holds the views of the audio recording dialog layout and builds this binding from that layout
 * through ViewDataBinding. Callers normally use the one-argument inflate, which supplies the
 * default binding component and then calls the deprecated overload. The returned object's final
 * fields point at the close, record, pause, stop and play images, the status text, the timer and
 * the waveform view, and they cannot change after construction.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.bubble.R;

public abstract class AudioRecordDialogBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final ImageView micImage;

  @NonNull
  public final ImageView pauseImage;

  @NonNull
  public final ImageView stopImage;

  @NonNull
  public final ImageView playImage;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final Chronometer recordTimer;

  @NonNull
  public final View waveformView;

  public AudioRecordDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, AppCompatImageView closeImage, ImageView micImage,
      ImageView pauseImage, ImageView stopImage, ImageView playImage, TextView statusText,
      Chronometer recordTimer, TextView deleteText, TextView closeText, View waveformView) {
    // The base constructor must run before any field is set; it stores the component, the root
    // view and the number of observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.closeImage = closeImage;
    this.micImage = micImage;
    this.pauseImage = pauseImage;
    this.stopImage = stopImage;
    this.playImage = playImage;
    this.statusText = statusText;
    this.recordTimer = recordTimer;
    this.waveformView = waveformView;
  }

  @NonNull
  public static AudioRecordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AudioRecordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent with attachToParent false leaves the root detached, so the caller must place
    // getRoot() into a dialog or container.
    return ViewDataBinding.<AudioRecordDialogBinding>inflateInternal(inflater, R.layout.dialog_bottom_audio_record, null, false, component);
  }
}
