/*
 * Holds typed references to the views of an evaluation screen for a concrete binding to fill: a
 * rating bar, a text input, an image, a title bar, a button and two labels. The constructor hands
 * the component, the root and the local-field count to ViewDataBinding before assigning the final
 * fields once.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.cb.ratingbar.CBRatingBar;
import com.lanrorex.baselib.view.ShapedImageView;
import com.lanrorex.bubble.core.view.CommonTitleBar;

public abstract class EvaluateBaseBinding extends ViewDataBinding {
    @NonNull
    public final CBRatingBar cbrb;
    @NonNull
    public final EditText etEvaluate;
    @NonNull
    public final ShapedImageView ivHead;
    @NonNull
    public final CommonTitleBar topbar;
    @NonNull
    public final Button tvBnt;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvServiceName;

    /**
     * Arguments arrive positionally from the subclass, which casts each one from its slot in the
     * mapped view array. A swapped position would store the wrong view or fail the cast there.
     */
    public EvaluateBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CBRatingBar cbrb
        , EditText etEvaluate
        , ShapedImageView ivHead
        , RelativeLayout rlRejected
        , RelativeLayout topWhite
        , CommonTitleBar topbar
        , Button tvBnt
        , TextView tvName
        , TextView tvServiceName
        , TextView tvText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbrb = cbrb;
        this.etEvaluate = etEvaluate;
        this.ivHead = ivHead;
        this.topbar = topbar;
        this.tvBnt = tvBnt;
        this.tvName = tvName;
        this.tvServiceName = tvServiceName;
    }

}
