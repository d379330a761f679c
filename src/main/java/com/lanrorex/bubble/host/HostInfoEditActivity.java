/*
 * Lets a host edit their profile. onCreate inflates the layout, wires the click handlers in
 * initView and builds the horizontal picture list. It then observes the shared user-detail
 * LiveData and copies each successful result into the views and the URL fields. Picking an avatar
 * or a video, or recording a voice clip, uploads the file at once, and each upload callback writes
 * the resulting URL into avatarPath, videoUrl, videoCoverUrl or voiceUrl. saveProfile later reads
 * the views and those fields into a new UserDetailInfo and sends it with the adapter's images,
 * finishing the activity only when the update reports true.
 */
package com.lanrorex.bubble.host;

import android.Manifest;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.lanrorex.basebiz.account.bean.UserDetailInfo;
import com.lanrorex.bubble.biz.user.UserDetailInfoModel;
import com.lanrorex.bubble.core.view.CommonTitleBar;
import com.lanrorex.bubble.host.bean.UploadImageBean;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lzx.starrysky.SongInfo;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import app.account.api.DownloadCallback;
import app.util.ToastUtils2;
import base.click.DebouncingClickListener;
import app.route.Navigator;
import app.log.UserInfoManager;
import app.databinding2.ProfileEditBinding3;
import app.host.skill.adapter.UploadImageAdapter;
import app.im.login.ImLoginManager;
import app.track.SongInfoUtils;
import app.track.VideoFrameExtractor;
import app.profile.edit.ProfileEditBase;
import app.profile.edit.UploadCallbackAdapter;
import app.gift.AudioRecordManager;
import app.gift.ImageLoaderEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class HostInfoEditActivity extends ProfileEditBase {


    /**
     * Set in onCreate before initView runs; every handler and fillUserInfo reach the views through
     * it, so it must exist first.
     */
    public ProfileEditBinding3 binding;
    public UserDetailInfoModel userModel;
    /**
     * Built in setupPictureList; fillUserInfo replaces its images from the server's comma list and
     * saveProfile sends getImages() alongside the profile.
     */
    public UploadImageAdapter pictureAdapter;
    /**
     * Intro-video cover URL: set from the server in fillUserInfo, or by the cover upload that only
     * starts after the video upload succeeds; set to an empty string when the video is removed.
     */
    public String videoCoverUrl;
    /**
     * Remote video URL sent on save: the server value after loading, the upload result after
     * picking, or an empty string after the remove action.
     */
    public String videoUrl;
    /**
     * Voice URL sent on save; the recording upload callback is the only place that assigns it.
     */
    public String voiceUrl;
    /**
     * Created once in initView; both record buttons call closeDialog(true) on it after the audio
     * permission is granted.
     */
    public AudioRecordManager recordDialog;
    /**
     * Set when a video is picked and cleared again if the size check rejects it. The divider click
     * plays this local file in preference to videoUrl.
     */
    public String videoPath;//视频本地地址

    @Override
    public String getPageNameInternal() {
        return "主播个人资料修改页";
    }

    /**
     * Only wires handlers and reads no profile data, so the views stay empty until observeUserInfo
     * delivers a value.
     */
    public final void initView() {

        CommonTitleBar titleBar = binding.titleBar;
        titleBar.setTitleText("编辑资料");
        titleBar.setRightText("保存");
        titleBar.setOnRightClickListener(new DebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                saveProfile();
            }


        });


        // tvJob, ivClose and tvBirthday all call pickBirthday with tvJob and tvCity; saveProfile
        // later reads the birthday from tvJob and the constellation from tvCity.
        binding.tvJob.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                pickBirthday(binding.tvJob, binding.tvCity);
            }
        });
        binding.ivClose.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                pickBirthday(binding.tvJob, binding.tvCity);
            }
        });
        binding.tvBirthday.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                pickBirthday(binding.tvJob, binding.tvCity);
            }
        });
        bindCounter(binding.inputName,binding.tvIntroductionCount);

        // One listener shared by the avatar image and tvNick. The gallery allows a single image,
        // cropped square to 720 by 720 and compressed.
        DebouncingClickListener avatarClickListener = new DebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                PictureSelector.create(HostInfoEditActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .isEnableCrop(true)
                        .theme(com.lanrorex.bubble.R.style.picture_WeChat_style)
                        .imageEngine(ImageLoaderEngine.getInstance())
                        .isCompress(true)//是否压缩
                        .isGif(true)
                        .compressFocusAlpha(true)
                        .minimumCompressSize(1024)//小于1024k
                        .cropImageWideHigh(720, 720)
                        .withAspectRatio(1, 1)
                        .selectionMode(PictureConfig.SINGLE)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                if(result.size()>0){
                                    LocalMedia res=result.get(0);
                                    // When the user cropped, getCutPath holds the cropped file;
                                    // otherwise the original path is used for both the upload and
                                    // the preview.
                                    String filePath=res.isCut()?res.getCutPath():res.getPath();
                                    LogUtils.d("LocalMedia",res.isCut()+":dddd");

                                    // avatarPath changes only when the upload callback fires,
                                    // while the preview below loads the local file right away; a
                                    // save before the callback sends the previous avatarPath.
                                    uploadLocalFile(filePath, res.getFileName(), new UploadCallbackAdapter(uploadedPath -> avatarPath = uploadedPath));
                                    Glide.with(binding.avatarImage).load(filePath)
                                            .into(binding.avatarImage);
                                }

                            }

                            @Override
                            public void onCancel() {
                            }
                        });
            }
        };
        binding.avatarImage.setOnClickListener(avatarClickListener);
        binding.tvNick.setOnClickListener(avatarClickListener);

        binding.tvSign.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                // Video picker: single pick, gallery only, clips of 5 to 15 seconds. The size
                // check and the upload both happen in onResult.
                PictureSelector.create(HostInfoEditActivity.this)
                        .openGallery(PictureMimeType.ofVideo())
                        .isEnableCrop(true)

                        .theme(com.lanrorex.bubble.R.style.picture_WeChat_style)
                        .imageEngine(ImageLoaderEngine.getInstance())
                        .isCompress(true)//是否压缩
                        .isCamera(false)
                        .videoMaxSecond(15)
                        .videoMinSecond(5)
                        .selectionMode(PictureConfig.SINGLE)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {

                            @Override
                            public void onResult(List<LocalMedia> result) {
                                if(result.size()>0){
                                    // Stored before the size check so the divider can play the
                                    // local file; it is reset to null whenever the check rejects
                                    // the file.
                                    videoPath=result.get(0).getPath();
                                    //验证视频大小
                                    Uri videoUri=Uri.parse(videoPath);
                                    // content URIs are turned into a File through UriUtils, and
                                    // anything else is treated as a plain path. The limit is 10 *
                                    // 1024 * 1024 = 10485760 bytes. A 12 MB file (12582912 bytes)
                                    // is rejected with a toast and nothing is uploaded, while a
                                    // file of exactly 10485760 bytes passes.
                                    if(ObjectUtils.isNotEmpty(videoUri.getScheme()) &&  videoUri.getScheme().startsWith("content")) {
                                        File file = UriUtils.uri2File(videoUri);
                                        if (file.length() > 10 * 1024 * 1024) {
                                            videoPath=null;
                                            ToastUtils.showShort("请选择小于10M的视频！");
                                            return;
                                        }
                                    }else{
                                        File file=new File(videoPath);
                                        if (file.length() > 10 * 1024 * 1024) {
                                            videoPath=null;
                                            ToastUtils.showShort("请选择小于10M的视频！");
                                            return;
                                        }
                                    }
                                    LogUtils.d("VideoUtil",result.get(0).getPath());
                                    // The first frame becomes the cover. It is saved as a PNG
                                    // under a random name in the cache's pic folder so it can be
                                    // uploaded as a file later.
                                    Bitmap firstBitmap= VideoFrameExtractor.extractFrame(HostInfoEditActivity.this,Uri.parse(result.get(0).getPath()));
                                    //获取文件路径
                                    String coverPath=PathUtils.getInternalAppCachePath() +"/pic/"+ UUID.randomUUID() + ".png";
                                    ImageUtils.save(firstBitmap,coverPath, Bitmap.CompressFormat.PNG);
                                    // The video is uploaded under a fresh random .mp4 name,
                                    // unrelated to the cover's name. Only on success is videoUrl
                                    // set, the cover shown and the cover upload started. So
                                    // videoCoverUrl is set after videoUrl, and it keeps its old
                                    // value if the video upload fails.
                                    uploadLocalFile(result.get(0).getPath(), UUID.randomUUID() + ".mp4", new DownloadCallback() {
                                        @Override
                                        public void onSuccess(String url) {
                                            ToastUtils.showShort("上传视频成功！");
                                            videoUrl = url;
                                            binding.tvSign.setVisibility(View.INVISIBLE);
                                            binding.groupEmpty.setVisibility(View.VISIBLE);
                                            // The preview shows the in-memory frame rather than
                                            // the uploaded copy.
                                            Glide.with(binding.ivCover).load(firstBitmap)
                                                    .into(binding.ivCover);
                                            uploadRemoteFile(coverPath, new File(coverPath).getName(), new UploadCallbackAdapter(coverUrl -> videoCoverUrl = coverUrl));
                                        }

                                        @Override
                                        public void onError() {
                                            ToastUtils.showShort("上传视频失败！");
                                        }

                                        @Override
                                        public void onProgress(int progress) {
                                        }
                                    });
                                }

                            }

                            @Override
                            public void onCancel() {

                            }
                        });


            }
        });
        // Removes the video: restores the empty-state view and sets both URLs to empty strings,
        // which is what saveProfile then sends.
        binding.ivBadge.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                binding.tvSign.setVisibility(View.VISIBLE);
                binding.groupEmpty.setVisibility(View.GONE);
                videoUrl="";
                videoCoverUrl="";
            }
        });
        binding.divider.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                // Plays the local file picked in this session when there is one, else the remote
                // videoUrl. After a fresh load videoPath is null, so the server URL plays.
                String videoPlayUrl=ObjectUtils.isEmpty(videoPath)?videoUrl:videoPath;
                Navigator.playVideo(videoPlayUrl,"视频介绍",true,true,binding.ivCover);


            }
        });
         // The recorder callback shows the voice player with the local file at once and then
         // uploads it; songId and songUrl are both the local path.
         recordDialog = new AudioRecordManager(this, new AudioRecordManager.RecordCallback() {
            @Override
            public void onRecordSaved(String filePath, long durationMillis) {
                LogUtils.d("DialogBottomAudioRecord", filePath);
                binding.groupVoice.setVisibility(View.VISIBLE);
                binding.groupInput.setVisibility(View.GONE);
                SongInfo songInfo = new SongInfo();
                songInfo.setSongId(filePath);
                songInfo.setSongUrl(filePath);
                songInfo.setDuration(durationMillis);
                binding.voicePlayer.setSongInfo(songInfo);

                // The duration is appended to the uploaded path: for path P and an 8000 ms
                // recording, voiceUrl becomes P?time=8000.
                uploadLocalFile(filePath, new File(filePath).getName(), new UploadCallbackAdapter(voicePath -> voiceUrl = voicePath + "?time=" + durationMillis));
            }

            @Override
            public void onRecordCanceled() {

            }

        });


        binding.tvSave.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                // tvSave and ivMore both ask for RECORD_AUDIO first; closeDialog(true) runs only
                // when it is granted, and a denial just shows a toast.
                PermissionUtils.permission(Manifest.permission.RECORD_AUDIO).callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        recordDialog.closeDialog(true);
                    }

                    @Override
                    public void onDenied() {
                        ToastUtils.showShort("抱歉，没有录音权限无法进行录音。");
                    }
                }).request();
            }
        });
        binding.ivMore.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                PermissionUtils.permission(Manifest.permission.RECORD_AUDIO).callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        recordDialog.closeDialog(true);
                    }

                    @Override
                    public void onDenied() {
                        ToastUtils.showShort("抱歉，没有录音权限无法进行录音。");
                    }
                }).request();
            }
        });

        // tvTitle, tvSubtitle and ivSend all call pickRegion with tvTitle, which saveProfile reads
        // as the address.
        binding.tvTitle.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                pickRegion(binding.tvTitle);
            }
        });
        binding.tvSubtitle.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                pickRegion(binding.tvTitle);
            }
        });
        binding.ivSend.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                pickRegion(binding.tvTitle);
            }
        });

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView. setupPictureList must run before observeUserInfo
        // because fillUserInfo calls setImages on pictureAdapter.
        binding = DataBindingUtil.setContentView(this, com.lanrorex.bubble.R.layout.activity_host_info_edit);
        // Releases any video still held by the GSY player manager as this screen opens.
        GSYVideoManager.releaseAllVideos();
        userModel = new UserDetailInfoModel();
        initView();
        setupPictureList();
        observeUserInfo();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposed here so the model's lifetime ends with the activity.
        if (userModel != null) {
            userModel.dispose();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Copies server values into the views and into avatarPath, videoUrl and videoCoverUrl, so
     * saving without edits sends those values back.
     */
    public final void fillUserInfo(UserDetailInfo userInfo) {


        avatarPath=userInfo.getProfilePhotoUrl();
        Glide.with(this).load(userInfo.getProfilePhotoUrl())
                .placeholder(R.drawable.default_user_icon)
                .error(R.drawable.default_user_icon)
                .into(binding.avatarImage);
        //展示视频封面配置
        if(ObjectUtils.isEmpty(userInfo.getShowVideoUrl())){
            binding.groupEmpty.setVisibility(View.GONE);
            binding.tvSign.setVisibility(View.VISIBLE);
        }else{
            videoCoverUrl=userInfo.getVideoCoverUrl();
            videoUrl=userInfo.getShowVideoUrl();
            binding.groupEmpty.setVisibility(View.VISIBLE);
            binding.tvSign.setVisibility(View.INVISIBLE);

            Glide.with(this).load(userInfo.getVideoCoverUrl())
                    .into(binding.ivCover);
        }
        //展示图册配置
        if(!ObjectUtils.isEmpty(userInfo.getShowPictureUrl())){
            List<UploadImageBean> itemList=new ArrayList<>();
            // Pictures arrive as one comma-separated string: "a,b" becomes two UploadImageBean
            // items, each built with null and 1 plus its URL. An empty value leaves the adapter
            // untouched.
            String[] urls=userInfo.getShowPictureUrl().split(",");
            for(String url:urls){
                itemList.add(new UploadImageBean(null,1,url));
            }
            pictureAdapter.setImages(itemList);
        }
        //语音介绍
        if(!ObjectUtils.isEmpty(userInfo.getVoiceUrl())){

            binding.groupInput.setVisibility(View.GONE);
            binding.groupVoice.setVisibility(View.VISIBLE);

            // The player gets a SongInfo built from the remote URL; voiceUrl itself is not
            // assigned here.
            binding.voicePlayer.setSongInfo(SongInfoUtils.buildSongInfo(userInfo.getVoiceUrl()));
        }else{
            binding.groupInput.setVisibility(View.VISIBLE);
            binding.groupVoice.setVisibility(View.GONE);

        }


        //昵称
        binding.inputSign.setText(userInfo.getNickname());

        //生日：
        binding.tvJob.setText(userInfo.getBirthday());

        //性别：1男 2女 0未设置
        if(!ObjectUtils.isEmpty(userInfo.getSex())&&!"0".equals(userInfo.getSex())){
            binding.tvGender.setText("1".equals(userInfo.getSex())?"男":"女");
        }else{
            binding.tvGender.setText("请选择");
            binding.tvGender.setOnClickListener(new DebouncingClickListener() {
                @Override
                public void onDebouncingClick(View v) {
                    pickGender(binding.tvGender);
                }
            });
            binding.tvCountHint.setOnClickListener(new DebouncingClickListener() {
                @Override
                public void onDebouncingClick(View v) {
                    pickGender(binding.tvGender);
                }
            });
            binding.ivGenderArrow.setOnClickListener(new DebouncingClickListener() {
                @Override
                public void onDebouncingClick(View v) {
                    pickGender(binding.tvGender);
                }
            });
        }

        // Constellation goes into tvCity, the same view handed to pickBirthday.
        binding.tvCity.setText(userInfo.getConstellation());
        binding.tvTitle.setText(userInfo.getAddress());
        binding.inputExtra.setText(userInfo.getWxId());

        binding.inputName.setText(userInfo.getIntroduction());



    }


    /**
     * Shows loading for 5000 ms, then fills the form on each LiveData value for which
     * UserInfoManager reports success. Loading is dismissed on every value, success or not. With
     * this activity as the lifecycle owner, delivery stops once it is destroyed.
     */
    public final void observeUserInfo() {
        showLoadingForDuration(5000L);
        UserInfoManager.getInstance().getDetailInfoLiveData().observe(this, new Observer<UserDetailInfo>() {
            @Override
            public void onChanged(UserDetailInfo userDetailInfo) {
                if (UserInfoManager.getInstance().isSuccess()) {
                    fillUserInfo(userDetailInfo);
                }
                dismissLoading();
            }
        });


    }

    /**
     * The same horizontal LinearLayoutManager goes to both the RecyclerView and the adapter;
     * tvIdLabel is passed to the adapter as well.
     */
    public final void setupPictureList() {
        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.recyclerTags.setLayoutManager(llm);
        pictureAdapter = new UploadImageAdapter(this, binding.tvIdLabel);
        pictureAdapter.setLayoutManager(llm);
        binding.recyclerTags.setAdapter(pictureAdapter);


    }


    /**
     * Builds a fresh UserDetailInfo from the views and URL fields, so any field not set here is
     * sent at its default. An empty nickname stops the save with a toast before anything is sent.
     */
    public final void saveProfile() {
        showLoadingForDuration(5000L);
        UserDetailInfo updateInfo = new UserDetailInfo();
        //昵称
        updateInfo.setNickname(binding.inputSign.getText().toString());
        if(ObjectUtils.isEmpty(updateInfo.getNickname())){
            ToastUtils2.showShortToast("昵称不能为空！");
            return;
        }
        //生日：
        updateInfo.setBirthday(binding.tvJob.getText().toString());
        //性别：1男 2女 0未设置
        updateInfo.setSex(Integer.toString(gender));
        updateInfo.setConstellation(binding.tvCity.getText().toString());

        //个人简介
        updateInfo.setIntroduction(binding.inputName.getText().toString());

        //联系方式
        updateInfo.setWxId(binding.inputExtra.getText().toString());

        updateInfo.setAddress(binding.tvTitle.getText().toString());

        updateInfo.setProfilePhotoUrl(avatarPath);
        updateInfo.setVoiceUrl(voiceUrl);
        updateInfo.setShowVideoUrl(videoUrl);
        updateInfo.setVideoCoverUrl(videoCoverUrl);
        // Only a true result syncs the IM profile, shows the success toast, clears loading and
        // finishes. A false result leaves the screen open and does nothing here.
        UserInfoManager.getInstance().updateHostInfo(updateInfo, pictureAdapter.getImages()).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean ok) {
                if (ok) {
                    // A null avatar URL goes to the IM profile as an empty string.
                    ImLoginManager.updateSelfProfile(updateInfo.getProfilePhotoUrl()==null?"":updateInfo.getProfilePhotoUrl(),
                            binding.inputSign.getText().toString()
                    );
                    ToastUtils.showShort("资料保存成功！");
                    dismissLoading();
                    finish();
                }
            }
        });


    }
}
