/*
 * Describes a multi-view list item layout but exposes no view fields. Its constructor takes 23
 * views and passes only the binding component, root and field count to ViewDataBinding, so a
 * subclass or caller must keep its own references to any of these views.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lanrorex.baselib.view.ShapedImageView;

public abstract class MultiViewItemBinding extends ViewDataBinding {
  public MultiViewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage, ImageView stickerView, ImageView tagIcon, ShapedImageView imageView,
      ImageView musicImage, LinearLayout item1, LinearLayout item2, RelativeLayout item3,
      LinearLayout item4, RelativeLayout item5, RelativeLayout item6, TextView nameText,
      TextView timeText, TextView tagText, TextView msgText, TextView magicText, TextView msgText2,
      TextView msgText3, TextView msgText4, TextView msgText5, TextView msgText6, TextView msgText7,
      TextView msgText8) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
