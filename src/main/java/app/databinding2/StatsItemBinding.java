/*
 * Abstract binding for a two-panel stats item that keeps the left and right LinearLayouts, their
 * titles and a footer text as final fields and forwards the component, root and field count to
 * ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class StatsItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final TextView leftTitle;

  @NonNull
  public final TextView rightTitle;

  @NonNull
  public final TextView footerText;

  /**
   * leftPanel and rightPanel are adjacent and share a type, as do the three TextViews, so argument
   * order alone decides which view each field gets.
   */
  public StatsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView buttonArrow, ImageView iconImage, LinearLayout leftPanel, LinearLayout rightPanel,
      TextView leftTitle, TextView rightTitle, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.leftTitle = leftTitle;
    this.rightTitle = rightTitle;
    this.footerText = footerText;
  }
}
