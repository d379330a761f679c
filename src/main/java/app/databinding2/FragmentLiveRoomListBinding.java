/*
 * Abstract binding for the live-room list layout that exposes its list and its refresh container.
 * The static inflate methods build the layout with the default binding component and return the
 * binding. FragmentRefreshListBinding is a concrete subclass that supplies the views.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.baselib.view.refresh.CommonFooter;
import com.lanrorex.baselib.view.refresh.CommonHeader;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.view.RecyclerviewAtViewPager2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentLiveRoomListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerviewAtViewPager2 recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * rv becomes recyclerView and refresh becomes refreshLayout. FragmentRefreshListBinding passes
     * its root view as refresh.
     */
    public FragmentLiveRoomListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          CommonHeader commonHeader, RecyclerviewAtViewPager2 rv, SmartRefreshLayout refresh, CommonFooter footer) {
        super(_bindingComponent, _root, _localFieldCount);
        recyclerView = rv;
        refreshLayout = refresh;
    }

    @NonNull
    public static FragmentLiveRoomListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentLiveRoomListBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the returned root view is detached, so the caller
        // adds it to its own container. The cast requires the binding for fragment_live_room_list
        // to be this type.
        return (FragmentLiveRoomListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_live_room_list, null, false, component);
    }

}
