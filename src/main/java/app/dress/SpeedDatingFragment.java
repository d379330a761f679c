/*
 * Runs random call matching: the user picks a match type (0, 1 or 2) and starts, then the fragment
 * gets candidate batches from UserSpeedModel and invites them one by one through CallLauncher.
 * LiveData observers, call-state callbacks and delayed UI-thread tasks drive the flow. isMatching
 * gates whether those callbacks still act, and matched keeps the retry button hidden. When
 * onCallEnded fires during matching, the screen vibrates and plays an SVGA animation with both
 * avatars, then opens the chat and resetUi returns it to idle. Gyroscope trackers move the
 * background video and image while the page is resumed.
 */
package app.dress;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.VibrateUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lanrorex.basebiz.account.bean.UserDetailInfo;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.core.im.liteav.login.UserModel;
import com.lanrorex.bubble.core.im.liteav.model.CallInfoBean;
import com.lanrorex.bubble.core.im.liteav.model.CallSendModel;
import com.lanrorex.bubble.dialog.bean.MatchingBean;
import com.lanrorex.bubble.user.bean.MatchingPriceBean;
import com.lanrorex.bubble.user.model.UserSpeedModel;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import app.api.BaseFragment;
import app.api.call.CallLauncher;
import app.dravino.CallManager;
import app.dravino.CallOptions;
import app.call.callback.CallListenerUtils;
import app.call.callback.CallStateListener;
import app.main.ui.click.ClickListener;
import app.core.AppHelper;
import app.databinding2.FragmentSpeedDatingBinding;
import app.databinding2.SpeedDatingChooseBinding;
import app.gyroscope.ImageGyroTracker;
import app.gyroscope.VideoGyroTracker;
import app.image.ImageLoader;
import app.log.UserInfoManager;
import app.media.AudioPlayManager;
import app.route.Navigator;
import app.stats.event.AppActReporter;
import app.lantaren.api2.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SpeedDatingFragment extends BaseFragment {

    /**
     * Queue of candidates from the latest list response; matchNextUser takes from the front and
     * requests a new batch when it is empty.
     */
    public List<MatchingBean.ListBean> matchList = new ArrayList<>();
    public FragmentSpeedDatingBinding binding;
    /**
     * Selected match type, 0, 1 or 2, set from the type popup and sent with every matching
     * request.
     */
    public int matchingType = 0;
    public UserSpeedModel speedModel;
    /**
     * Both trackers are created in initViews, started on every resume and stopped on destroy.
     */
    public VideoGyroTracker frontGyroscope;
    public ImageGyroTracker backGyroscope;
    /**
     * Last free-matching flag seen in price data; updatePriceMode only swaps the start button art
     * when this changes.
     */
    public boolean isFreeMatching;
    /**
     * Holds -1 whenever no price bean has been received; CallClickListener starts matching only
     * when this is 1.
     */
    public int allowPayMatching = -1; // 1-允许
    /**
     * Replaced for each match by resetSvgaView, so it stays null until the first match is found.
     */
    public SVGAImageView svgaImageView = null;
    /**
     * Tracks the type popup so a tap on the top image toggles it; the popup's dismiss listener
     * also clears it.
     */
    public boolean popupShowing = false;
    /**
     * True from onMatchFound until openMatchChat; while set, the delayed retry button stays
     * hidden.
     */
    public boolean matched = false;
    /**
     * True from startMatchingView until resetUi or onDestroy; matchNextUser and the call callbacks
     * check it so they stop once the user leaves matching.
     */
    public boolean isMatching = false;
    /**
     * The user's own avatar, cropped and rounded, loaded when matching starts; it fills the
     * heart_men slot and may still be null when a match arrives.
     */
    public Bitmap avatarBitmap;

    public static int getAllowPayMatching(SpeedDatingFragment fragment) {
        return fragment.allowPayMatching;
    }

    @Override
    public String getPageNameInternal() {
        return "SpeedDatingFragment";
    }

    /**
     * Order matters: the binding and view model must exist before initViews, bindListeners and
     * observeViewModel use them.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSpeedDatingBinding.inflate(inflater);
        speedModel = new ViewModelProvider(this).get(UserSpeedModel.class);
        initViews();
        bindListeners();
        observeViewModel();
        return binding.getRoot();
    }

    /**
     * Stops both trackers, stops the looping match audio only when a run is active, and releases
     * the video player.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (frontGyroscope != null) {
            frontGyroscope.stop();
        }
        if (backGyroscope != null) {
            backGyroscope.stop();
        }
        if (isMatching) {
            isMatching = false;
            AudioPlayManager.getInstance().stop();
        }
        binding.gyroVideo.release();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Starts both trackers with the current activity and refreshes price data, which updates
     * allowPayMatching and the start button art through onPriceChanged.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (frontGyroscope != null) {
            frontGyroscope.start(getActivity());
        }
        if (backGyroscope != null) {
            backGyroscope.start(getActivity());
        }
        speedModel.getMatchingPriceBean();
    }

    /**
     * Wraps the choose layout in a content-sized popup that a touch outside dismisses.
     */
    public final @NotNull PopupWindow createTypePopup(SpeedDatingChooseBinding binding) {
        PopupWindow window = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setOutsideTouchable(true);
        return window;
    }

    public final void bindListeners() {
        // Sets the right icon from the profile: a sex value of "2" picks the women icon, and any
        // other non-null profile picks the men icon.
        UserInfoManager.getInstance().getDetailInfoLiveData().observe(getViewLifecycleOwner(), new Observer<UserDetailInfo>() {
            @Override
            public void onChanged(UserDetailInfo detailInfo) {
                if (detailInfo != null) {
                    String sex = detailInfo.getSex();
                    if ("2".equals(sex)) {
                        binding.rightIcon.setImageResource(R.drawable.ic_p_women);
                    } else {
                        binding.rightIcon.setImageResource(R.drawable.ic_p_men);
                    }
                }
            }
        });
        // closeIcon acts as the start control; its listener checks pay permission and any active
        // call or room first.
        binding.closeIcon.setOnClickListener(new CallClickListener(this));
        // speedButton appears about 5 s into matching and lets the user abandon the current run.
        binding.speedButton.setOnClickListener(this::onStartClick);
    }

    /**
     * Hangs up the current call, reports the click and returns to idle; resetUi clears isMatching,
     * so pending callbacks stop advancing.
     */
    private void onStartClick(View v) {
        CallManager.obtainInstance().hangUp();
        AppActReporter.reportClick("");
        resetUi();
    }

    public final void observeViewModel() {
        // Both observers are tied to the view lifecycle: priceData feeds allowPayMatching, and
        // callList fills the candidate queue.
        speedModel.priceData.observe(getViewLifecycleOwner(), callPriceBean -> {
            onPriceChanged(callPriceBean);
        });
        speedModel.callList.observe(getViewLifecycleOwner(), callListResponse -> {
            onCallListLoaded(callListResponse);
        });
    }

    /**
     * A null bean sets allowPayMatching back to -1, which blocks starting until a valid bean
     * arrives.
     */
    private void onPriceChanged(MatchingPriceBean info) {
        if (info != null) {
            allowPayMatching = info.allowPayMatching;
            updatePriceMode(info);
        } else {
            allowPayMatching = -1;
        }
    }

    /**
     * Only reloads the start art on a change; since isFreeMatching starts false and initViews
     * already loads the bnt100 art, a first bean with false loads nothing.
     */
    public final void updatePriceMode(MatchingPriceBean info) {
        if (this.isFreeMatching != info.isFreeMatching) {
            this.isFreeMatching = info.isFreeMatching;
            if (this.isFreeMatching) {
                ImageLoader.loadApngResource(binding.closeIcon, R.drawable.img_speed_dating_bnt, true, false);
            } else {
                ImageLoader.loadApngResource(binding.closeIcon, R.drawable.img_speed_dating_bnt100, true, false);
            }
        }
    }

    /**
     * Replaces the queue with the new batch and starts inviting. A successful response returns
     * without a reset, even with a null or empty list. A failed response shows its message and
     * resets, as does a null response.
     */
    private void onCallListLoaded(ApiResponse<MatchingBean> callListResponse) {
        matchList.clear();
        if (callListResponse != null) {
            if (callListResponse.isSucceed()) {
                if (callListResponse.getData() != null && callListResponse.getData().list != null) {
                    if (callListResponse.getData().list.size() > 0) {
                        matchList.addAll(callListResponse.getData().list);
                        matchNextUser();
                    }
                }
                return;
            } else {
                ToastUtil.showToast(callListResponse.getMessage());
            }
        }
        resetUi();
    }

    /**
     * Builds the type popup once. Each row sets matchingType, dismisses the popup and recolours
     * the rows; the new type takes effect on the next requestMatching.
     */
    public final void setupTypePopup() {
        SpeedDatingChooseBinding typeBinding = SpeedDatingChooseBinding.inflate(LayoutInflater.from(getActivity()));
        PopupWindow typePopup = createTypePopup(typeBinding);

        binding.topImage.setOnClickListener(v -> {
            togglePopup(typePopup, v);
        });

        // Taps on the popup background, outside the three rows, close it.
        typeBinding.getRoot().setOnClickListener(v -> typePopup.dismiss());
        // Every way of closing, including an outside touch, must clear popupShowing so the next
        // top-image tap opens the popup again.
        typePopup.setOnDismissListener(() -> {
            resetPopupState();
        });
        updateTypeSelection(matchingType, typeBinding);

        typeBinding.layoutThree.setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View v) {
                matchingType = 2;
                typePopup.dismiss();
                updateTypeSelection(matchingType, typeBinding);
            }
        });

        typeBinding.layoutTwo.setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View v) {
                matchingType = 1;
                typePopup.dismiss();
                updateTypeSelection(matchingType, typeBinding);
            }
        });

        typeBinding.layoutOne.setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View v) {
                matchingType = 0;
                typePopup.dismiss();
                updateTypeSelection(matchingType, typeBinding);
            }
        });
    }

    /**
     * Relies on popupShowing rather than asking the window, so it depends on the dismiss listener
     * keeping the flag in step.
     */
    private void togglePopup(PopupWindow window, View anchor) {
        if (popupShowing) {
            window.dismiss();
            popupShowing = false;
        } else {
            window.showAsDropDown(anchor);
            AppActReporter.reportClick("");
            popupShowing = true;
        }
    }

    /**
     * The binding parameter is the popup's, not the fragment's field. For type 1, labelTwo turns
     * orange, imageFive shows and imageThree gets the selected icon; the other rows get grey text,
     * hidden markers and unselected icons.
     */
    public final void updateTypeSelection(int type, SpeedDatingChooseBinding binding) {
        binding.labelThree.setTextColor(getResources().getColor(type == 2 ? R.color.color_FFFF9900 : com.lanrorex.bizlib.R.color.color_FF999999));
        binding.labelTwo.setTextColor(getResources().getColor(type == 1 ? R.color.color_FFFF9900 : com.lanrorex.bizlib.R.color.color_FF999999));
        binding.labelOne.setTextColor(getResources().getColor(type == 0 ? R.color.color_FFFF9900 : com.lanrorex.bizlib.R.color.color_FF999999));
        binding.imageSix.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
        binding.imageFive.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        binding.imageOne.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        binding.imageFour.setImageResource(type == 2 ? R.drawable.icon_hear_women : R.drawable.icon_hear_women_n);
        binding.imageThree.setImageResource(type == 1 ? R.drawable.icon_hear_men : R.drawable.icon_hear_men_n);
        binding.imageTwo.setImageResource(type == 0 ? R.drawable.icon_hear_all : R.drawable.icon_hear_all_n);
    }

    private void resetPopupState() {
        popupShowing = false;
    }

    /**
     * Returns to idle: clears isMatching, stops the audio, restores the idle views, refreshes the
     * price, and turns off the end-on-start and camera flags that StartCallRunnable set.
     */
    public final void resetUi() {
        isMatching = false;
        AudioPlayManager.getInstance().stop();
        binding.gyroImage.setVisibility(View.VISIBLE);
        binding.coverImage.setVisibility(View.VISIBLE);
        binding.rightIcon.setVisibility(View.VISIBLE);
        binding.closeIcon.setVisibility(View.VISIBLE);
        binding.nameText.setVisibility(View.GONE);
        binding.speedButton.setVisibility(View.GONE);
        binding.topImage.setVisibility(View.VISIBLE);
        speedModel.getMatchingPriceBean();
        CallManager.obtainInstance().setEndOnStart(false);
        CallOptions.getInstance().setCameraOn(false);
    }

    /**
     * Enters matching: hides the start control and type selector, plays the background video and
     * looping audio, loads the user's own avatar, then sends the first request.
     */
    public final void startMatchingView() {
        binding.closeIcon.setVisibility(View.GONE);
        binding.nameText.setVisibility(View.VISIBLE);
        binding.topImage.setVisibility(View.GONE);
        isMatching = true;
        // After 5000 ms showRandomButton shows speedButton, unless matched is true by then.
        ThreadUtils.runOnUiThreadDelayed(() -> {
            showRandomButton();
        }, 5000);
        binding.gyroVideo.setVisibility(View.VISIBLE);
        binding.gyroVideo.startPlayLogic();
        binding.gyroImage.setVisibility(View.GONE);
        AudioPlayManager.getInstance().playMusic("file:///android_asset/audio/speed_dating_audio.mp3", true);
        // The avatar loads asynchronously, so a match found before it arrives animates without the
        // heart_men image.
        Glide.with(getActivity()).asBitmap().load(UserInfoManager.getInstance().getDetailInfo().getProfilePhotoUrl()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                Bitmap bitmap = cropToSquare(resource);
                Bitmap bitmap1 = ImageUtils.toRound(bitmap);
                avatarBitmap = bitmap1;
            }
        });
        requestMatching();
    }

    /**
     * Creates the trackers before attaching them to the gyro views; the type popup and the bnt100
     * start art are also prepared before any price data arrives.
     */
    public final void initViews() {
        frontGyroscope = new VideoGyroTracker();
        backGyroscope = new ImageGyroTracker();
        binding.gyroVideo.setGyroscopeManager(frontGyroscope);
        binding.gyroImage.setGyroscopeManager(backGyroscope);
        Glide.with(getActivity()).load(R.drawable.icon_speed_dating_top_bg).into(binding.moreIcon);
        Glide.with(getActivity()).load(R.drawable.ic_sp_dm).into(binding.leftIcon);
        setApplyStatusBarOnResume(true);
        setStatusBarLight(false);
        setupTypePopup();
        ImageLoader.loadApngResource(binding.closeIcon, R.drawable.img_speed_dating_bnt100, true, false);
        String source1 = "android.resource://" + AppHelper.getPackageName() + "";
        // Raw resource playback is enabled on the video manager before the gyro video is set up
        // with the android.resource URI.
        GSYVideoManager.instance().enableRawPlay(AppHelper.getApplication());
        // 初始化Video
        binding.gyroVideo.setUp(source1, false, "");
        binding.gyroVideo.release();
        binding.gyroVideo.setShowFullAnimation(true); //开启全屏动画
        binding.gyroVideo.setLooping(true);
    }

    /**
     * Centre-crops to the shorter side. A 400×300 bitmap gives cropSize 300, xOffset 50 and
     * yOffset 0, keeping columns 50 to 349. Odd differences round down, so a width of 301 gives
     * offset 0.
     */
    public static Bitmap cropToSquare(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int cropSize = (width >= height) ? height : width;
        int xOffset = (width - cropSize) / 2;
        int yOffset = (height - cropSize) / 2;
        return Bitmap.createBitmap(bitmap, xOffset, yOffset, cropSize, cropSize);
    }

    /**
     * Asks for a candidate batch of the current matchingType; the reply comes back through
     * callList to onCallListLoaded.
     */
    public final void requestMatching() {
        speedModel.getMatching(matchingType);
    }

    /**
     * Clears any previous animation and puts a fresh SVGAImageView into contentLayout; this must
     * run before showMatchAnimation and openMatchChat use svgaImageView.
     */
    public final void resetSvgaView() {
        if (this.svgaImageView != null) {
            svgaImageView.clear();
        }
        binding.contentLayout.removeAllViews();
        this.svgaImageView = new SVGAImageView(getActivity());
        binding.contentLayout.addView(svgaImageView);
    }

    /**
     * Plays the match animation once, with avatarBitmap in heart_men and the given bitmap, cropped
     * and rounded, in heart_women. After 3000 ms it frees the entity and opens the chat.
     */
    public final void showMatchAnimation(Bitmap profilePhotoUrl, SVGAVideoEntity videoEntity, UserModel model) {
        SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
        // 创建圆形Bitmap
        Bitmap circularBitmap2 = null;
        if (profilePhotoUrl != null) {
            Bitmap bitmap = cropToSquare(profilePhotoUrl);
            Bitmap circularBitmap1 = ImageUtils.toRound(bitmap);
            circularBitmap2 = ImageUtils.toRound(circularBitmap1);
        }

        if (avatarBitmap != null) {
            dynamicEntity.setDynamicImage(avatarBitmap, "heart_men");
        }

        if (circularBitmap2 != null) {
            dynamicEntity.setDynamicImage(circularBitmap2, "heart_women");
        }

        SVGADrawable drawable = new SVGADrawable(videoEntity, dynamicEntity);
        svgaImageView.setImageDrawable(drawable);
        svgaImageView.setLoops(1);
        // Keeps the last frame on screen after the single loop until openMatchChat clears the
        // view.
        svgaImageView.setClearsAfterStop(false);
        svgaImageView.startAnimation();
        binding.speedButton.setVisibility(View.GONE);
        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                videoEntity.clear();
                openMatchChat(model);
            }
        }, 3000);

    }

    /**
     * Opens the chat with the matched user, clears the animation and matched, then returns to
     * idle; it is also the fallback when the animation fails to decode.
     */
    public final void openMatchChat(UserModel model) {
        CallManager.obtainInstance().applyCallStates(false, false);
        // 拉起单聊
        Navigator.openChat(model.userId, model.userName, 2);
        svgaImageView.clear();
        matched = false;
        resetUi();
    }

    /**
     * Swaps the video for the static gyro image and hides the matching views. It sets matched so
     * the retry button stays hidden, vibrates for 100 ms and starts decoding the animation;
     * SvgaParseCallback continues from there.
     */
    public final void onMatchFound(UserModel model) {
        binding.gyroImage.setVisibility(View.VISIBLE);
        binding.gyroVideo.setVisibility(View.GONE);
        binding.gyroVideo.onVideoPause();
        binding.coverImage.setVisibility(View.GONE);
        binding.nameText.setVisibility(View.GONE);
        binding.speedButton.setVisibility(View.GONE);
        binding.rightIcon.setVisibility(View.GONE);
        matched = true;
        VibrateUtils.vibrate(100);
        resetSvgaView();
        SVGAParser.Companion.shareParser().decodeFromAssets("", new SvgaParseCallback(this, model));
    }

    private void showRandomButton() {
        if (!matched) {
            binding.speedButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Invites one candidate per call. It does nothing once isMatching is false. An empty queue
     * triggers a new request that comes back here through onCallListLoaded. A null entry is
     * dropped and the loop stops there.
     */
    public final void matchNextUser() {
        if (!isMatching) {
            LogUtils.i("速配--------isDismiss");
            return;
        }
        if (matchList.size() == 0) {
            requestMatching();
            return;
        }
        // Removing from the front means each candidate in a batch is tried at most once.
        MatchingBean.ListBean bean = matchList.remove(0);
        if (bean == null) {
            return;
        }
        UserModel userModel = new UserModel();
        userModel.userId = bean.uid;
        userModel.userName = bean.nickname;
        userModel.userAvatar = bean.profilePhotoUrl;
        // Fills Glide's cache with both avatars, which the match animation loads shortly after.
        Glide.with(getActivity()).load(UserInfoManager.getInstance().getDetailInfo().getProfilePhotoUrl()).preload();
        Glide.with(getActivity()).load(userModel.userAvatar).preload();
        LogUtils.i("" + bean.uid);
        CallSendModel model = new CallSendModel(2, 1);
        model.setMute(true);
        // These callbacks can arrive after the user has left matching; each path that continues
        // the flow checks isMatching here or in matchNextUser.
        CallLauncher.postCallback(userModel, model, new CallStateListener() {
                    @Override
                    public void onCallInvited(CallInfoBean bean) {
                        LogUtils.i("速配--------onReject");
                        matchNextUser();
                    }

                    @Override
                    public void onCallAccepted(CallInfoBean bean) {
                        CallListenerUtils.notifyCallEvent(this, bean);
                    }

                    @Override
                    public void onCallEnded(CallInfoBean bean) {
                        LogUtils.i("速配--------onUserEnter");
                        CallManager.obtainInstance().clearRoomCallback();
                        if (isMatching) {
                            onMatchFound(userModel);
                            AudioPlayManager.getInstance().stop();
                        } else {
                            CallManager.obtainInstance().hangUp();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.i("速配--------onError");
                        // 这两个错误码结束匹配，其他错误继续匹配下一个
                        if (code == -111000 || code == -111001) {
                            ToastUtil.showToast(msg);
                            resetUi();
                        } else {
                            matchNextUser();
                        }
                    }
                });
    }
}
