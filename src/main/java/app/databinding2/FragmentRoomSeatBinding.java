/*
 * Abstract binding for the room-seat layout that exposes its ConstraintLayout and its seat
 * RecyclerView. Static inflate methods build the layout through the data-binding library.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrorex.bubble.R;

public abstract class FragmentRoomSeatBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout seatLayout;

    @NonNull
    public final RecyclerView seatList;

    /**
     * clRoot is exposed as seatLayout and recyclerView as seatList.
     */
    public FragmentRoomSeatBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      ConstraintLayout clRoot, RecyclerView recyclerView, TextView tvSub, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.seatLayout = clRoot;
        this.seatList = recyclerView;
    }

    @NonNull
    public static FragmentRoomSeatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentRoomSeatBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent or attachment, so the caller must add the returned binding's
        // root to a container. The cast assumes that fragment_room_seat maps to this binding type.
        return (FragmentRoomSeatBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_room_seat, null, false, component);
    }

}
