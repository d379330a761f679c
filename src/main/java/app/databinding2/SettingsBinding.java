/*
 * Gives a settings screen typed access to its title bar, a button text view, a separator line and
 * six rows. Each row is its own ItemInfoBinding, so a row's views are reached through that nested
 * binding rather than directly.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.bubble.core.view.CommonTitleBar;

public abstract class SettingsBinding extends ViewDataBinding {
  @NonNull
  public final TextView btOut;

  @NonNull
  public final View lineTeenager;

  @NonNull
  public final ItemInfoBinding settingItem1;

  @NonNull
  public final ItemInfoBinding settingItem2;

  @NonNull
  public final ItemInfoBinding settingItem3;

  @NonNull
  public final ItemInfoBinding settingItem4;

  @NonNull
  public final ItemInfoBinding settingItem5;

  @NonNull
  public final ItemInfoBinding settingItem6;

  @NonNull
  public final CommonTitleBar titleBar;

  /**
   * The six row bindings are taken here in name order, but the subclass decides which included
   * layout goes to each name. In SettingsBindingImpl, settingItem1 comes from slot 6, not the
   * lowest slot.
   */
  public SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btOut, View lineTeenager, ItemInfoBinding settingItem1,
      ItemInfoBinding settingItem2, ItemInfoBinding settingItem3, ItemInfoBinding settingItem4,
      ItemInfoBinding settingItem5, ItemInfoBinding settingItem6, CommonTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btOut = btOut;
    this.lineTeenager = lineTeenager;
    this.settingItem1 = settingItem1;
    this.settingItem2 = settingItem2;
    this.settingItem3 = settingItem3;
    this.settingItem4 = settingItem4;
    this.settingItem5 = settingItem5;
    this.settingItem6 = settingItem6;
    this.titleBar = titleBar;
  }
}
