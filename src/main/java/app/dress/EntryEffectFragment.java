/*
 * Lists the user's own entry effects in a three-column grid of title rows and effect cells, plays
 * the selected effect as an animated image, and lets the user wear or buy it.
 * getMyEntryEffectsList fills myEeData. Its observer fixes selectedIndex and the worn position
 * tabType, the adapter draws the cells, and updateButtonState fills the bottom bar. A tap on the
 * wear button marks the item as worn at once. A successful wearData response then posts this tab's
 * index on PERSONAL_DRESS_DATA, and a failed one reloads the list. The fragment reloads whenever
 * that bus carries its own tab index.
 */
package app.dress;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.lanrorex.basebiz.account.bean.UserDetailInfo;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.api.bean.EmptyData;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.user.PersonalDressActivity;
import com.lanrorex.bubble.user.home.PictureFrameModel;
import com.lanrorex.bubble.user.home.bean.PictureFrameBean;

import app.image.ImageLoader;
import app.api.BaseActivity;
import app.api.BaseFragment;
import app.client.main.base.util.time.format.DateFormatter;
import app.log.UserInfoManager;
import app.route.Navigator;
import app.databinding2.EntryEffectsBaseBinding;
import app.dialog.RenewBubbleDialog;

import java.util.List;

public class EntryEffectFragment extends BaseFragment {

    public EntryEffectsBaseBinding binding;
    public PictureFrameModel viewModel;
    public EntryEffectAdapter adapter;
    /**
     * Position in the current list of the effect shown in the bottom bar, or -1; it is kept across
     * reloads while it still lands on an effect cell.
     */
    public int selectedIndex = -1;
    /**
     * Position of the worn effect, or -1. onUseFrameClick also sets it ahead of the server, and
     * updateButtonState compares it with the selection.
     */
    public int tabType = -1;

    /**
     * The arguments Bundle is empty; the fragment takes no parameters.
     */
    public static EntryEffectFragment newInstance() {
        EntryEffectFragment fragment = new EntryEffectFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The adapter must exist before the observers that use it, and the load starts only after
        // they are registered.
        binding = EntryEffectsBaseBinding.inflate(inflater);
        // Scoped to this fragment, so the view model is kept as long as this fragment is.
        viewModel = new ViewModelProvider(this).get(PictureFrameModel.class);
        initRecyclerView();
        observeData();
        initData();
        initListeners();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public String getPageNameInternal() {
        return "进场特效";
    }

    public final void initListeners() {
    }

    public final void initData() {
        // The result arrives through myEeData, not as a return value.
        viewModel.getMyEntryEffectsList();
    }


    public final void observeData() {
        viewModel.myEeData.observe(getViewLifecycleOwner(), new Observer<List<PictureFrameBean>>() {
            @Override
            public void onChanged(List<PictureFrameBean> list) {
                // A null or empty list leaves the old state and keeps the header views hidden,
                // since only this branch shows them.
                if (list != null && list.size() > 0) {
                    binding.layout.setVisibility(View.VISIBLE);
                    binding.tvTitle.setVisibility(View.VISIBLE);
                    binding.tvMy.setVisibility(View.VISIBLE);
                    getAdapter().setGridSpanSizeLookup(new GridSpanSizeLookup() {
                        @Override
                        public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
                            // Each item's own span in the 3-column grid; for example, 3 fills a
                            // row and 1 takes a third.
                            return list.get(position).getItemSzie();
                        }
                    });
                    // The size check comes first so list.get cannot go out of range. Example:
                    // selectedIndex 4 with a 3-item list resets to -1, and so does an index that
                    // now points at a title.
                    if (getSelectedIndex() >= list.size() || (getSelectedIndex() != -1
                            && list.get(getSelectedIndex()).getItemType() != 1)) {
                        setSelectedIndex(-1);
                    }
                    // Cleared before the scan so an effect that is no longer worn does not keep
                    // the mark.
                    setTabType(-1);
                    for (int i = 0; i < list.size(); i++) {
                        // Only the first type-1 item is auto-selected, and only while nothing is
                        // selected, so after a reload the old index is kept. For tabType the last
                        // item with isUse == 1 wins; if none is worn, tabType is -1.
                        if (list.get(i).getItemType() == 1 && getSelectedIndex() == -1) {
                            setSelectedIndex(i);
                        }
                        if (list.get(i).isUse == 1) {
                            setTabType(i);
                        }
                    }
                    // The adapter gets the list before the bottom bar is filled; binding worn
                    // cells in convert also writes tabType.
                    getAdapter().setList(list);
                    if (getSelectedIndex() != -1) {
                        // With no effect cell in the list, the bottom bar keeps what it showed
                        // before.
                        applyFrameSelection(list.get(getSelectedIndex()), getSelectedIndex());
                    }
                }
            }
        });
        viewModel.wearData.observe(getViewLifecycleOwner(), new Observer<ApiResponse<EmptyData>>() {
            @Override
            public void onChanged(ApiResponse<EmptyData> response) {
                // The loading dialog from onUseFrameClick closes on every response.
                dismissLoading();
                if (response != null && response.isSucceed()) {
                    // The bus observer below gets this index and reloads, replacing the early worn
                    // mark with server data.
                    LiveEventBus.get("PERSONAL_DRESS_DATA").post(PersonalDressActivity.tabIndexEnterEffect);
                } else {
                    // A null or failed response reloads the list, which undoes the early tabType
                    // change made in onUseFrameClick.
                    initData();
                }
            }
        });

        // onRefreshEvent reloads only when the event carries this tab's index.
        LiveEventBus.get("PERSONAL_DRESS_DATA").observe(getViewLifecycleOwner(), msg -> {
            onRefreshEvent(msg);
        });
    }

