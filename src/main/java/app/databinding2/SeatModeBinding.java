/*
 * Binds the seat mode fragment layout, exposing a constraint layout, a list and three text views
 * as fields. The static inflate methods create it from R.layout.fragment_seat_mode with no parent,
 * leaving the caller to attach the root.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrorex.bubble.R;

public abstract class SeatModeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  /**
   * Arguments are positional and include two ConstraintLayout parameters in a row, so swapping
   * them would compile yet bind the wrong layout to constraintLayout.
   */
  public SeatModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView1, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2,
      RecyclerView recyclerView, TextView textView2, TextView textView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView1 = textView1;
    this.constraintLayout = constraintLayout;
    this.recyclerView = recyclerView;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @NonNull
  public static SeatModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component set through DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SeatModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: null parent and attachToRoot false, so no parent layout params apply.
    return ViewDataBinding.<SeatModeBinding>inflateInternal(inflater, R.layout.fragment_seat_mode, null, false, component);
  }
}
