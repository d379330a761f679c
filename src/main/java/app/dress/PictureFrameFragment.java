/*
 * Lists avatar frames in a three-column grid of title rows (view type 0) and frame cells (type 1),
 * and shows the selected frame on the user's avatar above it. The ViewModel's pfData drives the
 * grid: each non-empty emission installs a span lookup for that list and attaches the adapter, and
 * the first emission also selects the first frame cell. Taps on a cell change selPosition and
 * rebind the preview, while taps on the hint text open either the noble center or a renew dialog.
 * A PERSONAL_DRESS_DATA event for the frame tab or tabIndexFive reloads the list.
 */
package app.dress;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.user.PersonalDressActivity;
import com.lanrorex.bubble.user.home.PictureFrameModel;
import com.lanrorex.bubble.user.home.bean.PictureFrameBean;

import app.api.BaseActivity;
import app.api.BaseFragment;
import app.databinding2.PictureFrameBinding;
import app.dialog.RenewBubbleDialog;
import app.log.UserInfoManager;
import app.route.Navigator;

import java.util.List;

/**
 * 个人装扮 - 头像框
 */
public class PictureFrameFragment extends BaseFragment {
    public PictureFrameBinding binding;
    public PictureFrameModel viewModel;
    public PictureFrameAdapter adapter;
    /**
     * Adapter index of the highlighted cell. It starts at 1 and is replaced by the first type-1
     * index on the first non-empty list.
     */
    public int selPosition = 1;
    /**
     * Becomes true after the first non-empty list, so the automatic selection runs once per
     * fragment instance and later lists keep the user's choice.
     */
    public boolean isShow = false;

    public static PictureFrameFragment newInstance() {
        PictureFrameFragment fragment = new PictureFrameFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getPageNameInternal() {
        return "";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = PictureFrameBinding.inflate(inflater);
        // Scoped to this fragment, so the ViewModel and its data live as long as the fragment
        // rather than the view.
        viewModel = new ViewModelProvider(this).get(PictureFrameModel.class);
        // The adapter must be created in setupRecyclerView before observeData's callback uses it.
        setupExtras();
        setupRecyclerView();
        observeData();
        initData();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public final void setupExtras() {

    }

    public final void observeData() {
        viewModel.pfData.observe(getViewLifecycleOwner(), list -> {
            if (list != null && list.size() > 0) {
                // Span counts come from each bean in the list captured here, so the lookup is
                // replaced on every emission to match the new list.
                adapter.setGridSpanSizeLookup((gridLayoutManager, viewType, position) -> list.get(position).getItemSzie());
                binding.recyclerView.setAdapter(adapter);
                adapter.setList(list);
                if (!isShow) {
                    isShow = true;
                    // For example, with types [0, 1, 1, 0, 1] the loop stops at index 1, selects
                    // it and binds that bean. If the list has no type-1 entry, nothing is bound
                    // and selPosition keeps its value.
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getItemType() == 1) {
                            selPosition = i;
                            adapter.notifyDataSetChanged();
                            bindPictureFrame(list.get(i));
                            break;
                        }
                    }
                } else {
                    // Reads the saved index directly, so it relies on the refreshed list still
                    // having an entry at that index.
                    bindPictureFrame(list.get(selPosition));
                }
            }
        });
        LiveEventBus.get("PERSONAL_DRESS_DATA").observe(getViewLifecycleOwner(), this::onDressUpdated);
    }

    private void onDressUpdated(Object obj) {
        // The event payload is unboxed as an int, so a non-Integer posted on this key throws
        // ClassCastException.
        int flg = (int) obj;
        if (flg == PersonalDressActivity.tabIndexAvatarFrame || flg == PersonalDressActivity.tabIndexFive) {
            initData();
        }
    }

    public final void setupRecyclerView() {
        adapter = new PictureFrameAdapter();
        // Three columns. The adapter is attached only when data arrives in observeData.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        binding.recyclerView.setLayoutManager(layoutManager);
    }

    public final void initData() {
        viewModel.getPictureFrameList();
    }

    public final void bindPictureFrame(PictureFrameBean bean) {
        // Combines the user's profile photo with the frame's showPicture in one avatar view.
        binding.avatarView.loadAvatar(UserInfoManager.getInstance().getDetailInfo().getProfilePhotoUrl(), bean.showPicture);
        // The hint is picked from the four combinations of isNobility and isOpen.
        String hint = "";
        if (bean.isNobility == 1) {
            if (bean.isOpen == 1) {
                hint = "";
            } else {
                hint = "";
            }
        } else {
            if (bean.isOpen == 1) {
                hint = "";
            } else {
                hint = "";
            }
        }
        binding.textView.setText(hint);
        // The listener is replaced on each bind, so a tap acts on the bean currently previewed.
        binding.textView.setOnClickListener(v -> onPictureClick(bean, v));
    }

    private void onPictureClick(PictureFrameBean bean, View v) {
        // Noble frames open the noble center for their nobilityId on the avatar frame tab. All
        // other frames get a RenewBubbleDialog built for this bean and tab.
        if (bean.isNobility == 1) {
            Navigator.openMyNobleCenter(bean.nobilityId, PersonalDressActivity.tabIndexAvatarFrame);
        } else {
            RenewBubbleDialog dialog = new RenewBubbleDialog((BaseActivity) getActivity());
            dialog.build(bean, PersonalDressActivity.tabIndexAvatarFrame);
            dialog.getDialog();
        }

    }

    /**
     * An inner class so that cells can read selPosition and call bindPictureFrame on the fragment.
     */
    public class PictureFrameAdapter extends BaseMultiItemQuickAdapter<PictureFrameBean, BaseViewHolder> {
        public PictureFrameAdapter() {
            addItemType(0, R.layout.item_rv_pff_title);
            addItemType(1, R.layout.item_rv_pff_item);
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, PictureFrameBean bean) {
            int itemType = holder.getItemViewType();
            switch (itemType) {
                case 0:
                    holder.setText(com.lanrorex.bizlib.R.id.tv_title, bean.title);
                    holder.setImageResource(R.id.iv_title, bean.bgId);
                    break;
                case 1:
                    // The position is looked up from the bean at bind time and captured by the
                    // click listener.
                    int position = getItemPosition(bean);
                    holder.setBackgroundResource(R.id.cl_c, selPosition == position ? R.drawable.shape_pff_item_bg_s : R.drawable.shape_pff_item_bg_no);
                    Glide.with(holder.itemView).load(bean.picture).into((ImageView) holder.getView(R.id.iv_head));
                    holder.setText(R.id.tv_name, bean.name);
                    // The hint label shows only when isUse is 1.
                    holder.setVisible(R.id.tv_hint, bean.isUse == 1);
                    holder.itemView.setOnClickListener(v -> onItemClick(position, bean, v));
                    break;
            }
        }

        private void onItemClick(int position, PictureFrameBean bean, View view) {
            selPosition = position;
            // Rebinds every row, which clears the previous highlight and draws the new one.
            notifyDataSetChanged();
            bindPictureFrame(bean);
        }
    }
}
