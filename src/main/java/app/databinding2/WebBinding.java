/*
 * Holds typed, non-null references to a web page's web view, error view and title bar, assigned
 * once by a subclass constructor.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;
import com.lanrorex.bubble.biz.h5.AppH5WebView;
import com.lanrorex.bubble.view.PageErrorView;

public abstract class WebBinding extends ViewDataBinding {
    @NonNull
    public final PageErrorView errorView;
    @NonNull
    public final AppH5WebView webView;
    @NonNull
    public final TitleBar webTitleBar;

    /**
     * Views are matched by argument position, so subclasses must pass the web view, error view and
     * title bar in that order.
     */
    public WebBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppH5WebView webView
        , PageErrorView errorView
        , TitleBar webTitleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
        this.errorView = errorView;
        this.webTitleBar = webTitleBar;
    }

}
