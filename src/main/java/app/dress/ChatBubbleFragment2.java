/*
 * Lists the user's owned chat bubbles in a three-column grid of title rows and item rows, with a
 * live preview and wear and buy buttons for the selected bubble. onCreateView builds the adapter,
 * registers observers and then asks PictureFrameModel for the list. Each list update re-derives
 * which row is selected and which is worn, then redraws the bottom controls through
 * updateActionButton. Wearing calls useEmbellish; a successful reply posts this tab's index on the
 * "PERSONAL_DRESS_DATA" bus, which this same fragment hears and answers by reloading the list. The
 * inner adapter reads and writes the fragment's selectedPosition, so the two share that state.
 */
package app.dress;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.listener.GridSpanSizeLookup;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.api.bean.EmptyData;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.user.PersonalDressActivity;
import com.lanrorex.bubble.user.home.PictureFrameModel;
import com.lanrorex.bubble.user.home.bean.PictureFrameBean;

import app.api.BaseActivity;
import app.api.BaseFragment;
import app.client.main.base.util.time.format.DateFormatter;
import app.databinding2.ChatBubbleMyBinding;
import app.dialog.RenewBubbleDialog;
import app.route.Navigator;

import java.util.List;

/**
 * 聊天气泡
 */
public class ChatBubbleFragment2 extends BaseFragment {

    /**
     * Set in onCreateView; every other method assumes it is already inflated.
     */
    public ChatBubbleMyBinding binding;
    public PictureFrameModel viewModel;
    public ChatBubbleAdapter adapter;
    /**
     * Both positions index the full adapter list, title rows included, and -1 means none.
     */
    public int selectedPosition = -1;//用户当前选择的
    public int usedPosition = -1;//用户当前正在使用的

