/*
 * Defines integer codes for the voice room's reverb presets (0–7) and voice changer presets
 * (0–11), and builds the picker entries for each. Each list method makes a new ArrayList of
 * AudioItemEntity. Each entry pairs a localized title, looked up through StringUtils at call time,
 * with a drawable and one of these codes. Entries are added in ascending code order starting from
 * 0, so an entry's position in the returned list equals its mType. A UI that maps a selected index
 * straight to an effect code relies on that order.
 */
package com.lanrorex.bubble.im.trtcvoiceroom.bean;

import com.blankj.utilcode.util.StringUtils;
import com.lanrorex.bubble.R;

import java.util.ArrayList;
import java.util.List;

/**
 * des   Audio Effect Params
 */
public class AudioEffectConstants {

    /**
     * Reverb codes run from 0 to 7 with no gaps, and 0 is the off state; getRerverbList emits
     * exactly one entry per code.
     */
    public static final int AUDIO_REVERB_TYPE_0           =  0;// 关闭
    public static final int AUDIO_REVERB_TYPE_1           =  1;// KTV
    public static final int AUDIO_REVERB_TYPE_2           =  2;// 小房间
    public static final int AUDIO_REVERB_TYPE_3           =  3;// 大会堂
    public static final int AUDIO_REVERB_TYPE_4           =  4;// 低沉
    public static final int AUDIO_REVERB_TYPE_5           =  5;// 洪亮
    public static final int AUDIO_REVERB_TYPE_6           =  6;// 金属声
    public static final int AUDIO_REVERB_TYPE_7           =  7;// 磁性

    /**
     * Voice changer codes run from 0 to 11 with no gaps, and 0 is the off state. Values 0–7
     * coincide with the reverb codes above, so a stored int alone does not say which family it
     * belongs to.
     */
    public static final int AUDIO_VOICECHANGER_TYPE_0     =  0;//关闭
    public static final int AUDIO_VOICECHANGER_TYPE_1     =  1;//熊孩子
    public static final int AUDIO_VOICECHANGER_TYPE_2     =  2;//萝莉
    public static final int AUDIO_VOICECHANGER_TYPE_3     =  3;//大叔
    public static final int AUDIO_VOICECHANGER_TYPE_4     =  4;//重金属
    public static final int AUDIO_VOICECHANGER_TYPE_5     =  5;//感冒
    public static final int AUDIO_VOICECHANGER_TYPE_6     =  6;//外国人
    public static final int AUDIO_VOICECHANGER_TYPE_7     =  7;//困兽
    public static final int AUDIO_VOICECHANGER_TYPE_8     =  8;//死肥仔
    public static final int AUDIO_VOICECHANGER_TYPE_9     =  9;//电流音
    public static final int AUDIO_VOICECHANGER_TYPE_10    =  10;//机器音
    public static final int AUDIO_VOICECHANGER_TYPE_11    =  11;//空灵音