    private EntryEffectAdapter getAdapter() {
        return adapter;
    }

    public final void initRecyclerView() {
        adapter = new EntryEffectAdapter();
        // The span lookup set in the list observer splits these three columns per item.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        binding.listMy.setLayoutManager(manager);
        binding.listMy.setAdapter(adapter);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_pd_emty, null);
        // Shown by the adapter while it holds no items.
        adapter.setEmptyView(view);
        // The title shows the user's nickname only when both the detail info and the nickname are
        // present; otherwise it keeps its layout text.
        UserDetailInfo detailInfo = UserInfoManager.getInstance().getDetailInfo();
        if (detailInfo != null) {
            String nickname = detailInfo.getNickname();
            if (!TextUtils.isEmpty(nickname)) {
                binding.tvTitle.setText(nickname);
            }
        }
    }

    /**
     * Type-0 items bind as section titles and type-1 items as effect cells; the observer relies on
     * the same types to pick a selection.
     */
    public class EntryEffectAdapter extends BaseMultiItemQuickAdapter<PictureFrameBean, BaseViewHolder> {

        public EntryEffectAdapter() {
            super();
            addItemType(0, R.layout.item_rv_pff_title);
            addItemType(1, R.layout.item_rv_eef_item_my);
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, PictureFrameBean item) {
            switch (holder.getItemViewType()) {
                case 0:
                    holder.setText(com.lanrorex.bizlib.R.id.tv_title, item.title);
                    holder.setImageResource(R.id.iv_title, item.bgId);
                    break;
                case 1:
                    // The position captured here is the one compared with selectedIndex and
                    // tabType and passed to onItemClick.
                    final int position = getItemPosition(item);
                    holder.setBackgroundResource(R.id.cl_c, getSelectedIndex() == position ? R.drawable.shape_pff_item_bg_s : R.drawable.shape_pff_item_bg_no);

                    Glide.with(holder.itemView).load(item.picture).into((ImageView) holder.getView(R.id.iv_head));
                    holder.setText(R.id.tv_name, item.name);
                    holder.setText(R.id.tv_time, DateFormatter.format(item.closeDate));
                    boolean isTake = item.isUse == 1;
                    if (isTake) {
                        // Binding a worn cell writes tabType, so tabType can change whenever the
                        // grid redraws.
                        setTabType(position);
                    }
                    holder.setVisible(R.id.tv_hint, isTake);
                    holder.itemView.setOnClickListener(view -> {
                        onItemClick(position, item, view);
                    });
                    break;
            }
        }

        /**
         * Redraws every cell so only the new selection stays highlighted, then refills the bottom
         * bar for it.
         */
        private void onItemClick(int position, PictureFrameBean item, View view) {
            setSelectedIndex(position);
            notifyDataSetChanged();
            applyFrameSelection(item, getSelectedIndex());
        }
    }

    /**
     * Forwards unchanged to updateButtonState.
     */
    private void applyFrameSelection(PictureFrameBean bean, int index) {
        updateButtonState(bean, index);
    }

    private int getSelectedIndex() {
        return selectedIndex;
    }

    private void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /**
     * Fills the bottom bar for one effect. When index equals tabType, the button reads 佩戴中
     * ("wearing") and has no handler; otherwise it reads 佩戴 ("wear") and a tap passes this
     * position to onUseFrameClick. The preview plays showPicture as an animated image, and the
     * second button opens the buy or noble flow.
     */
    public final void updateButtonState(final PictureFrameBean bean, int index) {
        if (tabType == index) {
            binding.tvUse.setText("佩戴中");
            binding.tvUse.setTextColor(getResources().getColor(R.color.color_FFA29249));
            binding.tvUse.setBackgroundResource(R.drawable.shape_pff_bom_bnt_bg_n);
            // With no listener, the effect already worn cannot be sent again.
            binding.tvUse.setOnClickListener(null);
        } else {
            binding.tvUse.setText("佩戴");
            binding.tvUse.setTextColor(getResources().getColor(com.lanrorex.bizlib.R.color.main_text_leve1));
            binding.tvUse.setBackgroundResource(R.drawable.shape_pff_bom_bnt_bg);
            binding.tvUse.setOnClickListener(view -> {
                onUseFrameClick(index, bean, view);
            });
        }

        ImageLoader.loadApngUrl(binding.icon, bean.showPicture, true, false);
        String str = "";
        // Example: isNobility 1 with isOpen 0 shows 开通贵族 ("open nobility"), isNobility 0 with
        // isOpen 0 shows 购买 ("buy"), and isOpen 1 shows 续费 ("renew") either way.
        if (bean.isNobility == 1) {
            str = bean.isOpen != 1 ? "开通贵族" : "续费";
        } else {
            str = bean.isOpen != 1 ? "购买" : "续费";
        }
        binding.tvWeek.setText(str);
        binding.tvWeek.setOnClickListener(view -> {
            onBuyClick(bean, view);
        });
    }

    private void onUseFrameClick(final int index, PictureFrameBean frameBean, View view) {
        // tabType moves to this item before the request returns, so the button shows the worn
        // state at once. A failed request reloads the list, which moves it back.
        tabType = index;
        showLoading();
        // The request result arrives later through wearData.
        viewModel.useEmbellish(frameBean.id);
        // index now equals tabType, so the bottom bar takes the worn branch and its click handler
        // is removed.
        updateButtonState(frameBean, this.tabType);
        // Redraws every cell against the new state.
        adapter.notifyDataSetChanged();
    }

    private void onBuyClick(PictureFrameBean bean, View view) {
        // A non-nobility effect opens the renew dialog built for this bean and tab, and a nobility
        // effect opens the noble centre for its nobilityId.
        if (bean.isNobility != 1) {
            RenewBubbleDialog dialog = new RenewBubbleDialog((BaseActivity) getActivity());
            dialog.build(bean, PersonalDressActivity.tabIndexEnterEffect);
            dialog.getDialog();
        } else {
            Navigator.openMyNobleCenter(bean.nobilityId, PersonalDressActivity.tabIndexEnterEffect);
        }
    }

    private void onRefreshEvent(Object msg) {
        // Payloads on this channel must be non-null Integer tab indexes; the cast throws for
        // anything else.
        if ((int) msg == PersonalDressActivity.tabIndexEnterEffect) {
            initData();
        }
    }

    private void setTabType(final int index) {
        this.tabType = index;
    }
}
