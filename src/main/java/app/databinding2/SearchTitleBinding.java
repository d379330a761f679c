/*
 * Abstract binding for a search screen that keeps the search input, result and history lists,
 * empty, cancel and hint texts and a title bar as final fields, passing the component, root and
 * local field count to ViewDataBinding; instances come only from a concrete subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrorex.bubble.core.view.CommonTitleBar;

public abstract class SearchTitleBinding extends ViewDataBinding {
  @NonNull
  public final EditText searchInput;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView hintText;

  /**
   * Views arrive by position, so if two TextView arguments trade places in the subclass's call,
   * the code still compiles and the fields get the wrong views.
   */
  public SearchTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText searchInput, RelativeLayout contentLayout, RecyclerView resultList,
      RecyclerView historyList, TextView emptyText, TextView deleteText, CommonTitleBar titleBar,
      TextView cancelText, TextView hintText, TextView historyText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInput = searchInput;
    this.resultList = resultList;
    this.historyList = historyList;
    this.emptyText = emptyText;
    this.titleBar = titleBar;
    this.cancelText = cancelText;
    this.hintText = hintText;
  }
}
