package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Exposes no views; only the root is reachable through this binding.
 */
public abstract class EmptyViewBinding extends ViewDataBinding {
  public EmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
