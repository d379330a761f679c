/*
 * Abstract binding for the car effects layout that exposes its animation player, content layout,
 * effect list and name and state text views as final fields, and inflates
 * R.layout.fragment_car_effects_my through ViewDataBinding. A concrete subclass supplies the views
 * to the constructor, and the static inflate pair is the entry point for callers.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrorex.bubble.R;
import com.tencent.qgame.animplayer.AnimView;

public abstract class CarEffectsBinding2 extends ViewDataBinding {
  @NonNull
  public final AnimView animPlayer;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView effectList;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView stateText;

  public CarEffectsBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AnimView animPlayer, ImageView titleDivider, LinearLayout contentLayout,
      RecyclerView effectList, TextView nameText, TextView stateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animPlayer = animPlayer;
    this.contentLayout = contentLayout;
    this.effectList = effectList;
    this.nameText = nameText;
    this.stateText = stateText;
  }

  @NonNull
  public static CarEffectsBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CarEffectsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the view detached and without parent layout
    // params, so the caller must add binding.getRoot() to its container itself.
    return (CarEffectsBinding2)ViewDataBinding.<CarEffectsBinding2>inflateInternal(inflater, R.layout.fragment_car_effects_my, null, false, component);
  }
}
