/*
 * Holds typed references to the views of a card layout, so callers reach them as fields instead of
 * looking each one up by id. A concrete subclass passes the views into the constructor. The
 * constructor hands the root and local field count to ViewDataBinding and keeps six of the views
 * as final fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class CardInfoBinding extends ViewDataBinding {
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  public CardInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, AppCompatImageView imageView10, TextView textView1, TextView textView5,
      TextView textView2, TextView textView3, TextView textView4, View divider1, View divider2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.divider1 = divider1;
    this.divider2 = divider2;
  }
}
