/*
 * Abstract data binding for a layout with a list, two ConstraintLayouts, an embedded refresh-list
 * binding, a tab row of three TextViews and a wheel view, all exposed as public fields. Static
 * inflate methods build it from its layout resource.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrorex.bubble.R;
import com.lanrorex.bubble.view.wheelView.WheelView3;

public abstract class RoomOnlineUserBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ConstraintLayout topLayout;
    @NonNull
    public final ConstraintLayout ll_bottom;
    @NonNull
    public final CommonRefreshRecyclerBinding txtInPutInMainLand;
    @NonNull
    public final LinearLayout layoutTab;
    @NonNull
    public final TextView rtvRqb;
    @NonNull
    public final TextView rtvYh;
    @NonNull
    public final TextView rtvZongMai;
    @NonNull
    public final WheelView3 wheelViewList;

    /**
     * Field names differ from parameter names: constraintLayout goes to topLayout,
     * constraintLayout2 to ll_bottom and refreshRecyclerBinding to txtInPutInMainLand. The
     * TextViews tvYh, tvRqb and tvZs go to rtvYh, rtvRqb and rtvZongMai in that order, so the
     * first ConstraintLayout argument becomes topLayout.
     */
    public RoomOnlineUserBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView,
                                    ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, CommonRefreshRecyclerBinding refreshRecyclerBinding, LinearLayout layoutTab,
                                    TextView tvYh, TextView tvRqb, TextView tvZs, WheelView3 wheelView3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.topLayout = constraintLayout;
        this.ll_bottom =constraintLayout2;
        this.txtInPutInMainLand = refreshRecyclerBinding;
        this.layoutTab = layoutTab;
        this.rtvYh = tvYh;
        this.rtvRqb = tvRqb;
        this.rtvZongMai = tvZs;
        this.wheelViewList = wheelView3;
    }

    @NonNull
    public static RoomOnlineUserBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default binding component from DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RoomOnlineUserBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable Object component) {
        // Inflates unattached and without a parent, so the caller must add the root view itself.
        return ViewDataBinding.<RoomOnlineUserBinding>inflateInternal(
                inflater, R.layout.fragment_room_online_user, null, false, component);
    }
}
