/*
 * Declares the typed view fields for the top-bar layout: a CommonTitleBar, a RecyclerView, a
 * Button and three TextViews for counts and a hint. A subclass passes the mapped views through the
 * constructor in its parameter order, and the fields are assigned once there.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrorex.bubble.core.view.CommonTitleBar;

public abstract class TopBarBindingBase extends ViewDataBinding {
  @NonNull
  public final Button tvBnt;

  @NonNull
  public final TextView tvCanNumber;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvNumberTotal;

  @NonNull
  public final RecyclerView rvBubble;

  @NonNull
  public final CommonTitleBar topbar;

  /**
   * Parameters run in alphabetical order of the view names, which a subclass must match when it
   * casts its slots.
   */
  public TopBarBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTopHead, RelativeLayout rlRejected, RelativeLayout rlTop,
      RecyclerView rvBubble, RelativeLayout top, CommonTitleBar topbar, Button tvBnt,
      TextView tvCanNumber, TextView tvHint, TextView tvNumberTotal, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvBubble = rvBubble;
    this.topbar = topbar;
    this.tvBnt = tvBnt;
    this.tvCanNumber = tvCanNumber;
    this.tvHint = tvHint;
    this.tvNumberTotal = tvNumberTotal;
  }
}
