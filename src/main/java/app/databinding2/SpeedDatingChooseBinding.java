/*
 * Exposes six images, three LinearLayouts and three labels from the popu_speed_dating_choose
 * layout. The one-argument inflate adds the default binding component and calls the deprecated
 * overload. That overload inflates the layout without a parent and returns it as this type. The
 * constructor assigns each view it receives to the matching public final field.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.bubble.R;

public abstract class SpeedDatingChooseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageFour;

    @NonNull
    public final ImageView imageSix;

    @NonNull
    public final ImageView imageThree;

    @NonNull
    public final ImageView imageFive;

    @NonNull
    public final LinearLayout layoutThree;

    @NonNull
    public final LinearLayout layoutTwo;

    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final ImageView imageTwo;

    @NonNull
    public final LinearLayout layoutOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView labelOne;

    /**
     * All twelve arguments are stored, in declaration order: six ImageViews, then three
     * LinearLayouts, then three TextViews. Within each run the types match, so misordering the
     * arguments cannot be caught at compile time.
     */
    public SpeedDatingChooseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imageOne
            , ImageView imageTwo
            , ImageView imageThree
            , ImageView imageFour
            , ImageView imageFive
            , ImageView imageSix
            , LinearLayout layoutOne
            , LinearLayout layoutTwo
            , LinearLayout layoutThree
            , TextView labelOne
            , TextView labelTwo
            , TextView labelThree
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.imageFive = imageFive;
        this.imageSix = imageSix;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
    }

    @NonNull
    public static SpeedDatingChooseBinding inflate(@NonNull LayoutInflater inflater) {
        // DataBindingUtil.getDefaultComponent supplies the component. That component may be null
        // if the app never set one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SpeedDatingChooseBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable Object bindingComponent) {
        // The popup content comes back detached because the parent is null and attachToRoot is
        // false. Whatever shows it must add getRoot() itself.
        return ViewDataBinding.<SpeedDatingChooseBinding>inflateInternal(inflater, R.layout.popu_speed_dating_choose, null, false, bindingComponent);
    }
}
