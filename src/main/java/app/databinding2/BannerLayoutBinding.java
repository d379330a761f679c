/*
 * Abstract data binding base for a layout made of a Banner, a FrameLayout, three ImageViews and a
 * title TextView, built by a subclass that locates those views and calls the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.youth.banner.Banner;

public abstract class BannerLayoutBinding extends ViewDataBinding {
  /**
   * Forwards only the binding component, root view and local field count to ViewDataBinding, which
   * must be set up before the binding can be used.
   */
  public BannerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, FrameLayout frameLayout, ImageView firstImage, ImageView secondImage,
      ImageView thirdImage, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
