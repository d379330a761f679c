/*
 * Shows the signed-in host's own profile in a simpler layout: photo, introduction, voice clip, a
 * multi-line personal info text, a banner and a four-column grid of received gifts. onCreate binds
 * the layout, and setupListeners wires the buttons and the gift grid. Each onResume enables banner
 * video, fetches the gifts over an RxJava call and attaches one reused observer to
 * UserInfoManager's detail LiveData, whose successful emissions run refreshUserInfo. onPause turns
 * banner video off again.
 */
package com.lanrorex.bubble.host;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.torsavex.manage.api.HabityApi;

import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.lanrorex.basebiz.account.bean.UserDetailInfo;
import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.bubble.host.bean.GiftItem;
import com.lanrorex.bubble.user.bean.HostBannerBean;
import com.lanrorex.bubble.user.home.bean.AnchorGiftBean;

import app.core.AppHelper;
import app.account.AccountManager;
import app.account.api.ApiObserver;
import app.route.Navigator;
import app.log.UserInfoManager;
import app.databinding2.HostDetailsBaseBinding;
import app.ui.adapter.GiftAdapter;
import app.api.BaseActivity;
import app.track.SongInfoUtils;
import base.click.DebouncingClickListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class HostMeInfoActivity2 extends BaseActivity {

    /**
     * Null until onCreate; setupListeners and every refresh depend on it.
     */
    public HostDetailsBaseBinding binding;
    public GiftAdapter giftAdapter;
    private Observer<UserDetailInfo> detailInfoObserver;

    public final void setupListeners() {
        binding.ivBack.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                finish();
            }
        });

        binding.imageEdit.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                Navigator.openHostInfoEdit();
            }
        });

        // The grid always uses four columns, however many gifts arrive.
        binding.recycleReceiveGifts.setLayoutManager(new GridLayoutManager(AppHelper.getApplication(), 4));
        giftAdapter = new GiftAdapter(com.lanrorex.bubble.R.layout.item_host_gift, false);
        binding.recycleReceiveGifts.setAdapter(giftAdapter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, com.lanrorex.bubble.R.layout.activity_host_me_info2);
        setupListeners();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Video playback is allowed only while the activity is resumed; onResume turns it back on.
        binding.banner.setCanPlayVideo(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.banner.setCanPlayVideo(true);

        loadAnchorGifts();
        // Created once; LiveData ignores a repeat observe with the same observer and owner, so
        // resumes don't stack callbacks.
        if (detailInfoObserver == null) {
            detailInfoObserver = new Observer<UserDetailInfo>() {
                @Override
                public void onChanged(UserDetailInfo userDetailInfo) {
                    if (UserInfoManager.getInstance().isSuccess()) {
                        refreshUserInfo(userDetailInfo);
                    }
                }
            };
        }
        UserInfoManager.getInstance().getDetailInfoLiveData().observe(this, detailInfoObserver);
    }

    public final void refreshUserInfo(UserDetailInfo userInfo) {
        // The default icon shows while the photo loads and whenever it fails to load.
        Glide.with(this)
                .load(userInfo.getProfilePhotoUrl())
                .placeholder(R.drawable.default_user_icon)
                .error(R.drawable.default_user_icon)
                .into(binding.imgHostPhoto);
        binding.textHostIntroduction.setText(!ObjectUtils.isEmpty(userInfo.getIntroduction()) ? userInfo.getIntroduction() : getString(com.lanrorex.bubble.R.string.personal_signature_default));
        binding.textUserId.setText("ID:" + userInfo.getId());
        binding.voicePlayWgt.setSongInfo(SongInfoUtils.buildSongInfo(userInfo.getVoiceUrl()));
        binding.tvHostName.setText(userInfo.getNickname());

        // For the sex text, "1" gives 男 and any other non-empty value except "0" gives 女; an empty
        // value or "0" leaves it blank.
        String sex = "";
        if (ObjectUtils.isNotEmpty(userInfo.getSex())
                && !"0".equals(userInfo.getSex())) {
            sex = "1".equals(userInfo.getSex()) ? "男" : "女";
        }
        String age = userInfo.getAge();
        String constellation = userInfo.getConstellation();
        String address = userInfo.getAddress();
        String wxId = userInfo.getWxId();
        // Five labelled lines joined by newlines, in this order: age, sex, constellation, region,
        // WeChat id.
        binding.textHostPersonalInfo.setText(new StringBuilder()
                .append("年龄：").append(age).append("\n")
                .append("性别：").append(sex).append("\n")
                .append("星座：").append(constellation).append("\n")
                .append("来自：").append(address).append("\n")
                .append("微信：").append(wxId).toString());

        // A video banner goes first when present, then one image banner for each comma-separated
        // piece; an empty picture string adds no image banners.
        List<HostBannerBean> bannerList = new ArrayList<HostBannerBean>() {{
            if (ObjectUtils.isNotEmpty(userInfo.getShowVideoUrl())) {
                add(new HostBannerBean(1, userInfo.getShowVideoUrl(), userInfo.getVideoCoverUrl()));
            }
            if (ObjectUtils.isNotEmpty(userInfo.getShowPictureUrl())) {
                String[] imgUrlArray = userInfo.getShowPictureUrl().split(",");
                for (String imgUrl : imgUrlArray) {
                    add(new HostBannerBean(0, imgUrl));
                }
            }
        }};
        binding.banner.setBanners(HostMeInfoActivity2.this, bannerList);
    }

    public final void loadAnchorGifts() {
        String hostUid = AccountManager.getInstance().getUid();
        // Requests gifts for the signed-in uid; results are delivered on the main thread because
        // the callback updates the adapter.
        HabityApi.getAnchorGift(hostUid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ApiResponse<AnchorGiftBean>>(null) {
                    // Errors are dropped, so the current gift list stays as it is.
                    @Override
                    public void onError(@NonNull ApiException error) {
                    }

                    @Override
                    public void onResult(@NonNull ApiResponse<AnchorGiftBean> it) {
                        if (it.isSucceedWithData()) {
                            List<GiftItem> list = it.getData().getList();
                            giftAdapter.setList(list);
                        }
                    }
                });
    }

    @Override
    public String getPageNameInternal() {
        return "主播我的个人资料页";
    }

    /**
     * Static helpers that forward to the instance method and field for outside callers.
     */
    public static void refreshUserInfoOf(HostMeInfoActivity2 activity, UserDetailInfo userInfo) {
        activity.refreshUserInfo(userInfo);
    }

    public static GiftAdapter getGiftAdapter(HostMeInfoActivity2 activity) {
        return activity.giftAdapter;
    }
}
