/*
 * Lets a user edit a voice room's name, cover, password switch, announcement and seat mode, then
 * save them in one request. initData fills the form from a LiveRoomInfo passed in the intent. The
 * listeners keep pending values in fields: noticeTitle, noticeContent, password, coverUrl and
 * seatMode. saveRoomSettings checks those fields, sends them through
 * LantaRenManagerModel.updateRoomLiveMsg, and closes the screen when the result is true. onCreate
 * must call initView first, because it creates the model and the adapter that the other setup
 * steps use.
 */
package com.lanrorex.bubble.im.trtcvoiceroom.activity;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.torsavex.manage.api.HabityApi;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.host.bean.UploadFileResponse;
import com.lanrorex.bubble.im.trtcvoiceroom.bean.LiveRoomInfo;
import com.lanrorex.bubble.im.trtcvoiceroom.bean.RoomBackInfo;
import com.lanrorex.bubble.im.trtcvoiceroom.model.LantaRenManagerModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import app.core.AppHelper;
import app.account.api.ApiObserver;
import app.account.api.DownloadCallback;
import app.account.api.UploadRequestBody;
import app.api.BaseActivity;
import app.lantaren.api2.util.ToastUtil;
import app.databinding2.EditSettingsBinding;
import app.dialog.AnnouncementDialog;
import app.dialog.PasswordDialog2;
import app.gift.ImageLoaderEngine;
import app.lantaren.manager.LantaRenManager;
import app.room.seat.RoomBackAdapter;
import app.room.chat.SettingCallback;
import app.main.ui.click.ClickListener;
import base.click.DebouncingClickListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the pending edits as plain fields. Nothing is sent until the save button runs
 * saveRoomSettings.
 */
