/*
 * Lists the user's owned seat effects in a three-column grid and previews the selected one as a
 * looping animation, with wear and buy buttons below. The list, selection, wear and reload flow
 * run through PictureFrameModel, the "PERSONAL_DRESS_DATA" bus and updateActionButton, keyed by
 * this tab's index. For the preview, updateActionButton stops the player, downloads the item's
 * showPicture through ImageLoader and plays the file only if that row is still selected when the
 * download ends. usedPosition is written both by the list observer and while the adapter binds
 * in-use rows.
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
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.api.bean.EmptyData;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.user.PersonalDressActivity;
import com.lanrorex.bubble.user.home.PictureFrameModel;
import com.lanrorex.bubble.user.home.bean.PictureFrameBean;
import com.tencent.qgame.animplayer.AnimConfig;
import com.tencent.qgame.animplayer.inter.IAnimListener;

import app.image.ImageLoader;
import app.api.BaseActivity;
import app.api.BaseFragment;
import app.client.main.base.util.time.format.DateFormatter;
import app.databinding2.CarEffectsBinding2;
import app.dialog.RenewBubbleDialog;
import app.route.Navigator;

import java.io.File;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PictureFrameFragment2 extends BaseFragment {

    public CarEffectsBinding2 binding;
    public PictureFrameModel viewModel;
    public PictureFrameAdapter adapter;
    /**
     * Both positions index the full adapter list, title rows included, and -1 means none.
     */
    public int selectedPosition = -1;//用户当前选择的
    public int usedPosition = -1;//用户当前正在使用的


    /**
     * Waits 200 ms on the UI thread before starting playback of the downloaded file.
     */
    private void playVideoDelayed(File path) {
        LogUtils.e("座驾特效----加载成功");
        ThreadUtils.runOnUiThreadDelayed(() -> playAnimation(path), 200);
    }

    /**
     * Items not tied to nobility open a renew dialog tagged with the seat-effect tab index;
     * nobility items open the noble center for their nobilityId.
     */
    private void onBuyClick(PictureFrameBean data, View view) {
        if (data.isNobility != 1) {
            RenewBubbleDialog renewDialog = new RenewBubbleDialog((BaseActivity) getActivity());
            renewDialog.build(data, PersonalDressActivity.tabIndexSeatEffect);
            renewDialog.getDialog();
        } else if (data.isNobility == 1) {
            Navigator.openMyNobleCenter(data.nobilityId, PersonalDressActivity.tabIndexSeatEffect);
        }

    }

    /**
     * The arguments bundle is empty, so nothing is passed in or restored from it.
     */
    public static PictureFrameFragment2 newInstance() {
        PictureFrameFragment2 fragment = new PictureFrameFragment2();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @androidx.annotation.Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        binding = CarEffectsBinding2.inflate(inflater);
        // Scoped to this fragment, so its list and wear results are separate from other tabs'
        // models.
        viewModel = new ViewModelProvider(this).get(PictureFrameModel.class);
        // initRecycler must come first because the observers use the adapter, and observers are
        // registered before initData so the requested list reaches them.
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
        return "座驾特效";
    }

    public final void initData() {
        viewModel.getMyCarEffectsList();
    }

    public final void setupListeners() {
    }


    public final void observeData() {
        viewModel.myCeData.observe(getViewLifecycleOwner(), new Observer<List<PictureFrameBean>>() {
            @Override
            public void onChanged(List<PictureFrameBean> data) {
                // A null or empty update is ignored, leaving earlier rows, controls and animation
                // untouched.
                if (data != null && data.size() > 0) {
                    binding.contentLayout.setVisibility(View.VISIBLE);
                    // Rebuilt per update so spans come from the current list's getItemSzie values
                    // out of 3 columns.
                    adapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
                        @Override
                        public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
                            return data.get(position).getItemSzie();
                        }
                    });
                    // Keeps the previous selection only while it still fits the new list and
                    // points at an item row (type 1).
                    if (selectedPosition >= data.size() || (selectedPosition != -1
                            && data.get(selectedPosition).getItemType() != 1)) {
                        selectedPosition = -1;
                    }
                    // Recomputed from scratch; the first item row becomes selected if none was
                    // kept, and the last row flagged isUse becomes the worn one, e.g. [title,
                    // A(isUse=1), B] gives 1 and 1.
                    usedPosition = -1;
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
                    if (selectedPosition != -1) {
                        updateActionButton(data.get(selectedPosition), selectedPosition);
                    }

                }
            }
        });
        // Loading is dismissed even on failure; only success posts the seat-effect index, which
        // makes the bus observer below reload the list.
        viewModel.wearData.observe(getViewLifecycleOwner(), new Observer<ApiResponse<EmptyData>>() {
            @Override
            public void onChanged(ApiResponse<EmptyData> emptyData) {
                dismissLoading();
                if (emptyData != null) {
                    if (emptyData.isSucceed()) {
                        LiveEventBus.get("PERSONAL_DRESS_DATA").post(PersonalDressActivity.tabIndexSeatEffect);
                    }
                }
            }
        });

        // Indices posted by other tabs arrive here too and are ignored.
        LiveEventBus.get("PERSONAL_DRESS_DATA").observe(getViewLifecycleOwner(), data -> onDressEvent(data));

    }

    private void onDressEvent(Object data) {
        // The cast expects an Integer tab index on this key.
        int position = (int) data;
        if (position == PersonalDressActivity.tabIndexSeatEffect)
            initData();
    }

    private void playAnimation(File path) {
        // A loop count of 100 is set before each start.
        binding.animPlayer.setLoop(100);
        binding.animPlayer.startPlay(path);
    }

    public final void initRecycler() {
        adapter = new PictureFrameAdapter();
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        binding.effectList.setLayoutManager(layoutManager);
        binding.effectList.setAdapter(adapter);
        // Inflated without a parent; shown by the adapter while its list is empty.
        View emtpyView = LayoutInflater.from(getActivity()).inflate(R.layout.view_pd_emty, null);
        adapter.setEmptyView(emtpyView);

    }

    private void onUseClick(PictureFrameBean itemInfo, View view) {
        showLoading();
        viewModel.useEmbellish(itemInfo.id);
    }


    /**
     * Maps type 0 to title rows and type 1 to owned-effect rows, highlighting the row at the
     * fragment's selectedPosition.
     */
    public class PictureFrameAdapter extends BaseMultiItemQuickAdapter<PictureFrameBean, BaseViewHolder> {

        public PictureFrameAdapter() {
            addItemType(0, R.layout.item_rv_pff_title);
            addItemType(1, R.layout.item_rv_cef_item_my);
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, PictureFrameBean data) {
            switch (holder.getItemViewType()) {
                case 0: // title row
                    holder.setText(com.lanrorex.bizlib.R.id.tv_title, data.title);
                    holder.setImageResource(R.id.iv_title, data.bgId);
                    break;
                case 1: // item row
                    // Adapter-data index, the same index space as selectedPosition.
                    int position = getItemPosition(data);
                    holder.setBackgroundResource(R.id.cl_c, (selectedPosition == position ? R.drawable.shape_pff_item_bg_s : R.drawable.shape_pff_item_bg_no));
                    boolean isUse = data.isUse == 1;

                    Glide.with(holder.itemView).load(data.picture).into((ImageView) holder.getView(R.id.iv_head));
                    holder.setText(R.id.tv_name, data.name);
                    holder.setText(R.id.tv_time, DateFormatter.formatDate(data.closeDate));
                    // Binding a row flagged isUse also overwrites the fragment's usedPosition with
                    // that row's index.
                    if (isUse)
                        usedPosition = position;
                    holder.setVisible(R.id.tv_hint, isUse);
                    holder.itemView.setOnClickListener(v ->
                            onItemClick(position, data, v));
                    break;

            }
        }

        private void onItemClick(int position, PictureFrameBean data, View view) {
            selectedPosition = position;
            // Full rebind so both the old and the new highlighted rows redraw.
            notifyDataSetChanged();
            updateActionButton(data, selectedPosition);
        }
    }

    public final void updateActionButton(PictureFrameBean data, int position) {
        // The worn row gets a disabled button; any other row gets a wear button that calls
        // useEmbellish.
        if (usedPosition == position) { //佩戴中
            binding.stateText.setText("佩戴中");
            binding.stateText.setTextColor(getResources().getColor(R.color.color_FFA29249));
            binding.stateText.setBackgroundResource(R.drawable.shape_pff_bom_bnt_bg_n);
            binding.stateText.setOnClickListener(null);

        } else {
            binding.stateText.setText("佩戴");
            binding.stateText.setTextColor(getResources().getColor(com.lanrorex.bizlib.R.color.main_text_leve1));
            binding.stateText.setBackgroundResource(R.drawable.shape_pff_bom_bnt_bg);
            binding.stateText.setOnClickListener(view -> onUseClick(data, view));
        }
        // Stopped first so the previous item's animation does not keep playing while the new file
        // downloads.
        binding.animPlayer.stopPlay();

        // The position check drops stale downloads: tap row 1, then row 2 before row 1's file
        // arrives, and row 1's callback sees selectedPosition 2 and does nothing.
        ImageLoader.downloadImage(data.showPicture, file -> {
            if (position == selectedPosition) {
                playVideoDelayed(file);
            }
        });
        // Replaced on every call, so it always refers to the latest item; only onFailed does
        // anything, and onVideoConfigReady returns true.
        binding.animPlayer.setAnimListener(new IAnimListener() {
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
                // fetch the file again and restart playback
                ImageLoader.downloadImage(data.showPicture, file -> {
                    if (position == selectedPosition) {
                        PlayVideo(file);
                    }
                });
            }

            private void PlayVideo(File file) {
                binding.animPlayer.setLoop(100);
                binding.animPlayer.startPlay(file);
            }
        });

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
        binding.nameText.setText(text);
        binding.nameText.setOnClickListener(view -> onBuyClick(data, view));

    }


}
