/*
 * The panel is built in a fixed order. onCreateView creates the binding and view model, initViews
 * builds the adapter and loads the queue, and setupListeners runs last because it uses
 * seatAdapter. loadSeatList hands the list to setUserList, which refreshes the adapter and calls
 * updateSeatStatus to redraw the header count, the clear button and the join or leave button.
 * LantaRenManager supplies the room id, identity, seat data and cached queue, and the view model
 * sends each queue request for that room id.
 */
package room.panel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrorex.basebiz.account.bean.UserDetailInfo;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.im.trtcvoiceroom.model.LantaRenModel;

import app.account.AccountManager;
import app.api.BaseFragment;
import app.databinding2.SeatModeBinding;
import app.lantaren.api.ResultCallback;
import app.lantaren.manager.LantaRenManager;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Panel listing this room's seat queue; the join, clear and pick actions it offers depend on the
 * identity from LantaRenManager.
 */
public class SeatModeFragment extends BaseFragment {
    public SeatModeBinding binding;
    public LantaRenModel viewModel;
    public SeatAdapter seatAdapter;


    @Override
    public String getPageNameInternal() {
        return "麦序模式";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = SeatModeBinding.inflate(inflater);
        viewModel = new ViewModelProvider(this).get(LantaRenModel.class);
        initViews();
        // Must run after initViews: seatAdapter is created there and used here, so swapping the
        // two calls would dereference a null adapter.
        setupListeners();
        return binding.getRoot();
    }
    public void joinSeatQueue(){//加入麦序
        // Sends the join request for the room id held by LantaRenManager and observes the result
        // for the view's lifetime.
        viewModel.addRoomLineList(LantaRenManager.getInstance().getRoomId()).observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
             if(success){
             }
            }
        });
    }
    public void leaveSeatQueue(){//取消排麦
        // Same pattern as joinSeatQueue, for leaving the queue; it is bound to the "取消排麦" button
        // when the user is already queued.
        viewModel.cancelRoomLineList(LantaRenManager.getInstance().getRoomId()).observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                if(success){
                }
            }
        });
    }
    public void clearSeatQueue(){//清空麦序
        // Asks to clear the whole queue for the current room; it is reached only through the clear
        // button, which updateSeatStatus shows for identity 1 or 2.
        viewModel.clearRoomLineList(LantaRenManager.getInstance().getRoomId()).observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
            }
        });
    }
    public final int getSeatMode(){
        // Read fresh on each call, so rows bound after an identity change use the new value.
        return LantaRenManager.getInstance().getMyIdentity();
    }

    public final void setupListeners() {
        //关闭
        binding.constraintLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentUtils.pop(getParentFragmentManager());
            }
        });
        //清空
        binding.textView2.setOnClickListener(this::onClearButtonClick);
        seatAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // A null seat list means seat data has not loaded yet, so the user gets a toast
                // and no pick is sent.
                if(LantaRenManager.getInstance().getSeatList()==null){
                    ToastUtils.showShort("麦位正在初始化,请稍后重试");
                    return;
                }
                // A result of -1 stops the pick with a toast; any other value becomes the seat
                // index passed to pickSeatUser.
                int seatIndex = LantaRenManager.getInstance().findSelfSeatIndex();
                if(seatIndex==-1){
                    ToastUtils.showShort("没有可上的麦位");
                    return;
                }
                UserDetailInfo item = seatAdapter.getItem(position);
                // Moves the tapped row's user onto that seat; result code 0 shows a success toast,
                // and any other code shows the message returned with it.
                LantaRenManager.getInstance().pickSeatUser(seatIndex,item.getUid(),new ResultCallback() {
                    @Override
                    public void onResult(int resultCode, String resultMessage) {
                        if(resultCode==0){
                            ToastUtils.showShort("抱麦成功");
                        }else{
                            ToastUtils.showShort(resultMessage);
                        }
                    }
                });
            }
        });
    }

    /**
     * 点击了 “清空” 按钮
     */
    private void onClearButtonClick(View view) {
        clearSeatQueue();
    }


    public final void initViews() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // bt_up_seat is registered as a child click view in the constructor, which is what lets
        // the listener set in setupListeners receive taps on that button.
        seatAdapter = new SeatAdapter(R.layout.item_seat_mode);
        binding.recyclerView.setAdapter(seatAdapter);

        // The placeholder shown for an empty queue uses only its icon; the title is hidden.
        View emptyView = View.inflate(getActivity(), R.layout.inc_emty2, null);
        TextView emptyText = emptyView.findViewById(com.lanrorex.bizlib.R.id.tv_title);
        ImageView icon = emptyView.findViewById(R.id.iv_emty);
        icon.setBackgroundResource(R.drawable.icon_room_seat_mode_bg);
        emptyText.setVisibility(View.GONE);

        seatAdapter.setEmptyView(emptyView);
        // Loaded last so the adapter and empty view exist before setUserList fills them.
        loadSeatList();
    }

    public class SeatAdapter extends BaseQuickAdapter<UserDetailInfo, BaseViewHolder> {
        public SeatAdapter(int layoutResId) {
            super(layoutResId);
            addChildClickViewIds(R.id.bt_up_seat);
        }

        @Override
        public void convert(@NotNull BaseViewHolder holder, UserDetailInfo resultBean) {
            // The pick button shows only for identity values 1 and 2 and is gone for every other
            // value.
            if(getSeatMode()==2||getSeatMode()==1){
                holder.setGone(R.id.bt_up_seat, false);
            }else{
                holder.setGone(R.id.bt_up_seat, true);
            }
            // Sex "1" selects the boy icon; any other value, including null, selects the girl
            // icon.
            holder.setImageResource(R.id.img_gender, ObjectUtils.equals(resultBean.getSex(), "1") ? R.drawable.icon_online_boy : R.drawable.icon_online_girl);
            // Row numbers are one-based: adapter position 0 shows "1" and position 4 shows "5".
            holder.setText(R.id.tv_number, holder.getAdapterPosition() + 1 + "");
            Glide.with(holder.getView(R.id.img_head)).load(resultBean.getProfilePhotoUrl()).placeholder(R.drawable.default_head).into((ImageView) holder.getView(R.id.img_head));
            holder.setText(R.id.tv_name, resultBean.getNickname());
        }
    }

    public final boolean isCurrentUserOnSeat(){
        // Checks queue membership, not seat occupancy: it returns true when any row's uid equals
        // the signed-in uid, and false for a null or empty list.
        List<UserDetailInfo> data = seatAdapter.getData();
        if(ObjectUtils.isNotEmpty(data)){
            for(UserDetailInfo userDetailInfo:data){
                if(ObjectUtils.equals(userDetailInfo.getUid(), AccountManager.getInstance().getUid())){//已经在麦序中
                    return true;
                }
            }
        }
        return false;
    }

    public void loadSeatList(){ //加载麦序列表
        // The list cached in LantaRenManager is used first. It is fetched only when that is null,
        // and only a non-null result is cached. The header is refreshed even when the fetch
        // returns null.
        List<UserDetailInfo> userList = LantaRenManager.getInstance().getUserList();
        if(userList==null){
            viewModel.getRoomLineList(LantaRenManager.getInstance().getRoomId()).observe(getViewLifecycleOwner(), new Observer<List<UserDetailInfo>>() {
                @Override
                public void onChanged(List<UserDetailInfo> userList) {
                    if(userList!=null){
                        LantaRenManager.getInstance().setUserList(userList);
                        setUserList(userList);
                    }
                    updateSeatStatus();

                }
            });
        }else{
            setUserList(userList);
        }
    }
    public void setUserList(List<UserDetailInfo> userList){
        if( seatAdapter!=null){
            // setList replaces the adapter data, and an empty list brings up the empty view.
            seatAdapter.setList(userList);
            seatAdapter.notifyDataSetChanged();
        }
        // The header is redrawn after every list change, so the count and buttons follow the data.
        updateSeatStatus();
    }
    public final void updateSeatStatus() {
        int itemCount = 0;
        // While the empty view shows, the adapter's item count includes that placeholder row, so
        // the count is kept at 0 instead; an empty queue shows "排麦人数(0)" rather than 1.
        if(seatAdapter.hasEmptyView()){
        }else{
            itemCount = seatAdapter.getItemCount();

        }
        binding.textView3.setText("排麦人数(" + itemCount + ")");
        // The clear button shows only when the queue has entries and the identity is 1 or 2; in
        // every other case it is gone.
        if(itemCount>0){
            binding.textView2.setVisibility(View.VISIBLE);
            int myIdentity = getSeatMode();
            if(myIdentity==2||myIdentity==1){
                binding.textView2.setVisibility(View.VISIBLE);
            }else{
                binding.textView2.setVisibility(View.GONE);
            }

        } else{
            binding.textView2.setVisibility(View.GONE);
        }
        // Checked in order: a user already on a seat gets no button, a queued user gets the leave
        // button, and anyone else gets the join button. The click listener is replaced on each
        // refresh to match the text.
        if(LantaRenManager.getInstance().isSelfOnSeat()){
            binding.textView1.setVisibility(View.GONE);
        }else if(isCurrentUserOnSeat()){//正在排麦
            binding.textView1.setVisibility(View.VISIBLE);
            binding.textView1.setText("取消排麦");
            binding.textView1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    leaveSeatQueue();
                }
            });
        }else{
            binding.textView1.setVisibility(View.VISIBLE);
            binding.textView1.setText("我要上麦");
            binding.textView1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    joinSeatQueue();
                }
            });

        }
    }
}
