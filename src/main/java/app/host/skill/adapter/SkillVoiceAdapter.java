/*
 * Lists skills with icon, price, order count and a voice sample, and lets the user re-record that
 * sample. Tapping a row's record button stores that row's skill id and player widget in shared
 * fields. When the record manager later reports a saved file, the file is uploaded, the returned
 * URL gets the duration appended, and that URL is sent as the new voice of the stored skill. On
 * success the stored widget is pointed at the new URL. Only one skill id and widget are held at a
 * time, so the row tapped last receives the result.
 */
package app.host.skill.adapter;

import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import cn.torsavex.manage.api.HabityApi;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.core.view.VoicePlayWidget;
import com.lanrorex.bubble.host.bean.UploadFileResponse;
import com.lanrorex.bubble.user.home.bean.SkillListBean;
import com.lzx.starrysky.SongInfo;

import app.account.api.ApiObserver;
import app.account.api.UploadRequestBody;
import app.api.BaseActivity;
import app.gift.AudioRecordManager;
import app.track.SongInfoUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.io.File;

import org.jetbrains.annotations.NotNull;

public class SkillVoiceAdapter extends BaseQuickAdapter<SkillListBean.SkillList, BaseViewHolder> {

    /**
     * Created once in the constructor; its save callback starts the upload-then-update chain for
     * whichever skill was tapped last.
     */
    public AudioRecordManager recordManager;

    /**
     * Player of the tapped row; it is given the new voice only after the server accepts the
     * change.
     */
    public VoicePlayWidget playWidget;

    public BaseActivity activity;

    /**
     * Skill whose voice is being replaced. It is set in onRecordClick and read by
     * updateSkillVoice, so a save must follow a tap on a row.
     */
    public int skillId;

    /**
     * Receives the URL the server returns for an uploaded file; it is called only when the upload
     * response carries data.
     */
    public interface VoiceUrlCallback {
        void onFileReady(String str);
    }

    public SkillVoiceAdapter(int layoutResId, BaseActivity baseActivity) {
        super(layoutResId);
        this.activity = baseActivity;
        this.recordManager = new AudioRecordManager(baseActivity, new AudioRecordManager.RecordCallback() {
            private void updateVoice(long duration, String url) {
                // Builds the stored voice URL from the upload URL and the recording length; for
                // example, a.mp3 with duration 15 becomes a.mp3?time=15.
                SkillVoiceAdapter.accessUpdateSkillVoice(SkillVoiceAdapter.this, url + "?time=" + duration);
            }

            @Override
            public void onRecordCanceled() {
            }

            @Override
            public void onRecordSaved(String path, final long duration) {
                LogUtils.d("DialogBottomAudioRecord", path);
                SongInfo songInfo = new SongInfo();
                songInfo.setSongId(path);
                songInfo.setSongUrl(path);
                songInfo.setDuration(duration);
                // The file name sent with the upload is the last segment of the recorded file's
                // path.
                SkillVoiceAdapter.this.uploadVoiceFile(path, new File(path).getName(), url -> updateVoice(duration, url));
            }
        });
    }

    /**
     * Static pass-throughs that the anonymous callbacks in this class use to reach the adapter's
     * methods and fields.
     */
    public static void accessUploadVoiceFile(SkillVoiceAdapter skillVoiceAdapter, String path, String fileName, VoiceUrlCallback voiceUrlCallback) {
        skillVoiceAdapter.uploadVoiceFile(path, fileName, voiceUrlCallback);
    }

    public static void accessUpdateSkillVoice(SkillVoiceAdapter skillVoiceAdapter, String url) {
        skillVoiceAdapter.updateSkillVoice(url);
    }

    public static VoicePlayWidget accessPlayWidget(SkillVoiceAdapter skillVoiceAdapter) {
        return skillVoiceAdapter.playWidget;
    }

    public static BaseActivity accessActivity(SkillVoiceAdapter skillVoiceAdapter) {
        return skillVoiceAdapter.activity;
    }

    /**
     * Records which skill and player the next saved recording belongs to, then calls the record
     * manager's closeDialog with true.
     */
    private void onRecordClick(SkillListBean.SkillList skillList, VoicePlayWidget voicePlayWidget, View view) {
        this.skillId = skillList.getId();
        this.playWidget = voicePlayWidget;
        this.recordManager.closeDialog(true);
    }