    /**
     * The arguments bundle is empty, so nothing is passed in or restored from it.
     */
    public static ChatBubbleFragment2 newInstance() {
        ChatBubbleFragment2 fragment = new ChatBubbleFragment2();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ChatBubbleMyBinding.inflate(inflater);
        // Scoped to this fragment, so the list and wear results are not shared with the hosting
        // activity.
        viewModel = new ViewModelProvider(this).get(PictureFrameModel.class);
        // initRecycler must run first because the observers call into the adapter, and the
        // observers are registered before initData so the requested list is delivered to them.
        initRecycler();
        observeData();
        initData();
        setupListeners();

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public String getPageNameInternal() {
        return "我的聊天气泡";
    }

    public final void initData() {
        viewModel.getMyChatBubbleList();
    }

    public final void setupListeners() {
    }


    public final void observeData() {
        viewModel.myCbData.observe(getViewLifecycleOwner(), new Observer<List<PictureFrameBean>>() {
            @Override
            public void onChanged(List<PictureFrameBean> data) {
                // A null or empty update is ignored, leaving the previous rows and bottom controls
                // as they were.
                if (data != null && data.size() > 0) {
                    binding.llBubble.setVisibility(View.VISIBLE);
                    // Rebuilt on each update so span sizes come from the current list; each bean's
                    // getItemSzie gives its width out of the grid's 3 columns.
                    adapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
                        @Override
                        public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
                            return data.get(position).getItemSzie();
                        }
                    });
                    // A previous selection survives only if it is still inside the new list and
                    // still points at an item row (type 1); otherwise it is cleared so the loop
                    // below can pick again.
                    if (selectedPosition >= data.size() || (selectedPosition != -1
                            && data.get(selectedPosition).getItemType() != 1)) {
                        selectedPosition = -1;
                    }
                    // Reset before the scan, so if no row is flagged in use it stays -1, and if
                    // several are flagged the last one wins.
                    usedPosition = -1;
                    // With no kept selection the first item row becomes selected; for example
                    // [title, A, B(isUse=1)] gives selectedPosition 1 and usedPosition 2.
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).getItemType() == 1) {
                            if (selectedPosition == -1) {
                                selectedPosition = i;
                            }
                        }
                        if (data.get(i).isUse == 1) {
                            usedPosition = i;
                        }

                    }
                    adapter.setList(data);
                    // A list holding only title rows leaves selectedPosition at -1, and the bottom
                    // controls keep their earlier content.
                    if (selectedPosition != -1) {
                        updateActionButton(data.get(selectedPosition), selectedPosition);
                    }

                }
            }
        });
        viewModel.wearData.observe(getViewLifecycleOwner(), new Observer<ApiResponse<EmptyData>>() {
            @Override
            public void onChanged(ApiResponse<EmptyData> emptyData) {
                // Pairs with showLoading in onUseClick and runs on failure or null too, so the
                // loading state never stays up.
                dismissLoading();
                if (emptyData != null) {
                    if (emptyData.isSucceed()) {
                        // The list is not reloaded here directly; the bus observer below does it
                        // when it hears this tab's index.
                        LiveEventBus.get("PERSONAL_DRESS_DATA").post(PersonalDressActivity.tabIndexChatBubble);
                    }
                }
            }
        });

        // Other senders also post tab indices on this key; only this tab's index triggers a
        // reload.
        LiveEventBus.get("PERSONAL_DRESS_DATA").observe(getViewLifecycleOwner(), data -> onDressEvent(data));

    }

    private void onDressEvent(Object data) {
        // The cast expects every event on this key to carry an Integer tab index.
        int position = (int) data;
        if (position == PersonalDressActivity.tabIndexChatBubble)
            initData();
    }


    public final void initRecycler() {
        adapter = new ChatBubbleAdapter();
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        binding.rvContent.setLayoutManager(layoutManager);
        binding.rvContent.setAdapter(adapter);
        // Inflated without a parent; the adapter shows it while its list is empty.
        View emtpyView = LayoutInflater.from(getActivity()).inflate(R.layout.view_pd_emty, null);
        adapter.setEmptyView(emtpyView);

    }


    /**
     * Maps item type 0 to the title layout and type 1 to the owned-bubble layout, and highlights
     * the row matching the fragment's selectedPosition.
     */
    public class ChatBubbleAdapter extends BaseMultiItemQuickAdapter<PictureFrameBean, BaseViewHolder> {

        public ChatBubbleAdapter() {
            addItemType(0, R.layout.item_rv_cbf_title);
            addItemType(1, R.layout.item_rv_cbf_item_my);
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, PictureFrameBean data) {
            switch (holder.getItemViewType()) {
                case 0: // title row
                    holder.setText(com.lanrorex.bizlib.R.id.tv_title, data.title);
                    holder.setImageResource(R.id.iv_title, data.bgId);
                    break;
                case 1: // item row
                    // Index within the adapter's data, the same index space as selectedPosition
                    // and usedPosition.
                    int position = getItemPosition(data);
                    holder.setBackgroundResource(R.id.cl_c, (selectedPosition == position ? R.drawable.shape_pff_item_bg_s : R.drawable.shape_pff_item_bg_no));
                    Glide.with(holder.itemView).load(data.picture).into((ImageView) holder.getView(R.id.iv_head));
                    holder.setText(R.id.tv_name, data.name);
                    holder.setText(R.id.tv_time, DateFormatter.formatDate(data.closeDate));
                    boolean isUse = data.isUse == 1;
                    holder.setVisible(R.id.tv_hint, isUse);
                    // The listener captures the position at bind time; the full rebind on each
                    // click keeps it current.
                    holder.itemView.setOnClickListener(v ->
                            onItemClick(position, data, v));
                    break;

            }
        }

        private void onItemClick(int position, PictureFrameBean data, View view) {
            selectedPosition = position;
            // A full rebind is needed so both the old and the new selected rows redraw their
            // backgrounds.
            notifyDataSetChanged();
            updateActionButton(data, selectedPosition);
        }
    }

    /**
     * Compares the given position with usedPosition: the worn row gets a disabled "佩戴中" button,
     * any other row a "佩戴" button that starts wearing it, and the preview and buy label follow the
     * item.
     */
    public final void updateActionButton(PictureFrameBean data, int position) {
        if (usedPosition == position) {
            binding.tvTime.setText("佩戴中");
            binding.tvTime.setTextColor(getResources().getColor(R.color.color_FFA29249));
            binding.tvTime.setBackgroundResource(R.drawable.shape_pff_bom_bnt_bg_n);
            binding.tvTime.setOnClickListener(null);

        } else {
            binding.tvTime.setText("佩戴");
            binding.tvTime.setTextColor(getResources().getColor(com.lanrorex.bizlib.R.color.main_text_leve1));
            binding.tvTime.setBackgroundResource(R.drawable.shape_pff_bom_bnt_bg);
            binding.tvTime.setOnClickListener(view -> onUseClick(data, view));
        }
        binding.bubbleView.showBubble("你好~", data.showPicture);
        binding.bubbleView.setBubbleTextColor(data.textColor);
        // Label rule: a nobility item shows "续费" when isOpen is 1 and "开通贵族" otherwise; any other
        // item shows "续费" when isOpen is 1 and "购买" otherwise.
        String text = "购买";
        if (data.isNobility == 1) {
            if (data!=null&&data.isOpen==1) {
                text = "续费";
            } else {
                text = "开通贵族";
            }
        } else {
            if (data!=null&&data.isOpen==1)
                text = "续费";
        }
        binding.tvName.setText(text);
        binding.tvName.setOnClickListener(view -> onBuyClick(data, view));

    }

    private void onUseClick(PictureFrameBean itemInfo, View view) {
        // The loading state is dismissed by the wearData observer once useEmbellish answers.
        showLoading();
        viewModel.useEmbellish(itemInfo.id);
    }

    private void onBuyClick(PictureFrameBean data, View view) {
        // Items not tied to nobility open a renew dialog tagged with this tab's index; nobility
        // items open the noble center for their nobilityId instead.
        if (data.isNobility != 1) {
            RenewBubbleDialog renewDialog = new RenewBubbleDialog((BaseActivity) getActivity());
            renewDialog.build(data, PersonalDressActivity.tabIndexChatBubble);
            renewDialog.getDialog();
        } else if (data.isNobility == 1) {
            Navigator.openMyNobleCenter(data.nobilityId, PersonalDressActivity.tabIndexChatBubble);
        }

    }

}
