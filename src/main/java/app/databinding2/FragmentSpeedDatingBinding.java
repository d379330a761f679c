/*
 * Abstract binding for a fragment layout with a button, a content frame, image and gyroscope
 * views, four icons and a name text. The constructor receives twelve views and copies them into
 * final fields, several under names that differ from their parameters. The inflate overloads
 * supply the default component and then inflate fragment_speed_dating without a parent.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.bubble.R;
import com.lanrorex.bubble.user.view.gyroscope.XImageView;
import com.lanrorex.bubble.user.view.gyroscope.XVideoView;

public abstract class FragmentSpeedDatingBinding extends ViewDataBinding {
  @NonNull
  public final Button speedButton;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final XImageView gyroImage;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final XVideoView gyroVideo;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final TextView nameText;

  public FragmentSpeedDatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button speedButton, FrameLayout contentLayout, ImageView coverImage, XImageView coverImageView,
      ImageView girlImage, XVideoView girlImageView, XVideoView headView, ImageView leftIcon,
      ImageView rightIcon, ImageView speedBack, ImageView speedMore, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.speedButton = speedButton;
    this.contentLayout = contentLayout;
    // Parameter and field names differ here: coverImage becomes topImage, coverImageView becomes
    // gyroImage, girlImage becomes coverImage and girlImageView becomes gyroVideo. A caller
    // reading coverImage therefore gets the view passed as girlImage.
    this.topImage = coverImage;
    this.gyroImage = coverImageView;
    this.coverImage = girlImage;
    this.gyroVideo = girlImageView;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    // speedBack, speedMore and userName are kept as closeIcon, moreIcon and nameText.
    this.closeIcon = speedBack;
    this.moreIcon = speedMore;
    this.nameText = userName;
  }

  @NonNull
  public static FragmentSpeedDatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSpeedDatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated detached, with a null parent and no attach.
    return (FragmentSpeedDatingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_speed_dating, null, false, component);
  }
}
