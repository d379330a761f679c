/*
 * Shared base for profile editing screens: it opens pickers for avatar, region, gender and
 * birthday and writes each choice into the given views, caps a signature field at 50 characters,
 * uploads files and saves the profile. An avatar pick flows from PictureSelector through
 * uploadLocalFile and an UploadCallbackAdapter back into avatarPath, and pickGender fills gender,
 * so subclasses read these two fields when building the profile they pass to saveProfile. Saving
 * waits on UserInfoManager's LiveData, then updates the IM profile and either runs the callback or
 * finishes the activity.
 */
package app.profile.edit;

import android.net.Uri;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import cn.torsavex.manage.api.HabityApi;
import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.SinglePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.annimon.stream.Stream;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.lanrorex.basebiz.account.bean.UserDetailInfo;
import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.host.bean.UploadFileResponse;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import app.account.api.ApiObserver;
import app.account.api.DownloadCallback;
import app.account.api.UploadRequestBody;
import app.address.picker.AddressLoadTask;
import app.api.BaseActivity;
import app.im.login.ImLoginManager;
import app.log.UserInfoManager;
import app.gift.ImageLoaderEngine;
import app.client.main.base.util.time.format.DateFormatter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.Calendar;
import java.util.List;

/**
 * 公共Activity基类
 */
public abstract class ProfileEditBase extends BaseActivity {

    /**
     * 0 until pickGender runs; then index + 1, so 1 for "男" and 2 for "女".
     */
    public int gender = 0;
    /**
     * Null until an avatar upload succeeds; then it holds the string uploadFile hands to
     * onSuccess, which is the URL from the upload response.
     */
    public String avatarPath;

    /**
     * 上传文件回调
     */
    protected interface UploadListener {
        /**
         * Receives the value uploadFile passes to DownloadCallback.onSuccess, the uploaded file's
         * URL rather than the local name.
         */
        void onSuccess(@NonNull String filename);
    }

    /**
     * 选择头像并上传
     */
    public void pickAvatar(ImageView avatar) {
        // Same flow with nothing run after the upload starts.
        pickAvatarWithCallback(avatar, null);
    }

