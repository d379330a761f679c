/*
 * Drives the entry effect page: a three-column grid of effects under title rows, a preview that
 * loads the selected effect's animated image beside the user's nickname, and a purchase button.
 * The view model's eeData list feeds an observer that fills the adapter, selects the first
 * selectable row on first load and calls showEntryEffect. Row clicks update the shared
 * selectedPosition and call showEntryEffect. The list is requested once when the view is created,
 * and again whenever a dress-data event names this tab or tabIndexFive.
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
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.user.PersonalDressActivity;
import com.lanrorex.bubble.user.home.PictureFrameModel;
import com.lanrorex.bubble.user.home.bean.PictureFrameBean;

import app.api.BaseActivity;
import app.api.BaseFragment;
import app.databinding2.FragmentEntryEffectsBinding;
import app.dialog.RenewBubbleDialog;
import app.image.ImageLoader;
import app.log.UserInfoManager;
import app.route.Navigator;

import java.util.List;

/**
 * 进场特效
 */
public class EntryEffectFragment2 extends BaseFragment {

    /**
     * Index of the highlighted row, read by the adapter when binding rows. On the first non-empty
     * list it is replaced by the first type 1 index.
     */
    public int selectedPosition = 1;
    /**
     * Marks that the initial selection has been made, so reloads keep the user's choice.
     */
    public boolean dataLoaded = false;

    public EntryEffectAdapter adapter;
    public FragmentEntryEffectsBinding binding;
    public PictureFrameModel viewModel;

    public static EntryEffectFragment2 newInstance() {
        EntryEffectFragment2 f = new EntryEffectFragment2();
        f.setArguments(new Bundle());
        return f;
    }

    @Override
    public String getPageNameInternal() {
        return "进场特效";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentEntryEffectsBinding.inflate(inflater);
        // The model is scoped to this fragment, so it is obtained from this fragment's own store.
        viewModel = new ViewModelProvider(this).get(PictureFrameModel.class);
        initAdapter();
        observeData();
        // Runs after observeData, so the observer is already registered when the request is made.
        // Unlike the car page, resuming does not reload.
        initData();
        initListener();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public final void initData() {
        viewModel.getEntryEffectsList();
    }

    public final void initListener() {
    }

    public final void observeData() {
        // The observer is tied to the view lifecycle, so it is removed with the view and added
        // again on the next onCreateView.
        viewModel.eeData.observe(getViewLifecycleOwner(), new Observer<List<PictureFrameBean>>() {
            @Override
            public void onChanged(List<PictureFrameBean> list) {
                if (list != null && list.size() > 0) {
                    adapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
                        @Override
                        public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
                            // Span count out of 3 columns; an item returning 3 takes a full row
                            // and one returning 1 takes a third.
                            return list.get(position).getItemSzie();
                        }
                    });
                    // The adapter is attached only when a non-empty list arrives; a null or empty
                    // list changes nothing.
                    binding.effectList.setAdapter(adapter);
                    adapter.setList(list);

                    //首次加载时选中第一个可选项
                    if (!dataLoaded) {
                        dataLoaded = true;
                        // Chooses the first row of type 1; for types [0,0,1,1], index 2 is chosen.
                        // With no type 1 row, selectedPosition stays unchanged and no preview is
                        // loaded.
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getItemType() == 1) {
                                selectedPosition = i;
                                adapter.notifyDataSetChanged();
                                showEntryEffect(list.get(i));
                                break;
                            }
                        }
                    } else {
                        // Reloads reuse the saved index against the new list, so the preview
                        // follows the item now at that position.
                        showEntryEffect(list.get(selectedPosition));
                    }
                }
            }
        });

        // The payload has to be an Integer tab index, because onDressUpdate casts it.
        LiveEventBus.get("PERSONAL_DRESS_DATA").observe(getViewLifecycleOwner(), o -> {
            onDressUpdate(o);
        });
    }

    private void onDressUpdate(Object o) {
        int refreshTabIndex = (int) o;
        // Reloads only for this page's tab index or tabIndexFive; other values are ignored.
        if (refreshTabIndex == PersonalDressActivity.tabIndexEnterEffect || refreshTabIndex == PersonalDressActivity.tabIndexFive) {
            initData();
        }
    }

    public final void initAdapter () {
        adapter = new EntryEffectAdapter();
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        binding.effectList.setLayoutManager(layoutManager);
        // The preview's tvButton shows the user's nickname only when user info exists and the
        // nickname is non-empty; otherwise it keeps the text it already has.
        UserDetailInfo info = UserInfoManager.getInstance().getDetailInfo();
        if (info != null) {
            String name = info.getNickname();
            if (!TextUtils.isEmpty(name)) {
                binding.tvButton.setText(name);
            }
        }
    }

    public final void showEntryEffect(PictureFrameBean bean) {
        // Loads the selected effect's animated image from showPicture into the preview's ivHead.
        ImageLoader.loadApngUrl(binding.ivHead, bean.showPicture, true, false);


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
        binding.tvTitle.setText(buttonsTxt);
        // tvTitle holds both the action label and the click handler, and both are rebound for each
        // shown bean.
        binding.tvTitle.setOnClickListener(v -> onBuyClick(bean, v));
    }

    private void onBuyClick(PictureFrameBean bean, View v) {
        // Non-noble items open the renew dialog for the entry-effect tab; noble items open the
        // noble center with the item's nobilityId.
        if (bean.isNobility != 1) {
            RenewBubbleDialog renewBubbleDialog = new RenewBubbleDialog((BaseActivity) getActivity());
            renewBubbleDialog.build(bean, PersonalDressActivity.tabIndexEnterEffect);
            renewBubbleDialog.getDialog();
        } else {
            //跳转到贵族中心
            Navigator.openMyNobleCenter(bean.nobilityId, PersonalDressActivity.tabIndexEnterEffect);
        }
    }

    /**
     * Two row types: 0 binds a title and image resource, and 1 binds a selectable effect with a
     * thumbnail, name, highlight background and in-use hint.
     */
    public class EntryEffectAdapter extends BaseMultiItemQuickAdapter<PictureFrameBean, BaseViewHolder> {
        public EntryEffectAdapter() {
            super();
            addItemType(0, R.layout.item_rv_pff_title);
            addItemType(1, R.layout.item_rv_eef_item);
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
                    // The position is resolved from the bean when the row is bound, then kept by
                    // the click handler.
                    final int currentPosition = getItemPosition(bean);
                    holder.setBackgroundResource(R.id.cl_c,
                            selectedPosition == currentPosition ? R.drawable.shape_pff_item_bg_s : R.drawable.shape_pff_item_bg_no);
                    Glide.with(holder.itemView)
                            .load(bean.picture)
                            .into((ImageView) holder.getView(R.id.iv_head));
                    holder.setText(R.id.tv_name, bean.name);
                    // The in-use hint appears only when isUse equals 1.
                    holder.setVisible(R.id.tv_hint, bean.isUse == 1);
                    holder.itemView.setOnClickListener(v->onItemClicked(currentPosition, bean, v));
                    break;
                }
            }
        }

        private void onItemClicked(int position, PictureFrameBean bean, View v) {
            selectedPosition = position;
            // A full rebind clears the old highlight and draws the new one before the preview
            // changes.
            notifyDataSetChanged();
            showEntryEffect(bean);
        }
    }
}
