/*
 * Abstract item binding whose constructor takes two texts and an icon but passes only the
 * component, root and field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconTextItemBinding extends ViewDataBinding {
  public IconTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content, ImageView leftIcon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