    /**
     * 选择头像并上传，上传开始后执行回调
     */
    public void pickAvatarWithCallback(ImageView avatar, @Nullable Runnable callback) {
        // One gallery image, cropped square at 720 by 720 and compressed, so getCutPath below
        // refers to the cropped file.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .isEnableCrop(true)
                .theme(R.style.picture_WeChat_style)
                .imageEngine(ImageLoaderEngine.getInstance())
                .isCompress(true)
                .compressFocusAlpha(true)
                .minimumCompressSize(1024)
                .cropImageWideHigh(720, 720)
                .withAspectRatio(1, 1)
                .selectionMode(PictureConfig.SINGLE)
                .forResult(new OnResultCallbackListener<LocalMedia>() {

                    private void setAvatarPath(String avatarPath) {
                        ProfileEditBase.this.avatarPath = avatarPath;
                    }

                    // Not a picker callback; it matches UploadListener and is handed over as
                    // this::onSuccess so a finished upload stores avatarPath.
                    public void onSuccess(String filename) {
                        setAvatarPath(filename);
                    }

                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // An empty result is ignored; only the first item is ever used.
                        if (result.size() > 0) {
                            LogUtils.d("LocalMedia", result.get(0).getCutPath());
                            // The preview shows the local crop at once, before the upload
                            // finishes, and stays even if the upload fails.
                            Glide.with(avatar).load(result.get(0).getCutPath()).into(avatar);
                            String cutPath = result.get(0).getCutPath();
                            uploadLocalFile(cutPath, new File(cutPath).getName(), new UploadCallbackAdapter(this::onSuccess));
                            // Runs right after the upload is started, not when it completes.
                            if (callback != null) {
                                callback.run();
                            }
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * 绑定个性签名输入框的字数更新
     *
     * @param signature    签名输入框
     * @param signatureCnt 签名计数显示控件
     */
    public void bindCounter(EditText signature, TextView signatureCnt) {
        signature.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole field rather than the changed span, so pasted text counts too.
                Editable editable = signature.getText();
                int len = editable.length();
                // The counter first shows the length before truncation, such as 51/50, and the
                // nested change from setText below rewrites it as 50/50.
                signatureCnt.setText(len + "/50");
                int selEndIndex;
                if (len > 50) {
                    ToastUtils.showShort("超出字数限制");
                    // The cursor is saved before setText, which replaces the text and resets the
                    // selection.
                    selEndIndex = Selection.getSelectionEnd(editable);
                    // Keeps the first 50 characters; setText fires this watcher again with length
                    // 50, which skips this branch, so it does not loop.
                    String newStr = editable.toString().substring(0, 50);
                    signature.setText(newStr);
                    editable = signature.getText();

                    //新字符串的长度
                    int newLen = editable.length();
                    //旧光标位置超过字符串长度
                    if (selEndIndex > newLen) {
                        // Example: typing at the end up to 51 characters saves an end of 51,
                        // clamped to 50; a paste ending at position 20 keeps the cursor at 20.
                        selEndIndex = editable.length();
                    }
                    //设置新光标所在的位置
                    Selection.setSelection(editable, selEndIndex);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 地区设置
     */
    public void pickRegion(TextView addressTv) {
        // Loads address data asynchronously and offers province and city only.
        AddressLoadTask task = new AddressLoadTask(this);
        task.setHideCounty(true);//是否隐藏县级地址
        //异步回调
        task.setListener(new AddressLoadTask.AddressLoadListener() {
            @Override
            public void onNoAddressData() {
                ToastUtils.showShort("数据初始化失败");
            }

            @Override
            public void onAddressPicked(Province province, City city, County county) {
                // When province and city share a name, or the province is "其他", only the city is
                // shown; otherwise both names are joined with no separator, so "北京市" with "北京市"
                // shows "北京市".
                if (province.getAreaName().equals(city.getAreaName()) || "其他".equals(province.getAreaName())) {
                    addressTv.setText(city.getAreaName());
                } else {
                    addressTv.setText(province.getAreaName() + city.getAreaName());
                }
            }
        });

        //执行异步任务
        task.execute("北京市", "北京市");
    }

    /**
     * 性别选择
     */
    public void pickGender(TextView genderTv) {
        List<String> list = Stream.of("男", "女").toList();
        SinglePicker<String> picker = new SinglePicker<>(ProfileEditBase.this, list);
        picker.setCanceledOnTouchOutside(false);
        // Preselects index 1, "女"; gender only changes when an item is actually picked.
        picker.setSelectedIndex(1);
        picker.setCycleDisable(true);
        picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                gender = index + 1;
                genderTv.setText(item);
            }
        });
        picker.show();
    }

    /**
     * 生日选择，最晚可选日期为18年前的今天
     */
    public void pickBirthday(TextView birthdayTv, TextView ageTv) {
        Calendar nowCalender = Calendar.getInstance();
        DatePicker picker = new DatePicker(ProfileEditBase.this);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(ProfileEditBase.this, 10));
        // These are read before the calendar moves back a day below, so the range ends on today's
        // date 18 years back; MONTH gets + 1 because Calendar months start at 0 while the picker
        // takes 1 to 12.
        final int year = nowCalender.get(Calendar.YEAR) - 18;
        final int month = nowCalender.get(Calendar.MONTH) + 1;
        final int day = nowCalender.get(Calendar.DATE);
        picker.setRangeEnd(year, month, day);//结束时间
        picker.setRangeStart(1900, 1, 1);//开始
        // The preselected date keeps the year computed above but takes month and day from
        // yesterday, one day before the latest allowed date.
        nowCalender.add(Calendar.DAY_OF_YEAR, -1);
        picker.setSelectedItem(year, nowCalender.get(Calendar.MONTH) + 1, nowCalender.get(Calendar.DATE));//18年前的前一天
        picker.setResetWhileWheel(false);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {

            @Override
            public void onDatePicked(String year, String month, String day) {
                // The age text is whatever DateFormatter.formatMonthDay derives from month and day
                // alone; the picked year plays no part.
                String age = DateFormatter.formatMonthDay(Integer.parseInt(month), Integer.parseInt(day));
                // ageTv may be null, in which case only the birthday text is set.
                if (ObjectUtils.isNotEmpty(ageTv)) {
                    ageTv.setText(age);
                }
                // Written as the picker's own strings joined by "-", without reformatting.
                birthdayTv.setText(year + "-" + month + "-" + day);
            }
        });
        picker.setOnWheelListener(new DatePicker.OnWheelListener() {
            @Override
            public void onYearWheeled(int index, String year) {
                // Each wheel callback builds the title from the changed wheel's new value plus the
                // picker's current values for the other two.
                picker.setTitleText(year + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay());

            }

            @Override
            public void onMonthWheeled(int index, String month) {
                picker.setTitleText(picker.getSelectedYear() + "-" + month + "-" + picker.getSelectedDay());
            }

            @Override
            public void onDayWheeled(int index, String day) {
                picker.setTitleText(picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + day);
            }
        });
        picker.show();
    }

    /**
     * 文件上传
     *
     * @param uri                文件URI
     * @param filename           文件名
     * @param downCallback       回调
     * @param showLoadingOnStart 是否显示上传对话框
     */
    public void uploadFile(Uri uri, String filename, DownloadCallback downCallback, boolean showLoadingOnStart) {
        // When enabled, the loading view shows for at most 30000 ms and is dismissed when a result
        // or error arrives.
        if (showLoadingOnStart)
            showLoadingForDuration(30000);
        HabityApi.upLoadFile("ddd", filename, uri, new UploadRequestBody.ProgressListener() {
                    @Override
                    public void onProgress(int percentage) {
                        Log.d("updateFile", percentage + "%");
                        // Each percentage is logged and passed straight to the callback.
                        downCallback.onProgress(percentage);
                    }

                    @Override
                    public void onFinish() {
                        Log.d("updateFile", "onFinish");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ApiResponse<UploadFileResponse>>(null) {
                    @Override
                    public void onError(@NonNull ApiException e) {
                        // Runs on the main thread through observeOn, as onResult does; the
                        // callback hears the error before the loading view is dismissed.
                        downCallback.onError();
                        if (showLoadingOnStart)
                            dismissLoading();
                    }

                    @Override
                    public void onResult(@NonNull ApiResponse<UploadFileResponse> response) {
                        // A response that is not a success with data calls neither onSuccess nor
                        // onError, so the caller gets no result for it; the loading view is
                        // dismissed either way.
                        if (response.isSucceedWithData()) {
                            Log.d("updateFile", response.getData().getUrl());
                            downCallback.onSuccess(response.getData().getUrl());
                        }
                        if (showLoadingOnStart)
                            dismissLoading();
                    }
                });
    }

    /**
     * 本地上传，显示上传对话框
     *
     * @param localFile      本地文件路径
     * @param filename       文件名
     * @param downCallback   回调
     */
    public void uploadLocalFile(String localFile, String filename, DownloadCallback downCallback) {
        // Treats a local path as a Uri and shows the loading view.
        uploadFile(Uri.parse(localFile), filename, downCallback,true);
    }

    /**
     * 上传文件，不显示上传对话框
     *
     * @param remoteFile     文件地址
     * @param filename       文件名
     * @param downCallback   回调
     */
    public void uploadRemoteFile(String remoteFile, String filename, DownloadCallback downCallback) {
        // Same upload with no loading view.
        uploadFile(Uri.parse(remoteFile), filename, downCallback, false);
    }

    /**
     * 保存用户资料
     */
    public void saveProfile(UserDetailInfo userInfo) {
        saveProfileWithCallback(userInfo, null);
    }

    /**
     * 保存用户资料，成功后执行回调，无回调时关闭页面
     */
    public void saveProfileWithCallback(UserDetailInfo userInfo, @Nullable Runnable callback) {
        // A null profile is dropped with no loading view and no callback.
        if (userInfo == null) {
            return;
        }

        // Loading view capped at 5000 ms.
        showLoadingForDuration(5000);
        LiveData<Boolean> miniUser = UserInfoManager.getInstance().updateUserInfo(userInfo);

        // Observed with this activity as owner, so the result is not delivered once the activity
        // is destroyed.
        miniUser.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    ToastUtils.showShort("资料保存成功！");
                    // 更新IM资料
                    ImLoginManager.updateSelfProfile(userInfo.getProfilePhotoUrl() == null ? "" : userInfo.getProfilePhotoUrl(), userInfo.getNickname());

                    // 关闭等待动画
                    dismissLoading();
                    // With no callback the activity closes, which is what plain saveProfile relies
                    // on.
                    if (callback != null) {
                        callback.run();
                    } else {
                        finish();
                    }

                } else {
                    // A failed save only hides the loading view; no message is shown here.
                    dismissLoading();
                }
            }
        });
    }
}
