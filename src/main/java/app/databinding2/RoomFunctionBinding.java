/*
 * Exposes the root ConstraintLayout and the function RecyclerView of the room function fragment
 * layout, and builds this binding from that layout without a parent. The one-argument inflate
 * supplies the default binding component and delegates to the deprecated overload.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrorex.bubble.R;

public abstract class RoomFunctionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView functionList;

  public RoomFunctionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, RecyclerView functionList) {
    // ViewDataBinding's constructor has to run first, and only then are the two final fields
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.functionList = functionList;
  }

  @NonNull
  public static RoomFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RoomFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and attachToParent false, so the caller must attach
    // getRoot() and the root gets no layout parameters from a container.
    return ViewDataBinding.<RoomFunctionBinding>inflateInternal(inflater, R.layout.fragment_room_function, null, false, component);
  }
}
