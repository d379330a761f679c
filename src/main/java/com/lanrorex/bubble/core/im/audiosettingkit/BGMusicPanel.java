package com.lanrorex.bubble.core.im.audiosettingkit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.liteav.audio.TXAudioEffectManager;

/**
 * The room screen's audio effect panel (R.id.anchor_audio_panel). It works on the room's
 * TXAudioEffectManager; a tap on the panel asks its host to hide it, and the host then hides it
 * and calls reset().
 */
public class BGMusicPanel extends FrameLayout {

    private TXAudioEffectManager audioEffectManager;
    private OnAudioEffectPanelHideListener hideListener;

    public BGMusicPanel(@NonNull Context context) {
        super(context);
        init();
    }

    public BGMusicPanel(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BGMusicPanel(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hideListener != null) {
                    hideListener.onHide();
                }
            }
        });
    }

    public void setAudioEffectManager(TXAudioEffectManager audioEffectManager) {
        this.audioEffectManager = audioEffectManager;
    }

    public void setOnAudioEffectPanelHideListener(OnAudioEffectPanelHideListener listener) {
        this.hideListener = listener;
    }

    /**
     * Puts the voice back to the original: no voice changer, no reverb.
     */
    public void reset() {
        if (audioEffectManager != null) {
            audioEffectManager.setVoiceChangerType(TXAudioEffectManager.TXVoiceChangerType.TXLiveVoiceChangerType_0);
            audioEffectManager.setVoiceReverbType(TXAudioEffectManager.TXVoiceReverbType.TXLiveVoiceReverbType_0);
        }
    }

    /**
     * Lets go of the effect manager and the hide listener; called when the room screen is destroyed.
     */
    public void release() {
        audioEffectManager = null;
        hideListener = null;
    }

    public interface OnAudioEffectPanelHideListener {
        void onHide();
    }
}
