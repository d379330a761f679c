/*
 * Abstract binding for a frame layout that exposes the FrameLayout passed as root under the name
 * frameLayout; its constructor also receives a content text view.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewFrameBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameLayout;

    public ViewFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               FrameLayout root, TextView tvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        frameLayout = root;
    }


}
