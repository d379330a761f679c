/*
 * Builds a panel with two four-column grids of audio effects, one for voice changers and one for
 * reverbs, each filled from an AudioEffectConstants list. Tapping a cell stores its mType in
 * LantaRenManager, through setSeatIndex for changers and setSeatLimit for reverbs. The mType is
 * then mapped through findChangerType or findReverbType to a TXAudioEffectManager enum and applied
 * when an effect manager exists. EffectAdapter reads a stored value back while binding to decide
 * which cell is highlighted, so each click ends with a full refresh of its grid. Tapping the title
 * or the root view pops this fragment from the parent fragment manager.
 */
package room.panel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.im.trtcvoiceroom.bean.AudioEffectConstants;
import com.lanrorex.bubble.im.trtcvoiceroom.bean.AudioItemEntity;
import com.tencent.liteav.audio.TXAudioEffectManager;

import app.api.BaseFragment;
import app.databinding2.AudioEffectBinding;
import app.lantaren.manager.LantaRenManager;
import core.widget.decoration.GridSpacingDecoration;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 音效编辑弹窗
 */
public class AudioEffectFragment extends BaseFragment {
    public AudioEffectBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = AudioEffectBinding.inflate(inflater, container, false);

        // Four cells per row; the reverb grid below uses the same column count.
        GridLayoutManager changerLayoutManager = new GridLayoutManager(getContext(), 4);
        binding.effectList.setLayoutManager(changerLayoutManager);
        // This decoration object is also added to the reverb grid, so changing its spacing values
        // changes both grids.
        GridSpacingDecoration spacingDecoration = new GridSpacingDecoration(10.0F, 16.0F, 0.0F);
        binding.effectList.addItemDecoration(spacingDecoration);
        //加入人声编辑
        EffectAdapter changerAdapter = new EffectAdapter(R.layout.audio_effect_item_view, AudioEffectConstants.getAudioChangerList());
        changerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The mType is both the value stored in LantaRenManager and the key passed to
                // findChangerType. It is stored even when no effect manager is available, so the
                // highlight still moves.
                int mType = changerAdapter.getItem(position).mType;
                LantaRenManager.getInstance().setSeatIndex(mType);
                TXAudioEffectManager audioEffectManager = LantaRenManager.getInstance().getAudioEffectManager();
                // When LantaRenManager has no effect manager, the changer is not applied and
                // nothing is queued; only the stored type changes.
                if (audioEffectManager != null) {
                    audioEffectManager.setVoiceChangerType(findChangerType(mType));
                }
                // Rebinds every cell so that convert re-evaluates which item matches the stored
                // value, clearing the old highlight and marking the new one.
                changerAdapter.notifyDataSetChanged();
            }
        });
        binding.effectList.setAdapter(changerAdapter);

        GridLayoutManager reverbLayoutManager = new GridLayoutManager(getContext(), 4);
        binding.effectGrid.setLayoutManager(reverbLayoutManager);
        binding.effectGrid.addItemDecoration(spacingDecoration);
        //加入混响
        EffectAdapter reverbAdapter = new EffectAdapter(R.layout.audio_effect_item_view, AudioEffectConstants.getRerverbList());
        // Switches this adapter's highlight test from getPendingSeatIndex to getSeatLimit, which
        // is the value the reverb click handler below writes.
        reverbAdapter.setSelectable(false);
        reverbAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                int mType = reverbAdapter.getItem(position).mType;
                LantaRenManager.getInstance().setSeatLimit(mType);
                TXAudioEffectManager audioEffectManager = LantaRenManager.getInstance().getAudioEffectManager();
                if (audioEffectManager != null) {
                    // Same null guard as the changer grid: without an effect manager only the
                    // stored reverb type is updated.
                    audioEffectManager.setVoiceReverbType(findReverbType(mType));
                }
                reverbAdapter.notifyDataSetChanged();
            }
        });
        binding.effectGrid.setAdapter(reverbAdapter);

        View.OnClickListener exitListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentUtils.pop(getParentFragmentManager());
            }
        };
        binding.titleText.setOnClickListener(exitListener);
        binding.getRoot().setOnClickListener(exitListener);
        return binding.getRoot();
    }

    @Override
    public String getPageNameInternal() {
        return null;
    }

    /**
     * Maps stored numbers 1 to 11 onto the changer constant with the same suffix. Any other value,
     * including 0, negatives and numbers above 11, keeps the TXLiveVoiceChangerType_0 default. For
     * example, mType 4 gives TXLiveVoiceChangerType_4 and mType 12 gives TXLiveVoiceChangerType_0.
     */
    public final TXAudioEffectManager.TXVoiceChangerType findChangerType(int mType) {
        TXAudioEffectManager.TXVoiceChangerType changerType = TXAudioEffectManager.TXVoiceChangerType.TXLiveVoiceChangerType_0;
        switch (mType) {
            case 1:
                changerType = TXAudioEffectManager.TXVoiceChangerType.TXLiveVoiceChangerType_1;
                break;
            case 2:
                changerType = TXAudioEffectManager.TXVoiceChangerType.TXLiveVoiceChangerType_2;
                break;
            case 3:
                changerType = TXAudioEffectManager.TXVoiceChangerType.TXLiveVoiceChangerType_3;
                break;
            case 4:
                changerType = TXAudioEffectManager.TXVoiceChangerType.TXLiveVoiceChangerType_4;
                break;
            case 5:
                changerType = TXAudioEffectManager.TXVoiceChangerType.TXLiveVoiceChangerType_5;
                break;
            case 6:
                changerType = TXAudioEffectManager.TXVoiceChangerType.TXLiveVoiceChangerType_6;
                break;
            case 7:
                changerType = TXAudioEffectManager.TXVoiceChangerType.TXLiveVoiceChangerType_7;
                break;
            case 8:
                changerType = TXAudioEffectManager.TXVoiceChangerType.TXLiveVoiceChangerType_8;
                break;
            case 9:
                changerType = TXAudioEffectManager.TXVoiceChangerType.TXLiveVoiceChangerType_9;
                break;
            case 10:
                changerType = TXAudioEffectManager.TXVoiceChangerType.TXLiveVoiceChangerType_10;
                break;
            case 11:
                changerType = TXAudioEffectManager.TXVoiceChangerType.TXLiveVoiceChangerType_11;
                break;
        }
        return changerType;
    }

    /**
     * Maps stored numbers 1 to 7 onto the reverb constant with the same suffix; every other value
     * falls back to TXLiveVoiceReverbType_0. For example, mType 7 gives TXLiveVoiceReverbType_7
     * and mType 8 gives TXLiveVoiceReverbType_0.
     */
    public final TXAudioEffectManager.TXVoiceReverbType findReverbType(int mType) {
        TXAudioEffectManager.TXVoiceReverbType txVoiceReverbType = TXAudioEffectManager.TXVoiceReverbType.TXLiveVoiceReverbType_0;
        switch (mType) {
            case 1:
                txVoiceReverbType = TXAudioEffectManager.TXVoiceReverbType.TXLiveVoiceReverbType_1;
                break;
            case 2:
                txVoiceReverbType = TXAudioEffectManager.TXVoiceReverbType.TXLiveVoiceReverbType_2;
                break;
            case 3:
                txVoiceReverbType = TXAudioEffectManager.TXVoiceReverbType.TXLiveVoiceReverbType_3;
                break;
            case 4:
                txVoiceReverbType = TXAudioEffectManager.TXVoiceReverbType.TXLiveVoiceReverbType_4;
                break;
            case 5:
                txVoiceReverbType = TXAudioEffectManager.TXVoiceReverbType.TXLiveVoiceReverbType_5;
                break;
            case 6:
                txVoiceReverbType = TXAudioEffectManager.TXVoiceReverbType.TXLiveVoiceReverbType_6;
                break;
            case 7:
                txVoiceReverbType = TXAudioEffectManager.TXVoiceReverbType.TXLiveVoiceReverbType_7;
                break;
        }
        return txVoiceReverbType;
    }

    /**
     * 音效适配器
     */
    public class EffectAdapter extends BaseQuickAdapter<AudioItemEntity, BaseViewHolder> {
        /**
         * When true, convert compares each item with LantaRenManager.getPendingSeatIndex(); when
         * false, it compares with getSeatLimit(). It defaults to true, which the changer grid
         * keeps.
         */
        public boolean selectable = true;

        public void setSelectable(boolean selectable) {
            this.selectable = selectable;
        }

        public EffectAdapter(int layoutResId, @Nullable List<AudioItemEntity> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(@NotNull BaseViewHolder holder, AudioItemEntity item) {
            holder.setText(R.id.title_tv, item.mTitle);
            int color;
            // Only one stored value is consulted per adapter, and every item whose mType equals it
            // is marked. Duplicate mType values in a list would therefore highlight together.
            if (selectable ? item.mType == LantaRenManager.getInstance().getPendingSeatIndex()
                    : item.mType == LantaRenManager.getInstance().getSeatLimit()) {
                // Matching cells get the selected state and dark text. All other cells are
                // explicitly reset to unselected with white text, which is needed because view
                // holders are recycled between positions.
                holder.itemView.setSelected(true);
                color = ColorUtils.getColor(com.lanrorex.bizlib.R.color.color_FF333333);
            } else {
                holder.itemView.setSelected(false);
                color = ColorUtils.getColor(R.color.white);
            }
            holder.setTextColor(R.id.title_tv, color);
        }
    }
}
