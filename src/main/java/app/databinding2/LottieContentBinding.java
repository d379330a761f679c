/*
 * Keeps only the content container of an animation layout as a public field. The constructor
 * forwards the binding component, root and observed-field count to ViewDataBinding and stores the
 * third view argument, llContent.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.bubble.skin.SkinLottieAnimationView;

public abstract class LottieContentBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout llContent;

  public LottieContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout llBottom, RelativeLayout llButton, RelativeLayout llContent,
      SkinLottieAnimationView lottie) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContent = llContent;
  }
}