    /**
     * Returns twelve entries, one per voice changer code in ascending order, so list.get(3).mType
     * is 3. A new list is built on every call, so changes to one result do not affect the next,
     * and each title is resolved when the call runs.
     */
    public static List<AudioItemEntity> getAudioChangerList() {
        List<AudioItemEntity> list = new ArrayList<>();
        // The off entry uses the _open drawable variant, while the other entries use their plain
        // icon.
        list.add(new AudioItemEntity(StringUtils.getString(R.string.audio_effect_setting_changetype_original), R.drawable.audio_effect_setting_changetype_original_open, AUDIO_VOICECHANGER_TYPE_0));
        list.add(new AudioItemEntity(StringUtils.getString(R.string.audio_effect_setting_changetype_child), R.drawable.audio_effect_setting_changetype_child, AUDIO_VOICECHANGER_TYPE_1));
        list.add(new AudioItemEntity(StringUtils.getString(R.string.audio_effect_setting_changetype_luoli), R.drawable.audio_effect_setting_changetype_luoli, AUDIO_VOICECHANGER_TYPE_2));
        list.add(new AudioItemEntity(StringUtils.getString(R.string.audio_effect_setting_changetype_dashu), R.drawable.audio_effect_setting_changetype_dashu, AUDIO_VOICECHANGER_TYPE_3));
        list.add(new AudioItemEntity(StringUtils.getString(R.string.audio_effect_setting_changetype_metal), R.drawable.audio_effect_setting_changetype_metal, AUDIO_VOICECHANGER_TYPE_4));
        list.add(new AudioItemEntity(StringUtils.getString(R.string.audio_effect_setting_changetype_sick), R.drawable.audio_effect_setting_changetype_sick, AUDIO_VOICECHANGER_TYPE_5));
        list.add(new AudioItemEntity(StringUtils.getString(R.string.audio_effect_setting_changetype_foreign), R.drawable.audio_effect_setting_changetype_foreign, AUDIO_VOICECHANGER_TYPE_6));
        list.add(new AudioItemEntity(StringUtils.getString(R.string.audio_effect_setting_changetype_kunsou), R.drawable.audio_effect_setting_changetype_kunsou, AUDIO_VOICECHANGER_TYPE_7));
        list.add(new AudioItemEntity(StringUtils.getString(R.string.audio_effect_setting_changetype_feizai), R.drawable.audio_effect_setting_changetype_feizai, AUDIO_VOICECHANGER_TYPE_8));
        list.add(new AudioItemEntity(StringUtils.getString(R.string.audio_effect_setting_changetype_dianliu), R.drawable.audio_effect_setting_changetype_dianliu, AUDIO_VOICECHANGER_TYPE_9));
        list.add(new AudioItemEntity(StringUtils.getString(R.string.audio_effect_setting_changetype_machine), R.drawable.audio_effect_setting_changetype_machine, AUDIO_VOICECHANGER_TYPE_10));
        list.add(new AudioItemEntity(StringUtils.getString(R.string.audio_effect_setting_changetype_kongling), R.drawable.audio_effect_setting_changetype_kongling, AUDIO_VOICECHANGER_TYPE_11));
        return list;
    }

    /**
     * Returns eight entries, one per reverb code in ascending order, so list.get(5).mType is 5;
     * like the changer list, it is rebuilt on every call.
     */
    public static List<AudioItemEntity> getRerverbList() {
        List<AudioItemEntity> list = new ArrayList<>();
        // The off entry uses the _high drawable variant, while the other entries use their plain
        // icon.
        list.add(new AudioItemEntity(StringUtils.getString(R.string.audio_effect_setting_reverbtype_origin), R.drawable.audio_effect_setting_reverbtype_origin_high, AUDIO_REVERB_TYPE_0));
        list.add(new AudioItemEntity(StringUtils.getString(R.string.audio_effect_setting_reverbtype_ktv), R.drawable.audio_effect_setting_reverbtype_ktv, AUDIO_REVERB_TYPE_1));
        list.add(new AudioItemEntity(StringUtils.getString(R.string.audio_effect_setting_reverbtype_room), R.drawable.audio_effect_setting_reverbtype_room, AUDIO_REVERB_TYPE_2));
        list.add(new AudioItemEntity(StringUtils.getString(R.string.audio_effect_setting_reverbtype_meeting), R.drawable.audio_effect_setting_reverbtype_meeting, AUDIO_REVERB_TYPE_3));
        list.add(new AudioItemEntity(StringUtils.getString(R.string.audio_effect_setting_reverbtype_lowdeep), R.drawable.audio_effect_setting_reverbtype_lowdeep, AUDIO_REVERB_TYPE_4));
        list.add(new AudioItemEntity(StringUtils.getString(R.string.audio_effect_setting_reverbtype_hongliang), R.drawable.audio_effect_setting_reverbtype_hongliang, AUDIO_REVERB_TYPE_5));
        list.add(new AudioItemEntity(StringUtils.getString(R.string.audio_effect_setting_reverbtype_heavymetal), R.drawable.audio_effect_setting_reverbtype_heavymetal, AUDIO_REVERB_TYPE_6));
        list.add(new AudioItemEntity(StringUtils.getString(R.string.audio_effect_setting_reverbtype_cixing), R.drawable.audio_effect_setting_reverbtype_cixing, AUDIO_REVERB_TYPE_7));
        return list;
    }

}
