/*
 * Shows a four-column grid of room functions and passes taps on them to a listener set from
 * outside. newInstance stores identity and role in the arguments, and setupViews reads them before
 * building the list, so the fragment is expected to come from newInstance. buildFunctions picks
 * entries from identity, role and the seat and engine state in LantaRenManager. It writes them to
 * the functions field, which the click handler indexes by position. A tap on a type 7 entry
 * rebuilds the list, and a tap on the root view pops the fragment.
 */
package room.panel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.FragmentUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.im.trtcvoiceroom.bean.RoomFunctionBean;

import app.api.BaseFragment;
import app.databinding2.RoomFunctionBinding;
import app.lantaren.manager.LantaRenManager;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class RoomFunctionFragment extends BaseFragment {
    /**
     * Identity 1 or 2 adds the type 2 and 3 entries; role 20 adds types 4 to 6.
     */
    private int identity;
    private int role;
    private RoomFunctionBinding binding;
    /**
     * Rebuilt by each buildFunctions call. The click handler reads it by adapter position, so it
     * must be the list last given to the adapter.
     */
    private List<RoomFunctionBean> functions;

    private FunctionAdapter adapter;

    private FunctionClickListener listener;

    public static RoomFunctionFragment newInstance(int identity, int role) {
        RoomFunctionFragment roomManagerFragment = new RoomFunctionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("identity", identity);
        bundle.putInt("role", role);
        roomManagerFragment.setArguments(bundle);
        return roomManagerFragment;
    }

    @Override
    public String getPageNameInternal() {
        return "房间功能";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = RoomFunctionBinding.inflate(inflater);
        // setupViews runs first because setupListeners uses the adapter it creates.
        setupViews();
        setupListeners();
        return binding.getRoot();
    }

    private void setupListeners() {
        binding.getRoot().setOnClickListener(v -> FragmentUtils.pop(getParentFragmentManager()));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                RoomFunctionBean item = functions.get(position);
                // With no listener the tap does nothing, and no refresh happens either.
                if (listener != null) {
                    listener.onFunctionClick(item);
                    // type 7 is the mute toggle; rebuild so its icon follows the new state
                    if(item.getType() == 7){
                        // The rebuild runs after the listener call, so buildFunctions reads the
                        // manager state as it is once the listener returns.
                        refreshFunctions();
                    }
                }
            }
        });
    }

    private void setupViews() {
        // getArguments() must be non-null here. A missing key reads as 0, which matches none of
        // the identity or role checks.
        this.identity = getArguments().getInt("identity", 0);
        this.role = getArguments().getInt("role", 0);
        adapter = new FunctionAdapter(R.layout.item_room_function);
        binding.functionList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        binding.functionList.setAdapter(adapter);
        adapter.setList(buildFunctions());
    }

    private List<RoomFunctionBean> buildFunctions() {
        // Entries are added in type order 2 to 8, with share (type 8) always last, so the list is
        // never empty. Example: identity 0, role 20 and not seated gives types 4, 5, 6, 8.
        functions = new ArrayList<>();
        if (identity == 1 || identity == 2) {
            functions.add(new RoomFunctionBean("房间设置", R.drawable.icon_room_fun_setting, 2));
            functions.add(new RoomFunctionBean("房间管理", R.drawable.icon_room_fun_mange, 3));
        }
        if (role == 20) {
            functions.add(new RoomFunctionBean("耳机监听", R.drawable.icon_room_fun_monitor, 4));
            functions.add(new RoomFunctionBean("音乐", R.drawable.icon_room_fun_music, 5));
            functions.add(new RoomFunctionBean("美声", R.drawable.icon_room_fun_belcanto, 6));
        }
        if (LantaRenManager.getInstance().isSelfOnSeat()) {
            RoomFunctionBean mute;
            // Icon, select icon and mute flag all follow isEngineReady. Not ready gives the
            // mute_off icon, mute as the select icon and mute false; ready swaps the two icons and
            // sets mute true.
            if (!LantaRenManager.getInstance().isEngineReady()) {
                mute = new RoomFunctionBean("静音", R.drawable.icon_room_fun_mute_off, 7);
                mute.setSelectIcon(R.drawable.icon_room_fun_mute);

            } else {
                mute = new RoomFunctionBean("静音", R.drawable.icon_room_fun_mute, 7);
                mute.setSelectIcon(R.drawable.icon_room_fun_mute_off);
            }
            mute.setMute(LantaRenManager.getInstance().isEngineReady());
            functions.add(mute);
        }
        functions.add(new RoomFunctionBean("分享", R.drawable.icon_room_fun_share, 8));
        return functions;
    }

    public void refreshFunctions() {
        // buildFunctions replaces the functions field, and that same list goes to the adapter, so
        // click positions keep matching it.
        buildFunctions();
        adapter.setList(functions);
        adapter.notifyDataSetChanged();
    }

    public class FunctionAdapter extends BaseQuickAdapter<RoomFunctionBean, BaseViewHolder> {

        public FunctionAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder holder, RoomFunctionBean item) {
            // Only title and icon are bound; the select icon and mute flag are not read here.
            holder.setText(com.lanrorex.bizlib.R.id.tv_title, item.getTitle());
            holder.setBackgroundResource(com.lzy.widget.R.id.image, item.getIcon());
        }
    }

    public interface FunctionClickListener {
        void onFunctionClick(RoomFunctionBean function);
    }

    public void setListener(FunctionClickListener listener) {
        this.listener = listener;
    }
}
