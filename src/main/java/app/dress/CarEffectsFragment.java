/*
 * Drives the car effect page: a grid of effects under title rows, with a preview that plays the
 * selected effect's animation file and a button whose label and action depend on the item's flags.
 * Lists from the view model's ceData reach the observer, which fills the adapter, sets the initial
 * selection and calls showEffect. showEffect stops the current animation, downloads the new file
 * and plays it. selectedPosition is shared: the adapter reads it when binding rows, and row clicks
 * write it. The list is requested again on every resume and whenever a dress-data event names this
 * tab or tabIndexFive.
 */
package app.dress;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.listener.GridSpanSizeLookup;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.user.PersonalDressActivity;
import com.lanrorex.bubble.user.home.PictureFrameModel;
import com.lanrorex.bubble.user.home.bean.PictureFrameBean;
import com.tencent.qgame.animplayer.AnimConfig;
import com.tencent.qgame.animplayer.inter.IAnimListener;

import app.api.BaseActivity;
import app.api.BaseFragment;
import app.databinding2.CarEffectsBinding;
import app.dialog.RenewBubbleDialog;
import app.image.ImageLoader;
import app.route.Navigator;

import java.io.File;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 座驾特效
 */
public class CarEffectsFragment extends BaseFragment {

    /**
     * Index of the highlighted row in the current list. The adapter compares it with each row's
     * position when binding, and it is overwritten by the first selectable index when data first
     * arrives.
     */
    public int selectedPosition = 1;
    /**
     * Set on the first non-empty list, so later reloads keep the user's selection instead of
     * jumping back to the first selectable item.
     */
    public boolean dataLoaded = false;
    public CarEffectAdapter adapter;
    /**
     * Counter that identifies the latest showEffect call. Download callbacks and delayed playback
     * capture its value and do nothing unless it is still current.
     */
    private int effectRequest;
    public CarEffectsBinding binding;
    public PictureFrameModel viewModel;

    public static CarEffectsFragment newInstance() {
        CarEffectsFragment f = new CarEffectsFragment();
        // Attaches an empty arguments bundle, so getArguments returns a bundle rather than null.
        f.setArguments(new Bundle());
        return f;
    }

    @Override
    public String getPageNameInternal() {
        return "座驾特效";
    }