    public final void uploadFile(Uri uri, String fileName, final VoiceUrlCallback voiceUrlCallback) {
        HabityApi.upLoadFile("ddd", fileName, uri, new UploadRequestBody.ProgressListener() {
            @Override
            public void onFinish() {
                Log.d("updateFile", "onFinish");
            }

            @Override
            public void onProgress(int progress) {
                // Every progress report calls showLoadingForDuration with 5000 ms. The activity
                // field may be null, so it is checked before each use.
                if (SkillVoiceAdapter.accessActivity(SkillVoiceAdapter.this) != null) {
                    SkillVoiceAdapter.accessActivity(SkillVoiceAdapter.this).showLoadingForDuration(5000L);
                }
                Log.d("updateFile", progress + "%");
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<ApiResponse<UploadFileResponse>>(null) {
            @Override
            public void onError(@NonNull ApiException e) {
                if (SkillVoiceAdapter.accessActivity(SkillVoiceAdapter.this) != null) {
                    SkillVoiceAdapter.accessActivity(SkillVoiceAdapter.this).dismissLoading();
                }
            }

            @Override
            public void onResult(@NonNull ApiResponse<UploadFileResponse> apiResponse) {
                // The callback fires only for a successful response with data. Any other result,
                // or an error, just dismisses loading, so the skill update never starts.
                if (apiResponse.isSucceedWithData()) {
                    Log.d("updateFile", apiResponse.getData().getUrl());
                    voiceUrlCallback.onFileReady(apiResponse.getData().getUrl());
                }
                if (SkillVoiceAdapter.accessActivity(SkillVoiceAdapter.this) != null) {
                    SkillVoiceAdapter.accessActivity(SkillVoiceAdapter.this).dismissLoading();
                }
            }
        });
    }

    public final void updateSkillVoice(final String url) {
        // Loading is shown before the request, and both outcomes below dismiss it.
        if (this.activity != null) {
            this.activity.showLoadingForDuration(5000L);
        }
        HabityApi.updateSkillVoice(this.skillId, url).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<ApiResponse<Object>>(null) {
            @Override
            public void onError(@NonNull ApiException e) {
                if (SkillVoiceAdapter.accessActivity(SkillVoiceAdapter.this) != null) {
                    SkillVoiceAdapter.accessActivity(SkillVoiceAdapter.this).dismissLoading();
                }
            }

            @Override
            public void onResult(@NonNull ApiResponse<Object> apiResponse) {
                // Only a successful update changes the row's player and shows the toast; a failed
                // one leaves the old sample in place.
                if (apiResponse.isSucceed()) {
                    SkillVoiceAdapter.accessPlayWidget(SkillVoiceAdapter.this).setSongInfo(SongInfoUtils.buildSongInfo(url));
                    ToastUtils.showShort("技能语音修改成功！");
                }
                if (SkillVoiceAdapter.accessActivity(SkillVoiceAdapter.this) != null) {
                    SkillVoiceAdapter.accessActivity(SkillVoiceAdapter.this).dismissLoading();
                }
            }
        });
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, final SkillListBean.SkillList skillList) {
        Glide.with(baseViewHolder.getView(R.id.img_skill)).load(skillList.icon3).into((ImageView) baseViewHolder.getView(R.id.img_skill));
        baseViewHolder.setText(R.id.tv_price, Integer.toString(skillList.getPrice()));
        baseViewHolder.setText(R.id.tv_order, skillList.getOrderAmount() + "");
        baseViewHolder.setText(R.id.tv_bnt, "");
        baseViewHolder.setText(R.id.tv_skill_name, skillList.getName());
        final VoicePlayWidget voicePlayWidget = (VoicePlayWidget) baseViewHolder.getView(R.id.voice_play_wgt);
        // The player is rebuilt from the skill's stored voice URL on every bind, so a recycled row
        // never keeps another skill's sample.
        voicePlayWidget.setSongInfo(SongInfoUtils.buildSongInfo(skillList.getVoiceUrl()));
        baseViewHolder.getView(R.id.tv_bnt).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Passes the skill and widget captured at bind time, so a reused view records for
                // the skill it now shows.
                SkillVoiceAdapter.this.onRecordClick(skillList, voicePlayWidget, view);
            }
        });
        int id = skillList.id;
        // Ids 1 to 4 each get their own background shape; any other id leaves the background
        // untouched.
        if (id == 1) {
            baseViewHolder.setBackgroundResource(R.id.root_layout, com.lanrorex.bizlib.R.drawable.shape_fef9d5_radius_4);
        } else if (id == 2) {
            baseViewHolder.setBackgroundResource(R.id.root_layout, com.lanrorex.bizlib.R.drawable.shape_dafbff_radius_4);
        } else if (id == 3) {
            baseViewHolder.setBackgroundResource(R.id.root_layout, com.lanrorex.bizlib.R.drawable.shape_ffeddd_radius_4);
        } else if (id != 4) {
        } else {
            baseViewHolder.setBackgroundResource(R.id.root_layout, com.lanrorex.bizlib.R.drawable.shape_ffe8ea_radius_4);
        }
    }

    public final void uploadVoiceFile(String path, String fileName, VoiceUrlCallback voiceUrlCallback) {
        uploadFile(Uri.parse(path), fileName, voiceUrlCallback);
    }
}
