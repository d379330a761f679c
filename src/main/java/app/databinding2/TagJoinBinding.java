/*
 * Exposes the views of a screen that shows tags in a StackLabel, a button text view and the title
 * bar. The constructor takes five views by position after the base arguments and keeps three of
 * them as final fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.kongzue.stacklabelview.StackLabel;
import com.lanrorex.bubble.core.view.CommonTitleBar;

public abstract class TagJoinBinding extends ViewDataBinding {
  @NonNull
  public final StackLabel stackLabelTags;

  @NonNull
  public final TextView textBtnJoin;

  @NonNull
  public final CommonTitleBar titleBar;

  public TagJoinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StackLabel stackLabelTags, TextView text1, TextView textBtnJoin,
      AppCompatTextView textTagTitle, CommonTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stackLabelTags = stackLabelTags;
    this.textBtnJoin = textBtnJoin;
    this.titleBar = titleBar;
  }
}