    @androidx.annotation.Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        binding = CarEffectsBinding.inflate(inflater);
        viewModel = new ViewModelProvider(this).get(PictureFrameModel.class);
        // The binding must be inflated before these calls, because they use its views. The adapter
        // must also exist before observeData, because the observer's callback uses it.
        initAdapter();
        observeData();
        initListener();
        return binding.getRoot();
    }

    public final void initData() {
        // Only issues the request; the page is updated solely through the ceData observer
        // registered in observeData.
        viewModel.getCarEffectsList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests the list on every resume. The dataLoaded flag keeps the current selection
        // across these repeated loads.
        initData();
    }

    public final void initListener() {
    }

    public final void observeData() {
        // The observer is tied to the view lifecycle, so it is removed when the view is destroyed
        // and registered again the next time onCreateView runs.
        viewModel.ceData.observe(getViewLifecycleOwner(), new Observer<List<PictureFrameBean>>() {
            @Override
            public void onChanged(List<PictureFrameBean> list) {
                if (list != null && list.size() > 0) {
                    adapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
                        @Override
                        public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
                            // Each item reports how many of the grid's 3 columns it occupies; for
                            // example, a value of 3 fills a whole row and a value of 1 takes a
                            // third of a row.
                            return list.get(position).getItemSzie();
                        }
                    });
                    // The adapter is attached here rather than in initAdapter, so the grid has no
                    // adapter until the first non-empty list arrives.
                    binding.carList.setAdapter(adapter);
                    adapter.setList(list);

                    //首次加载时选中第一个可选项
                    if (!dataLoaded) {
                        dataLoaded = true;
                        // Picks the first row of type 1, the selectable kind (type 0 rows are
                        // titles). For types [0,1,1,0,1], index 1 is chosen. If no row has type 1,
                        // selectedPosition keeps its earlier value and nothing is previewed.
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getItemType() == 1) {
                                selectedPosition = i;
                                adapter.notifyDataSetChanged();
                                showEffect(list.get(i));
                                break;
                            }
                        }
                    } else {
                        // On reloads the old index is applied to the new list, so the preview
                        // shows whatever item now sits at that position.
                        showEffect(list.get(selectedPosition));
                    }
                }
            }
        });

        // The payload must be an Integer tab index, because onDressUpdate unboxes it with a cast.
        LiveEventBus.get("PERSONAL_DRESS_DATA").observe(getViewLifecycleOwner(), o -> {
            onDressUpdate(o);
        });
    }

    private void onDressUpdate(Object o) {
        int refreshTabIndex = (int) o;
        if (refreshTabIndex == PersonalDressActivity.tabIndexSeatEffect || refreshTabIndex == PersonalDressActivity.tabIndexFive) {
            initData();
        }
    }

    public final void initAdapter () {
        adapter = new CarEffectAdapter();
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        binding.carList.setLayoutManager(layoutManager);
    }


    private void onEffectLoaded (File file) {
        LogUtils.e("座驾特效----加载成功");
        // Checks the request id again after the 200 ms delay, so a selection made during the delay
        // cancels this playback.
        final int request = effectRequest;
        ThreadUtils.runOnUiThreadDelayed(()->{ if (request == effectRequest) playEffect(file); }, 200);
    }

    private void playEffect (File file) {
        binding.animView.setLoop(100);
        binding.animView.startPlay(file);
    }

    public final void showEffect(PictureFrameBean bean) {
        // Stops the previous animation so it does not keep running while the new file downloads.
        binding.animView.stopPlay();
        // Incrementing the counter invalidates the pending callbacks of earlier calls. Selecting A
        // gives request 1 and selecting B gives request 2; when A's file arrives, its check 1 == 2
        // fails and the file is dropped.
        final int request = ++effectRequest;
        ImageLoader.downloadImage(bean.showPicture, file -> {
            if (request == effectRequest) onEffectLoaded(file);
        });

        // The listener is replaced on every call and captures this bean and request id. Only
        // onFailed does any work.
        binding.animView.setAnimListener(new IAnimListener() {
            @Override
            public boolean onVideoConfigReady(@NotNull AnimConfig animConfig) {
                return true;
            }

            @Override
            public void onVideoStart() {
            }

            @Override
            public void onVideoRender(int i, @Nullable AnimConfig animConfig) {
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onVideoDestroy() {
            }

            @Override
            public void onFailed(int i, @Nullable String s) {
                // After a playback failure the file is downloaded and played again, but only if no
                // newer selection has been made since.
                ImageLoader.downloadImage(bean.showPicture, file -> {
                    if (request == effectRequest) startEffect(file);
                });
            }

            private void startEffect(File file) {
                binding.animView.setLoop(100);
                binding.animView.startPlay(file);
            }
        });

        // The two flags map to three labels. Non-noble items show buy until isOpen is 1, then
        // renew. Noble items show open nobility until isOpen is 1, then renew.
        String buttonsTxt = "";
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
        binding.emptyText.setText(buttonsTxt);
        // The listener is rebound on each selection so a click always acts on the bean currently
        // shown.
        binding.emptyText.setOnClickListener(v -> onBuyClick(bean, v));
    }

    private void onBuyClick(PictureFrameBean bean, View v) {
        // Non-noble items open the renew dialog for this tab; noble items open the noble center
        // with the item's nobilityId.
        if (bean.isNobility != 1) {
            RenewBubbleDialog renewBubbleDialog = new RenewBubbleDialog((BaseActivity) getActivity());
            renewBubbleDialog.build(bean, PersonalDressActivity.tabIndexSeatEffect);
            renewBubbleDialog.getDialog();
        } else {
            //跳转到贵族中心
            Navigator.openMyNobleCenter(bean.nobilityId, PersonalDressActivity.tabIndexSeatEffect);
        }
    }

    public class CarEffectAdapter extends BaseMultiItemQuickAdapter<PictureFrameBean, BaseViewHolder> {
        public CarEffectAdapter() {
            super();
            addItemType(0, R.layout.item_rv_pff_title);
            addItemType(1, R.layout.item_rv_cef_item);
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
                    // The position is looked up from the bean at bind time, and the click listener
                    // below keeps that value.
                    final int currentPosition = getItemPosition(bean);
                    holder.setBackgroundResource(R.id.cl_c,
                            selectedPosition == currentPosition ? R.drawable.shape_pff_item_bg_s : R.drawable.shape_pff_item_bg_no);
                    Glide.with(holder.itemView)
                            .load(bean.picture)
                            .into((ImageView) holder.getView(R.id.iv_head));
                    holder.setText(R.id.tv_name, bean.name);
                    holder.setVisible(R.id.tv_hint, bean.isUse == 1);
                    holder.itemView.setOnClickListener(v->onItemClicked(currentPosition, bean, v));
                    break;
                }
            }
        }

        private void onItemClicked(int position, PictureFrameBean bean, View v) {
            selectedPosition = position;
            // Rebinds every row so the old highlight clears and the new one appears, then previews
            // the clicked bean.
            notifyDataSetChanged();
            showEffect(bean);
        }
    }
}
