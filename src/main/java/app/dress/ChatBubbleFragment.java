/*
 * Drives the chat bubble page: a three-column grid of bubble styles under title rows, with a
 * preview bubble that shows a fixed greeting in the selected style and a purchase button. Lists
 * from the view model's cbData reach the observer, which fills the adapter, selects the first
 * selectable row on first load and calls showBubble. Row clicks update selectedPosition, which the
 * adapter reads to highlight rows, and then call showBubble. The list is requested once when the
 * view is created, and again whenever a dress-data event names this tab or tabIndexFive.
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
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.user.PersonalDressActivity;
import com.lanrorex.bubble.user.home.PictureFrameModel;
import com.lanrorex.bubble.user.home.bean.PictureFrameBean;

import app.api.BaseActivity;
import app.api.BaseFragment;
import app.databinding2.FragmentChatBubbleBinding;
import app.dialog.RenewBubbleDialog;
import app.route.Navigator;

import java.util.List;

/**
 * 聊天气泡
 */

public class ChatBubbleFragment extends BaseFragment {

    /**
     * Index of the highlighted row. The adapter reads it when binding rows, and it is replaced by
     * the first type 1 index on the first load.
     */
    public int selectedPosition = 1;
    /**
     * Once true, reloads reuse selectedPosition instead of picking the first selectable row again.
     */
    public boolean dataLoaded = false;

    public ChatBubbleAdapter adapter;
    public FragmentChatBubbleBinding binding;
    public PictureFrameModel viewModel;

    public static ChatBubbleFragment newInstance() {
        ChatBubbleFragment f = new ChatBubbleFragment();
        f.setArguments(new Bundle());
        return f;
    }

    @Override
    public String getPageNameInternal() {
        return "聊天气泡";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentChatBubbleBinding.inflate(inflater);
        viewModel = new ViewModelProvider(this).get(PictureFrameModel.class);
        initAdapter();
        observeData();
        // Loads only after the observer is registered. onResume does not reload, so later
        // refreshes depend on the dress-data event.
        initData();
        initListener();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public final void initData() {
        viewModel.getChatBubbleList();
    }

    public final void initListener() {
    }

    public final void observeData() {
        // The observer is tied to the view lifecycle and is registered again each time
        // onCreateView runs.
        viewModel.cbData.observe(getViewLifecycleOwner(), new Observer<List<PictureFrameBean>>() {
            @Override
            public void onChanged(List<PictureFrameBean> list) {
                if (list != null && list.size() > 0) {
                    adapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
                        @Override
                        public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
                            // The returned value is the number of the grid's 3 columns the item
                            // spans; 3 fills a whole row and 1 takes a third.
                            return list.get(position).getItemSzie();
                        }
                    });
                    // The adapter is attached only once a non-empty list arrives; an empty or null
                    // list leaves the grid and the preview unchanged.
                    binding.recyclerMessages.setAdapter(adapter);
                    adapter.setList(list);

                    //首次加载时选中第一个可选项
                    if (!dataLoaded) {
                        dataLoaded = true;
                        // Selects the first row of type 1; for types [0,1,1], index 1 is chosen.
                        // If no row has type 1, nothing is previewed.
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getItemType() == 1) {
                                selectedPosition = i;
                                adapter.notifyDataSetChanged();
                                showBubble(list.get(i));
                                break;
                            }
                        }
                    } else {
                        // Reloads keep the previous index, so the preview shows whatever item sits
                        // at that position in the new list.
                        showBubble(list.get(selectedPosition));
                    }
                }
            }
        });

        // The payload must be an Integer, because onDressUpdate casts it before comparing it with
        // the tab indexes.
        LiveEventBus.get("PERSONAL_DRESS_DATA").observe(getViewLifecycleOwner(), o -> {
            onDressUpdate(o);
        });
    }

    private void onDressUpdate(Object o) {
        int refreshTabIndex = (int) o;
        if (refreshTabIndex == PersonalDressActivity.tabIndexChatBubble || refreshTabIndex == PersonalDressActivity.tabIndexFive) {
            initData();
        }
    }

    public final void initAdapter () {
        adapter = new ChatBubbleAdapter();
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        binding.recyclerMessages.setLayoutManager(layoutManager);
    }

    public final void showBubble(PictureFrameBean bean) {
        // The preview always shows the same greeting; the background comes from showPicture and
        // the text colour from textColor.
        binding.chatBubble.setBubble("你好~", bean.showPicture);
        binding.chatBubble.setBubbleTextColor(bean.textColor);

        String buttonsTxt = "";
        // Non-noble items show buy until isOpen is 1, then renew. Noble items show open nobility
        // until isOpen is 1, then renew.
        if (bean.isNobility != 1) {
            if (bean.isOpen != 1) {
                buttonsTxt = "购买";
            } else {
                buttonsTxt = "续费";
            }
        } else {
            if (bean.isOpen != 1) {
                buttonsTxt = "开通贵族";
            } else {
                buttonsTxt = "续费";
            }
        }
        binding.tvEmpty.setText(buttonsTxt);
        binding.tvEmpty.setOnClickListener(v -> onBuyClick(bean, v));
    }

    private void onBuyClick(PictureFrameBean bean, View v) {
        // Non-noble items open the renew dialog tagged with this tab's index; noble items open the
        // noble center with the item's nobilityId.
        if (bean.isNobility != 1) {
            RenewBubbleDialog renewBubbleDialog = new RenewBubbleDialog((BaseActivity) getActivity());
            renewBubbleDialog.build(bean, PersonalDressActivity.tabIndexChatBubble);
            renewBubbleDialog.getDialog();
        }  else {
            //跳转到贵族中心
            Navigator.openMyNobleCenter(bean.nobilityId, PersonalDressActivity.tabIndexChatBubble);
        }
    }

    /**
     * Two row types: 0 binds a title and image resource, and 1 binds a selectable style with a
     * thumbnail, name, highlight background and in-use hint.
     */
    public class ChatBubbleAdapter extends BaseMultiItemQuickAdapter<PictureFrameBean, BaseViewHolder> {
        public ChatBubbleAdapter() {
            super();
            addItemType(0, R.layout.item_rv_cbf_title);
            addItemType(1, R.layout.item_rv_cbf_item);
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, PictureFrameBean bean) {
            switch (holder.getItemViewType()) {
                case 0: {
                    holder.setText(com.lanrorex.bizlib.R.id.tv_title, bean.title);
                    holder.setImageResource(R.id.iv_title, bean.bgId);
                    break;
                }
                case 1: {
                    // The position comes from the bean at bind time, and the click handler keeps
                    // that value.
                    final int currentPosition = getItemPosition(bean);
                    holder.setBackgroundResource(R.id.cl_c,
                            selectedPosition == currentPosition ? R.drawable.shape_pff_item_bg_s : R.drawable.shape_pff_item_bg_no);
                    Glide.with(holder.itemView)
                            .load(bean.picture)
                            .into((ImageView) holder.getView(R.id.iv_head));
                    holder.setText(R.id.tv_name, bean.name);
                    // The in-use hint is visible only when isUse equals 1.
                    holder.setVisible(R.id.tv_hint, bean.isUse == 1);
                    holder.itemView.setOnClickListener(v->onItemClicked(currentPosition, bean, v));
                    break;
                }
            }
        }

        private void onItemClicked(int position, PictureFrameBean bean, View v) {
            selectedPosition = position;
            // A full rebind moves the highlight from the old row to the clicked one before the
            // preview is updated.
            notifyDataSetChanged();
            showBubble(bean);
        }
    }
}
