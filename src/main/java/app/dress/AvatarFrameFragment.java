/*
 * Lists the user's own avatar frames in a three-column grid of title rows and frame cells,
 * previews the selected frame on the user's photo, and lets the user wear or buy it. The view
 * model loads the list into myPfData. Its observer fixes the selected position and the worn
 * position (tabType), gives the list to the adapter and fills the bottom bar for the selection.
 * Tapping a cell moves the selection and redraws the grid. The wear button calls useEmbellish, and
 * a successful wearData response posts this tab's index on the PERSONAL_DRESS_DATA bus, which this
 * fragment also listens to so it can reload. selectedIndex and tabType are shared by the observer,
 * the adapter and updateButtonState.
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
import app.log.UserInfoManager;
import app.route.Navigator;
import app.databinding2.PictureFrameBinding2;
import app.dialog.RenewBubbleDialog;

import java.util.List;

public class AvatarFrameFragment extends BaseFragment{

    public PictureFrameBinding2 binding;

    public PictureFrameModel viewModel;
    public AvatarFrameAdapter adapter;
    /**
     * Position in the current list of the frame shown in the bottom bar, or -1 when none is
     * selected; it is kept across reloads while it still lands on a frame cell.
     */
    public int selectedIndex = -1;
    /**
     * Position of the frame the user wears (isUse == 1), or -1; updateButtonState compares it with
     * the selected position to choose between the worn and the wear button.
     */
    public int tabType = -1;
    /**
     * The arguments Bundle is empty; the fragment takes no parameters.
     */
    public static AvatarFrameFragment newInstance() {
        AvatarFrameFragment fragment = new AvatarFrameFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The adapter is created before the observers, whose callbacks call getAdapter(), and
        // initData starts the load only after the observers are in place.
        binding = PictureFrameBinding2.inflate(inflater);
        // Scoped to this fragment, so the view model lives as long as the fragment and not the
        // activity.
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
        return "我的头像框";
    }

    public final void initListeners() {
    }

    public final void initData() {
        // The result is not returned; it arrives through myPfData in the observer registered in
        // observeData.
        viewModel.getMyPictureFrameList();
    }


    public final void observeData() {
        viewModel.myPfData.observe(getViewLifecycleOwner(), new Observer<List<PictureFrameBean>>() {
            @Override
            public void onChanged(List<PictureFrameBean> list) {
                // A null or empty list changes nothing, so the old list, selection and bottom bar
                // stay; infoLayout only becomes visible once data exists.
                if (list != null && list.size() > 0) {
                    binding.infoLayout.setVisibility(View.VISIBLE);
                    getAdapter().setGridSpanSizeLookup(new GridSpanSizeLookup() {
                        @Override
                        public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
                            // Each item sets its own width in the 3-column grid; for example, an
                            // item returning 3 fills a row, while three items returning 1 share
                            // one.
                            return list.get(position).getItemSzie();
                        }
                    });
                    // Drops a stale selection before it is used. The size test runs first so
                    // list.get never goes out of range. Example: selectedIndex 7 with a 5-item
                    // list resets, and so does selectedIndex 2 when item 2 is now a type-0 title.
                    if (getSelectedIndex() >= list.size() || (getSelectedIndex() != -1
                            && list.get(getSelectedIndex()).getItemType() != 1)) {
                        setSelectedIndex(-1);
                    }
                    // tabType is rebuilt from nothing, so a frame that is no longer worn does not
                    // stay marked.
                    setTabType(-1);
                    for (int i = 0; i < list.size(); i++) {
                        // Only the first type-1 item is auto-selected, and only while nothing is
                        // selected, so a reload keeps the old index while it still points at a
                        // frame in the new list. The last item with isUse == 1
                        // becomes tabType; if none is worn, it is -1.
                        if (list.get(i).getItemType() == 1 && getSelectedIndex() == -1) {
                            setSelectedIndex(i);
                        }
                        if (list.get(i).isUse == 1) {
                            setTabType(i);
                        }
                    }
                    // The adapter gets the list before the bottom bar is filled; binding a worn
                    // cell in convert also writes tabType.
                    getAdapter().setList(list);
                    if (getSelectedIndex() != -1) {
                        // With no frame cell in the list, nothing is selected and the bottom bar
                        // keeps its earlier contents.
                        applyFrameSelection(list.get(getSelectedIndex()), getSelectedIndex());
                    }
                }
            }
        });
        viewModel.wearData.observe(getViewLifecycleOwner(), new Observer<ApiResponse<EmptyData>>() {
            @Override
            public void onChanged(ApiResponse<EmptyData> response) {
                // The loading dialog opened by onUseFrameClick closes on every response, whether
                // it succeeded or not.
                dismissLoading();
                if (response != null && response.isSucceed()) {
                    // The bus observer below receives this index and reloads the list, which
                    // updates the worn marks. A failure posts nothing and triggers no reload.
                    LiveEventBus.get("PERSONAL_DRESS_DATA").post(PersonalDressActivity.tabIndexAvatarFrame);
                }
            }
        });

        // Every event on this channel reaches onRefreshEvent, which reloads only for this tab's
        // index.
        LiveEventBus.get("PERSONAL_DRESS_DATA").observe(getViewLifecycleOwner(), msg -> {
            onRefreshEvent(msg);
        });
    }

    private AvatarFrameAdapter getAdapter() {
        return adapter;
    }

    public final void initRecyclerView() {
        adapter = new AvatarFrameAdapter();
        // The span lookup set in the list observer decides how many of the three columns each item
        // takes.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setAdapter(adapter);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_pd_emty, null);
        // Shown by the adapter while it holds no items.
        adapter.setEmptyView(view);
    }

    /**
     * Each item's getItemType picks its layout: type 0 is a section title and type 1 is a frame
     * cell. The observer tests the same type when it picks a selection.
     */
    public class AvatarFrameAdapter extends BaseMultiItemQuickAdapter<PictureFrameBean, BaseViewHolder> {

        public AvatarFrameAdapter() {
            super();
            addItemType(0, R.layout.item_rv_pff_title);
            addItemType(1, R.layout.item_rv_pff_item_my);
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, PictureFrameBean item) {
            switch (holder.getItemViewType()) {
                case 0:
                    holder.setText(com.lanrorex.bizlib.R.id.tv_title, item.title);
                    holder.setImageResource(R.id.iv_title, item.bgId);
                    break;
                case 1:
                    // The position comes from the item and is captured by the click listener. It
                    // is compared with selectedIndex and tabType, which are positions in the same
                    // list.
                    final int position = getItemPosition(item);
                    // Only the cell whose position equals selectedIndex gets the highlighted
                    // background.
                    holder.setBackgroundResource(R.id.cl_c, getSelectedIndex() == position ? R.drawable.shape_pff_item_bg_s : R.drawable.shape_pff_item_bg_no);

                    Glide.with(holder.itemView).load(item.picture).into((ImageView) holder.getView(R.id.iv_head));
                    holder.setText(R.id.tv_name, item.name);
                    holder.setText(R.id.tv_time, DateFormatter.format(item.closeDate));
                    boolean isTake = item.isUse == 1;
                    if (isTake) {
                        // Binding a worn cell records it as tabType, so tabType can also change
                        // while the grid scrolls, not only when data loads.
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
         * Redraws every cell so the old highlight clears and the new one shows, then refills the
         * bottom bar for the tapped frame.
         */
        private void onItemClick(int position, PictureFrameBean item, View view) {
            setSelectedIndex(position);
            notifyDataSetChanged();
            applyFrameSelection(item, position);
        }
    }

    /**
     * Forwards the same bean and position to updateButtonState.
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
     * Fills the bottom bar for one frame. If index equals tabType, the wear button reads 佩戴中
     * ("wearing") and has no click handler; otherwise it reads 佩戴 ("wear") and a tap wears this
     * frame. The preview layers the frame's showPicture over the user's profile photo, and the
     * second button's label and action depend on isNobility and isOpen.
     */
    public final void updateButtonState(final PictureFrameBean bean, int index) {
        if (tabType == index) {
            binding.ageText.setText("佩戴中");
            binding.ageText.setTextColor(getResources().getColor(R.color.color_FFA29249));
            binding.ageText.setBackgroundResource(R.drawable.shape_pff_bom_bnt_bg_n);
            // With the listener removed, tapping the frame already worn sends no request.
            binding.ageText.setOnClickListener(null);
        } else {
            binding.ageText.setText("佩戴");
            binding.ageText.setTextColor(getResources().getColor(com.lanrorex.bizlib.R.color.main_text_leve1));
            binding.ageText.setBackgroundResource(R.drawable.shape_pff_bom_bnt_bg);
            binding.ageText.setOnClickListener(view -> {
                onUseFrameClick(bean, view);
            });
        }

        binding.avatarView.loadAvatar(UserInfoManager.getInstance().getDetailInfo().getProfilePhotoUrl(), bean.showPicture);
        String str = "";
        // Example: a nobility frame with isOpen 0 shows 开通贵族 ("open nobility"), an ordinary one
        // with isOpen 0 shows 购买 ("buy"), and any frame with isOpen 1 shows 续费 ("renew").
        if (bean.isNobility == 1) {
            str = bean.isOpen != 1 ? "开通贵族" : "续费";
        } else {
            str = bean.isOpen != 1 ? "购买" : "续费";
        }
        binding.nameText.setText(str);
        binding.nameText.setOnClickListener(view -> {
            onBuyClick(bean, view);
        });
    }

    private void onUseFrameClick(PictureFrameBean frameBean, View view) {
        // The loading dialog stays until wearData answers; the button only changes after the
        // reload that a success triggers.
        showLoading();
        viewModel.useEmbellish(frameBean.id);
    }

    private void onBuyClick(PictureFrameBean bean, View view) {
        // A non-nobility frame opens the renew dialog built for this bean and tab, and a nobility
        // frame opens the noble centre for its nobilityId.
        if (bean.isNobility != 1) {
            RenewBubbleDialog dialog = new RenewBubbleDialog((BaseActivity) getActivity());
            dialog.build(bean, PersonalDressActivity.tabIndexAvatarFrame);
            dialog.getDialog();
        } else {
            Navigator.openMyNobleCenter(bean.nobilityId, PersonalDressActivity.tabIndexAvatarFrame);
        }
    }

    private void onRefreshEvent(Object msg) {
        // Payloads on this channel must be non-null Integer tab indexes; the cast throws for
        // anything else.
        if ((int) msg == PersonalDressActivity.tabIndexAvatarFrame) {
            initData();
        }
    }

    private void setTabType(final int index) {
        this.tabType = index;
    }
}