public class RoomSettingActivity extends BaseActivity {
    EditSettingsBinding binding;
    LantaRenManagerModel managerModel;
    LiveRoomInfo liveRoomInfo;
    private String noticeTitle = "";
    private String noticeContent = "";
    private String roomId;
    /**
     * The item click handler reads the back ID from this list by the clicked position, so it must
     * hold the adapter's items in the same order.
     */
    private List<RoomBackInfo> backInfos = new ArrayList<>();
    RoomBackAdapter backAdapter;
    /**
     * 1 highlights tvContent and any other value highlights tvTitle. The value is sent as a string
     * when saving.
     */
    int seatMode = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to exist before initView, initData and initListeners touch any view.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_room_setting);
        initView();
        initData();
        initListeners();
    }

    @Override
    public String getPageNameInternal() {
        return "房间设置";
    }

    public final void initView() {
        binding.titleView.setTitleText("房间设置");
        binding.titleView.setRightText("保存");
        binding.titleView.setRightTextColor(ColorUtils.getColor(R.color.color_666666));

        // ViewModelProvider(this) scopes the model to this activity's ViewModelStore.
        managerModel = new ViewModelProvider(this).get(LantaRenManagerModel.class);
        // Background choices are laid out three per row.
        binding.rvSettings.setLayoutManager(new GridLayoutManager(AppHelper.getApplication(), 3));
        backAdapter = new RoomBackAdapter(R.layout.item_room_back_select);
        binding.rvSettings.setAdapter(backAdapter);
    }

    public final void initData() {
        // Without this extra, liveRoomInfo and roomId stay null, the form stays blank, and a later
        // save passes the null roomId as it is.
        if (getIntent().hasExtra("liveRoomInfo") && getIntent().getSerializableExtra("liveRoomInfo") != null) {
            liveRoomInfo = (LiveRoomInfo) getIntent().getSerializableExtra("liveRoomInfo");
            roomId = liveRoomInfo.getId();
            if (!ObjectUtils.isEmpty(liveRoomInfo.getRoomName())) {
                binding.etInput.setText(liveRoomInfo.getRoomName());
            }

            if (!ObjectUtils.isEmpty(liveRoomInfo.getCoverPic())) {
                // Seeding coverUrl with the existing cover lets the room save without uploading a
                // new picture.
                coverUrl = liveRoomInfo.getCoverPic();
                showCover(liveRoomInfo.getCoverPic());
            }

            // Only the exact string "1" turns the switch on; null, empty or any other value leaves
            // it off. The password itself is not loaded here, so it stays null until the dialog is
            // used.
            if (!ObjectUtils.isEmpty(liveRoomInfo.getPwdSwitch()) && liveRoomInfo.getPwdSwitch().equals("1")) {
                binding.sbCheckout.setChecked(true);
            } else {
                binding.sbCheckout.setChecked(false);
            }

            if (!ObjectUtils.isEmpty(liveRoomInfo.getNoticeSwitch()) && liveRoomInfo.getNoticeSwitch().equals("1")) {
                binding.sbMale.setChecked(true);
                // The announcement texts are copied only when the switch is on. Otherwise they
                // stay "" and the dialog opens empty.
                noticeTitle = liveRoomInfo.getNoticeTitle();
                noticeContent = liveRoomInfo.getNoticeContent();
            } else {
                binding.sbMale.setChecked(false);
            }

            // The value is kept as read even when it is not 1 or 2. For example, 0 is styled like
            // mode 2 but is saved as "0".
            seatMode = liveRoomInfo.getSeatMode();
            if (seatMode == 1) {
                binding.tvContent.setTextColor(ColorUtils.getColor(R.color.color_333333));
                binding.tvContent.setBackgroundResource(R.drawable.shape_room_mode_select_true);
                binding.tvTitle.setTextColor(ColorUtils.getColor(R.color.color_666666));
                binding.tvTitle.setBackgroundResource(R.drawable.shape_room_mode_select_false);
            } else {
                binding.tvContent.setTextColor(ColorUtils.getColor(R.color.color_666666));
                binding.tvContent.setBackgroundResource(R.drawable.shape_room_mode_select_false);
                binding.tvTitle.setTextColor(ColorUtils.getColor(R.color.color_333333));
                binding.tvTitle.setBackgroundResource(R.drawable.shape_room_mode_select_true);
            }

        }
        // The llOne section is shown only when getMyIdentity() returns 1.
        if (LantaRenManager.getInstance().getMyIdentity() == 1) {
            binding.llOne.setVisibility(View.VISIBLE);
        } else {
            binding.llOne.setVisibility(View.GONE);
        }
    }

    public final void initListeners() {
        binding.titleView.setRightClickListener(v -> saveRoomSettings(v));

        binding.llTwo.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                // The dialog starts with the current texts. Its callback replaces both fields, and
                // they are checked and sent only at save time.
                AnnouncementDialog dialog = new AnnouncementDialog(RoomSettingActivity.this, noticeTitle, noticeContent);
                dialog.setCanceledOnOutside(false);
                dialog.setCancelableFlag(false);
                dialog.setCallback((title, content) -> {
                    noticeTitle = title;
                    noticeContent = content;
                });
                dialog.show();
            }
        });

        binding.sbCheckout.setOnCheckedChangeListener((buttonView, isChecked) ->
        {
            // isPressed() limits this to user taps, so the setChecked calls in initData and in the
            // callbacks below do not reopen the dialog. Turning the switch off does nothing here;
            // saveRoomSettings clears the password instead.
            if (buttonView.isPressed() && isChecked) {
                PasswordDialog2 dialog = new PasswordDialog2(RoomSettingActivity.this);
                dialog.setCanceledOnOutside(true);
                dialog.setCancelableFlag(true);
                dialog.setCallback(new PasswordDialog2.PasswordCallback() {
                    @Override
                    public void onPasswordEntered(String password) {
                        // Re-checking the switch keeps it on after the dialog closes.
                        RoomSettingActivity.this.password = password;
                        binding.sbCheckout.setChecked(true);
                        KeyboardUtils.hideSoftInput(RoomSettingActivity.this);
                    }

                    @Override
                    public void onCancel() {
                        // Cancel keeps the switch on only if a password was entered earlier. On a
                        // first try with no password, the switch flips back off.
                        if (ObjectUtils.isEmpty(password)) {
                            binding.sbCheckout.setChecked(false);
                        } else {
                            binding.sbCheckout.setChecked(true);
                        }
                        KeyboardUtils.hideSoftInput(RoomSettingActivity.this);
                    }
                });
                dialog.show();
            }
        });

        binding.icon.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                // The picker allows one image, crops it square at 720 by 720, and compresses it
                // before returning.
                PictureSelector.create(RoomSettingActivity.this).openGallery(PictureMimeType.ofImage()).isEnableCrop(true).theme(R.style.picture_WeChat_style).imageEngine(ImageLoaderEngine.getInstance())
                        .isCompress(true).compressFocusAlpha(true).minimumCompressSize(1024).cropImageWideHigh(720, 720).withAspectRatio(1, 1).selectionMode(1).rotateEnabled(true).forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Only the first result is used. The local cropped file is shown at once,
                        // before the upload finishes.
                        if (result.size() > 0) {
                            LogUtils.d("LocalMedia", result.get(0).getCutPath());
                            Glide.with(RoomSettingActivity.this).load(result.get(0).getCutPath()).into(binding.icon);

                            // On a successful upload, onCoverSelected stores the returned URL.
                            // Until then coverUrl keeps its old value, so a save made during the
                            // upload sends the previous cover.
                            uploadFile(result.get(0).getCutPath(), new File(result.get(0).getCutPath()).getName(), new SettingCallback(this::onCoverSelected));
                        }
                    }

                    @Override
                    public void onCancel() {

                    }

                    public void onCoverSelected(String coverUrl) {
                        RoomSettingActivity.this.coverUrl = coverUrl;
                    }
                });
            }
        });


        backAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Selection goes by the item's back ID, not its position. The whole list is redrawn so
            // the old highlight clears.
            backAdapter.setSelect(backInfos.get(position).getBackId());
            backAdapter.notifyDataSetChanged();
        });

        binding.tvContent.setOnClickListener(v -> selectFirstSeatMode(v));

        binding.tvTitle.setOnClickListener(v -> selectSecondSeatMode(v));
    }

    /**
     * Holds the remote cover URL, taken from the room info or from a finished upload. If it is
     * empty, saving is blocked.
     */
    public String coverUrl;

    /**
     * Shows a cover in the preview, with the default cover while it loads or when it fails.
     */
    private void showCover(String url) {
        // The upload failure paths also call this to put back the last accepted cover over the
        // local preview.
        Glide.with(this).load(url).placeholder(R.drawable.icon_room_cover_moren).error(R.drawable.icon_room_cover_moren).into(binding.icon);
    }

    /**
     * Stays null until a password is entered in the dialog. It is reset to "" on save when the
     * switch is off.
     */
    public String password;

    private void saveRoomSettings(View v) {
        // The checks run in order, and the first one that fails shows its toast and stops the
        // save. The two announcement checks apply only while the announcement switch is on.
        if(ObjectUtils.isEmpty(binding.etInput.getText())){
            ToastUtil.show("请输入房间名称");
            return;
        }

        if(ObjectUtils.isEmpty(coverUrl)){
            ToastUtil.show("请添加封面");
            return;
        }

        if(binding.sbMale.isChecked() && ObjectUtils.isEmpty(noticeTitle)){
            ToastUtil.show("请点击派对公告输入标题");
            return;
        }

        if(binding.sbMale.isChecked() && ObjectUtils.isEmpty(noticeContent)){
            ToastUtil.show("请点击派对公告输入内容");
            return;
        }

        String roomName = binding.etInput.getText().toString();

        // Clearing it here keeps a password entered earlier from being sent once the switch has
        // been turned off.
        if (!binding.sbCheckout.isChecked()) {
            password = "";
        }
        String pwdSwitch = binding.sbCheckout.isChecked() ? "1" : "0";
        String noticeSwitch = binding.sbMale.isChecked() ? "1" : "0";
        // The result is observed with this activity's lifecycle. The seat mode goes as text, for
        // example 2 becomes "2".
        managerModel.updateRoomLiveMsg(roomId, roomName, coverUrl, password, pwdSwitch, noticeSwitch, noticeTitle, noticeContent, "" + seatMode).observe(this, result -> onSaveResult(result));
    }

    /**
     * Uses the same styling as the non-1 branch of initData, so a reloaded room looks the same as
     * one picked by hand.
     */
    private void selectSecondSeatMode(View view) {
        seatMode = 2;
        binding.tvContent.setTextColor(ColorUtils.getColor(R.color.color_666666));
        binding.tvContent.setBackgroundResource(R.drawable.shape_room_mode_select_false);
        binding.tvTitle.setTextColor(ColorUtils.getColor(R.color.color_333333));
        binding.tvTitle.setBackgroundResource(R.drawable.shape_room_mode_select_true);

    }

    /**
     * Mirrors the seatMode == 1 branch of initData.
     */
    private void selectFirstSeatMode(View view) {
        seatMode = 1;
        binding.tvContent.setTextColor(ColorUtils.getColor(R.color.color_333333));
        binding.tvContent.setBackgroundResource(R.drawable.shape_room_mode_select_true);
        binding.tvTitle.setTextColor(ColorUtils.getColor(R.color.color_666666));
        binding.tvTitle.setBackgroundResource(R.drawable.shape_room_mode_select_false);
    }

    private void onSaveResult(Boolean aBoolean) {
        // Only true shows the toast and closes the screen. False leaves the form open with no
        // message.
        if (aBoolean) {
            ToastUtil.show("设置成功");
            finish();
        }
    }

    public final void uploadFile(String filePath, String fileName, DownloadCallback callback) {

        String bizTag = "ddd";
        // The local path is wrapped in a Uri because HabityApi.upLoadFile takes a Uri.
        Uri fileUri = Uri.parse(filePath);
        HabityApi.upLoadFile(bizTag, fileName, fileUri, new UploadRequestBody.ProgressListener() {
                    @Override
                    public void onProgress(int progress) {

                        // Every progress report calls this with 5000 ms and then passes the
                        // percentage on to the callback.
                        showLoadingForDuration(5000L);

                        Log.d("updateFile", progress + "%");
                        callback.onProgress(progress);

                    }


                    @Override
                    public void onFinish() {
                        // 文件上传完成
                        Log.d("updateFile", "onFinish");
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ApiResponse<UploadFileResponse>>(null) {

                    @Override
                    public void onError(@NonNull ApiException e) {
                        // If the upload fails, the preview goes back to the last accepted
                        // coverUrl, for example the room's existing cover.
                        dismissLoading();
                        showCover(coverUrl);
                    }

                    @Override
                    public void onResult(@NonNull ApiResponse<UploadFileResponse> response) {
                        // The returned URL reaches coverUrl only through the callback. A response
                        // without data puts back the previous cover, and the loading view is
                        // dismissed in both branches.
                        if (response.isSucceedWithData()) {
                            Log.d("updateFile", response.getData().getUrl());
                            callback.onSuccess(response.getData().getUrl());
                        } else {
                            showCover(coverUrl);
                        }
                        dismissLoading();
                    }

                });
    }

    /**
     * Upload of the room cover picked in this screen.
     */
    public static final class LoadTask {
        /**
         * The private constructor prevents instances, so the class only holds the ResultHandler
         * interface.
         */
        private LoadTask() {
        }

        /**
         * Takes the URL of the uploaded cover.
         */
        public interface ResultHandler {
            void handleResult(String result);
        }
    }
}
