/*
 * Builds this binding from the car effects fragment layout with no parent, and exposes an
 * AnimView, a RecyclerView and a TextView from it as final fields.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrorex.bubble.R;
import com.tencent.qgame.animplayer.AnimView;

public abstract class CarEffectsBinding extends ViewDataBinding {
  @NonNull
  public final AnimView animView;

  @NonNull
  public final RecyclerView carList;

  @NonNull
  public final TextView emptyText;

  public CarEffectsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AnimView animView, ImageView imageView, RecyclerView recyclerView, TextView textView) {
    // The parameter names differ from the field names: recyclerView is stored as carList and
    // textView as emptyText, so keep this order if the constructor signature changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.animView = animView;
    this.carList = recyclerView;
    this.emptyText = textView;
  }

  @NonNull
  public static CarEffectsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CarEffectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and attachToParent false, so the fragment or caller
    // must attach getRoot().
    return ViewDataBinding.<CarEffectsBinding>inflateInternal(inflater, R.layout.fragment_car_effects, null, false, component);
  }
}
