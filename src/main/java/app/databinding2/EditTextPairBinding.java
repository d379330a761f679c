/*
 * Exposes two EditTexts, a count text and a hint text for a form with two input fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class EditTextPairBinding extends ViewDataBinding {
  @NonNull
  public final EditText titleEdit;

  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView hintText;

  public EditTextPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText titleEdit, EditText contentEdit, LinearLayout editText, TextView countText,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleEdit = titleEdit;
    this.contentEdit = contentEdit;
    this.countText = countText;
    // The argument named textView is stored as hintText, so the field names do not match the
    // parameter names.
    this.hintText = textView;
  }
}
