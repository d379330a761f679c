/*
 * Exposes the views of a form layout as public final fields that callers reach directly: an input
 * field, three images, two lists and several labels. The constructor forwards the binding
 * component, root and observed-field count to ViewDataBinding and then copies arguments into the
 * fields. A subclass must therefore pass its views in the parameter order declared here.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FormBinding extends ViewDataBinding {
  @NonNull
  public final EditText etText;

  @NonNull
  public final ImageView imgOne;

  @NonNull
  public final ImageView imgThree;

  @NonNull
  public final ImageView imgTwo;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvTime;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvTwo;

  @NonNull
  public final TextView tvText;


  @NonNull
  public final TextView tvThre;

  @NonNull
  public final TextView tvFour;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView labelThree;

  /**
   * Parameter position, not name, decides which field a view lands in, so check the assignments
   * below before changing either this list or a caller.
   */
  public FormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bnt, EditText etText, ImageView imgOne, ImageView ivIcon,
      ImageView imgTwo, ImageView tvBnt, RecyclerView rv, RecyclerView rvTime,
      TextView tvOne, TextView tvText,
      TextView tvTwo, TextView tvThre, TextView tvFour,
      TextView tvFive, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etText = etText;
    this.imgOne = imgOne;
    this.imgThree = ivIcon;
    this.imgTwo = imgTwo;
    this.ivIcon = tvBnt;
    this.rv = rv;
    this.rvTime = rvTime;
    this.tvOne = tvOne;
    this.tvText = tvTwo;
    this.tvTwo = tvThre;
    this.tvThre = tvFour;
    this.tvFour = tvFive;
    this.tvTitle = bnt;
    this.labelThree = tvTitle;
  }
}
