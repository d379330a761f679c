/*
 * Profile card for a chat room user that binds a UserIndexDetailsBean to text fields, an avatar
 * with frame, a follow button and a centred flexbox list of tags. setData rebuilds the tag list in
 * a fixed order: real-name, noble, level, gender and age, region, then custom tags. Each entry is
 * a UserTag whose tag string picks the adapter branch that renders it, and setTagVisibility
 * chooses which of three item views is visible. setData also shows the follow state without
 * animation and starts a looping SVGA effect.
 */
package com.lanrorex.bubble.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.penfeizhou.animation.FrameAnimationDrawable;
import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.github.penfeizhou.animation.apng.decode.APNGDecoder;
import com.github.penfeizhou.animation.loader.ResourceStreamLoader;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.lanrorex.basebiz.account.bean.AnchorInfoBean;
import com.lanrorex.basebiz.account.bean.UserTag;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.core.view.UserLevelView;
import com.lanrorex.bubble.host.home.model.bean.UserIndexDetailsBean;
import com.opensource.svgaplayer.SVGACallback;

import app.databinding2.ChatRoomUserDetailsBinding;
import app.image.ImageLoader;
import app.track.PlayCountFormatter;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ChatRoomUserDetailsView extends FrameLayout {
    public ChatRoomUserDetailsBinding binding;
    public BaseQuickAdapter tagAdapter;
    /**
     * Reused across setData calls: it is cleared, refilled and then handed to the adapter.
     */
    public List<UserTag> tags;
    /**
     * Scratch reference to the tag being built; after setData it holds the last tag added.
     */
    public UserTag currentTag;

    public ChatRoomUserDetailsView(@NonNull Context context) {
        super(context);
        initView();
    }

    public ChatRoomUserDetailsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ChatRoomUserDetailsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void setAvatarClickListener(View.OnClickListener listener) {
        binding.genderIcon.setOnClickListener(listener);
    }

    public void setBadgeClickListener(View.OnClickListener listener) {
        binding.badgeButton.setOnClickListener(listener);
    }

    public void setFollowClickListener(View.OnClickListener listener) {
        binding.infoRow.setOnClickListener(listener);
    }

    public void setHeaderClickListener(View.OnClickListener listener) {
        binding.avatar.setOnClickListener(listener);
    }

    /**
     * The follow button (linear_follow).
     */
    public void setOnFollowClickListener(View.OnClickListener listener) {
        binding.actionRow.setOnClickListener(listener);
    }

    public final void initView() {
        // Attaches the inflated layout to this view. Every setter reads binding, so it relies on
        // this call, which each constructor makes.
        binding = ChatRoomUserDetailsBinding.inflate(LayoutInflater.from(getContext()), this, true);
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
        // Rows that do not fill the width are centred.
        layoutManager.setJustifyContent(JustifyContent.CENTER);
        binding.badgeList.setLayoutManager(layoutManager);
        tagAdapter = new BaseQuickAdapter<UserTag, BaseViewHolder>(R.layout.item_user_tag2) {
            @Override
            public void convert(@NotNull BaseViewHolder holder, UserTag item) {

            }

            @Override
            public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                // Item views are recycled, so the gender icon is hidden first and only the gender
                // branch shows it again.
                holder.setGone(R.id.tv_label_sex, true);
                // setData gives every tag it builds a tag string, so tag is non-null for lists
                // built there; a null tag would throw on equals.
                String tag = getItem(position).getTag();
                if (tag.equals("实名")) {
                    holder.setText(R.id.tv_label, tag);
                    holder.setBackgroundResource(R.id.ll_label, R.drawable.shape_yellow_jb_radius_4);
                    setTagVisibility(2, holder);
                } else if (tag.equals("贵族")) {
                    setTagVisibility(3, holder);
                    Glide.with(holder.getView(R.id.img_noble)).load(getItem(position).getNobilityTagPicture()).into((ImageView) holder.getView(R.id.img_noble));
                } else if (tag.equals("userLevel")) {
                    setTagVisibility(1, holder);
                    View levelView = holder.getView(R.id.ulv);
                    if (levelView instanceof UserLevelView) {
                        ((UserLevelView) levelView).setLevel(getItem(position).getId());
                    }
                } else if (tag.equals("性别")) {
                    setTagVisibility(2, holder);
                    holder.setGone(R.id.tv_label_sex, false);
                    // Sex 2 selects the girl icon and background; any other value, including 0,
                    // falls to the boy assets.
                    if (getItem(position).getId() != 2) {
                        holder.setBackgroundResource(R.id.tv_label_sex, R.drawable.icon_host_details_boy);
                        holder.setText(R.id.tv_label, getItem(position).getName());
                        holder.setBackgroundResource(R.id.ll_label, R.drawable.shape_label_address_radius_4);
                    } else {
                        holder.setBackgroundResource(R.id.tv_label_sex, R.drawable.icon_host_details_girl);
                        holder.setText(R.id.tv_label, getItem(position).getName());
                        holder.setBackgroundResource(R.id.ll_label, R.drawable.shape_label_girl_radius_4);
                    }
                } else if (tag.equals("地区")) {
                    setTagVisibility(2, holder);
                    holder.setText(R.id.tv_label, getItem(position).getName());
                    holder.setBackgroundResource(R.id.ll_label, R.drawable.shape_label_address_radius_4);
                } else {
                    setTagVisibility(2, holder);
                    holder.setText(R.id.tv_label, getItem(position).getName());
                    // Custom tags cycle through three backgrounds by adapter position, which
                    // counts every tag in the list: positions 4, 5 and 6 get styles 2, 3 and 1.
                    switch (position % 3){
                        default:
                        case 0:
                            holder.setBackgroundResource(R.id.ll_label, R.drawable.shape_label_1_radius_4);
                            break;
                        case 1:
                            holder.setBackgroundResource(R.id.ll_label, R.drawable.shape_label_2_radius_4);
                            break;
                        case 2:
                            holder.setBackgroundResource(R.id.ll_label, R.drawable.shape_label_3_radius_4);
                    }
                }
            }
        };
        binding.badgeList.setAdapter(tagAdapter);
        tags = new ArrayList<>();
    }

    /**
     * Type 1 shows the level view, 2 the text label and 3 the noble image. Any other value leaves
     * all three views as they were.
     */
    public final void setTagVisibility(int type, BaseViewHolder holder) {
        if (type == 1) {
            holder.getView(R.id.ulv).setVisibility(View.VISIBLE);
            holder.getView(R.id.ll_label).setVisibility(View.GONE);
            holder.getView(R.id.img_noble).setVisibility(View.GONE);
        } else if (type == 2) {
            holder.getView(R.id.ulv).setVisibility(View.GONE);
            holder.getView(R.id.ll_label).setVisibility(View.VISIBLE);
            holder.getView(R.id.img_noble).setVisibility(View.GONE);
        } else if (type == 3) {
            holder.getView(R.id.ulv).setVisibility(View.GONE);
            holder.getView(R.id.ll_label).setVisibility(View.GONE);
            holder.getView(R.id.img_noble).setVisibility(View.VISIBLE);
        }
    }

    public final void playGiftAnimation() {
        binding.effectView.setScaleX(1.2F);
        binding.effectView.setScaleY(1.2F);
        binding.effectView.setCallback(new SVGACallback() {

            @Override
            public void onPause() {

            }

            @Override
            public void onFinished() {
                // When a run ends, the effect returns to frame 0 and restarts after 2 s, so it
                // loops with a pause. Each setData call installs a new callback and loads the file
                // again.
                binding.effectView.stepToFrame(0, false);
                binding.effectView.postDelayed(() -> this.restartAnimation(), 2000);
            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int frame, double percentage) {

            }

            private void restartAnimation() {
                binding.effectView.startAnimation();
            }
        });
        ImageLoader.loadSvga(binding.effectView, "svga/svga_gift.svga");
    }

    public void setMessageClickListener(View.OnClickListener listener) {
        binding.idText.setOnClickListener(listener);
    }

    /**
     * animate matters only when followed. The not-followed state is always static, and the static
     * branches reset the scale to 1 so an earlier 1.2 animated state does not stay enlarged.
     */
    public void updateFollowState(boolean animate, boolean isFollowed) {
        if (isFollowed) {
            binding.nickText.setText("已关注");
            if (animate) {
                ResourceStreamLoader loader = new ResourceStreamLoader(getContext(), R.drawable.fav_apng);
                FrameAnimationDrawable<APNGDecoder> drawable = new APNGDrawable(loader);
                // The follow APNG plays once and then stays on its final frame.
                drawable.setLoopLimit(1);
                binding.levelIcon.setScaleX(1.2F);
                binding.levelIcon.setScaleY(1.2F);
                binding.levelIcon.setImageDrawable(drawable);
            } else {
                binding.levelIcon.setScaleX(1);
                binding.levelIcon.setScaleY(1);
                binding.levelIcon.setImageResource(R.drawable.icon_host_details_follow);
            }
        } else {
            binding.nickText.setText("关注");
            binding.levelIcon.setScaleX(1);
            binding.levelIcon.setScaleY(1);
            binding.levelIcon.setImageResource(R.drawable.icon_host_details_no_follow);
        }
    }

    public void setData(UserIndexDetailsBean data) {
        // With no dress info, an empty frame URL is passed.
        binding.avatar.loadAvatarWithFrame(data.getProfilePhotoUrl(), (data.getProfileDressInfo() == null) ? "" : data.getProfileDressInfo().getShowPicture(), false);
        binding.likeLabel.setText(data.getNickname());
        binding.fansLabel.setText("ID:" + data.getId());
        // An empty introduction falls back to the default signature string.
        binding.giftLabel.setText(ObjectUtils.isNotEmpty(data.getIntroduction()) ? data.getIntroduction() : getResources().getString(R.string.personal_signature_default));
        // Clearing first stops repeated setData calls from appending to the previous tags.
        tags.clear();
        if (data.isRealName()) {
            currentTag = new UserTag();
            currentTag.setTag("实名");
            tags.add(currentTag);
        }
        if (data.isNoble()) {
            currentTag = new UserTag();
            currentTag.setTag("贵族");
            currentTag.setNobilityTagPicture(data.getNobilityTagPicture());
            tags.add(currentTag);
            // The info card loads only for nobles; for other users medalIcon is not touched here
            // and keeps any earlier image.
            Glide.with(binding.medalIcon).load(data.getInfoCard()).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    binding.medalIcon.setImageDrawable(resource);
                }
            });
        }
        int userLevel = data.getUserLevel();
        // A level of 0 or below adds no level tag.
        if (userLevel > 0) {
            currentTag = new UserTag();
            currentTag.setTag("userLevel");
            currentTag.setId(userLevel);
            tags.add(currentTag);
        }
        // The gender tag is always added. For example, age 22 with an empty constellation gives
        // "22岁", and with one it gives "22岁·" followed by the constellation.
        currentTag = new UserTag();
        currentTag.setTag("性别");
        currentTag.setName(data.getAge() + "岁" + (ObjectUtils.isEmpty(data.getConstellation()) ? "" : "·" + data.getConstellation()));
        currentTag.setId(data.getSex());
        tags.add(currentTag);
        if (!TextUtils.isEmpty(data.getAddress())) {
            currentTag = new UserTag();
            currentTag.setTag("地区");
            currentTag.setName(data.getAddress());
            tags.add(currentTag);
        }
        // A null list adds nothing, and entries with empty names are skipped.
        if (data.getUserTagDicts() != null) {
            for (AnchorInfoBean.UserTagsList tagsList : data.getUserTagDicts()) {
                if (!TextUtils.isEmpty(tagsList.getName())) {
                    currentTag = new UserTag();
                    currentTag.setTag("标签");
                    currentTag.setName(tagsList.getName());
                    tags.add(currentTag);
                }
            }
        }
        tagAdapter.setList(tags);
        updateFollowState(false, data.isFollowStatus());
        // The number is turned into a string before it is formatted for display.
        binding.sendLabel.setText(PlayCountFormatter.format("" + data.getPopularity()));
        binding.followLabel.setText(PlayCountFormatter.format("" + data.getFansAmount()));
        playGiftAnimation();
    }
}
