/*
 * Gives typed access to the one RecyclerView of the fragment_host_skill layout, reached either
 * through inflate or through a subclass constructor.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.bubble.R;

/**
 * List of host skills.
 */
public abstract class FragmentHostSkillBinding extends ViewDataBinding {

  // views
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerSkills;

  public FragmentHostSkillBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.recyclerview.widget.RecyclerView recyclerSkills
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    // The field is final, so a different RecyclerView needs a new binding rather than a
    // reassignment.
    this.recyclerSkills = recyclerSkills;
  }
  // Methods - Creation
  @NonNull
  public static FragmentHostSkillBinding inflate(@NonNull LayoutInflater inflater) {
    // Both inflate paths end in inflateWithComponent; here the component is the default one, which
    // is null unless one was set through DataBindingUtil.
    return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHostSkillBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // No parent is given, so the inflated root is not attached and is returned for the caller to
    // place.
    return (FragmentHostSkillBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_host_skill, null, false, bindingComponent);
  }
}
