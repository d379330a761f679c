/*
 * Binds one chat-room message row per RoomMsgItem, choosing the layout and the binding branch in
 * convert from the item's itemType. Chat, emoji and arrival rows load avatars, chat bubbles or
 * user tags from item.member, while system, gift and approval rows only fill text or buttons.
 * Branches that return finish the row themselves, and the others break to a shared step that
 * writes the raw content. The nested UserTagAdapter draws each tag as one of three badge views,
 * switched by refreshBadge. Avatar and welcome clicks go to the single RoomMsgListener set through
 * setListener.
 */
package app.lantaren.msg.list;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.lanrorex.basebiz.account.bean.UserTag;
import com.lanrorex.bubble.core.R;
import com.lanrorex.bubble.im.trtcvoiceroom.msg.RoomBaseCustomMsg;
import com.lanrorex.bubble.core.view.ChatBubbleView;
import com.lanrorex.bubble.core.view.UserAvatarView;
import com.lanrorex.bubble.core.view.UserLevelView;

import app.account.AccountManager;
import app.main.ui.click.ClickListener;
import app.image.ImageLoader;
import app.lantaren.api2.render.TextRenderer;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class RoomMsgAdapter extends BaseMultiItemQuickAdapter<RoomMsgItem, BaseViewHolder> {
    /**
     * Same list handed to the base adapter, and getItemCount counts rows from it.
     */
    public List<RoomMsgItem> items;
    public RoomMsgListener listener;

    public RoomMsgAdapter(List<RoomMsgItem> items) {
        super(items);
        this.items = items;

        // Each itemType value must be registered here to get a layout. Types 0 and 4 share the
        // normal chat layout and the same convert branch.
        addItemType(0, R.layout.trtcvoiceroom_item_come_normal_msg);
        addItemType(4, R.layout.trtcvoiceroom_item_come_normal_msg);
        addItemType(1, R.layout.trtcvoiceroom_item_wait_agree_msg);
        addItemType(2, R.layout.trtcvoiceroom_item_agree_msg);
        addItemType(3, R.layout.trtcvoiceroom_item_come_msg);
        addItemType(5, R.layout.trtcvoiceroom_item_notice_msg);
        addItemType(6, R.layout.trtcvoiceroom_item_emoji_msg);
        addItemType(7, R.layout.trtcvoiceroom_item_sys_msg);
        addItemType(8, R.layout.trtcvoiceroom_item_gift_msg);

    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, RoomMsgItem item) {
        // Falls back to the user ID when the nickname is null or empty, so name is empty only when
        // both are empty.
        String name = !TextUtils.isEmpty(item.nickname) ? item.nickname : item.userId;

        TextView textView = null;
        // Branches that return bind everything themselves. Case 2 with an empty name, case 5, and
        // the default case with an empty name break out instead and fall through to the plain
        // content setText at the end.
        switch (item.itemType) {
            case 0:
            case 4:
                // 自定义聊天气泡相关
                ChatBubbleView chatBubbleView = helper.findView(R.id.chat_bubble_view);

                // Text color and background come from the sender's chat bubble when one is set.
                // Otherwise the bubble gets a fixed light color and an empty background URL.
                if (item.member.userDetail != null && item.member.userDetail.getChatBubble() != null) {
                    chatBubbleView.setTextColor(item.member.userDetail.getChatBubble().getTextColor());
                    chatBubbleView.setContent(item.content, item.member.userDetail.getChatBubble().getBgUrl());
                }else {
                    chatBubbleView.setTextColor("#FFFEFEFE");
                    chatBubbleView.setContent(item.content, "");
                }

                helper.setText(R.id.tv_msg_name, name);
                // 头像框
                UserAvatarView avatarView = helper.findView(R.id.user_head_iv);
                if (item.member.userDetail != null && item.member.userDetail.getProfileFrame() != null){
                    avatarView.loadAvatarWithFrame(item.member.userAvatar,item.member.userDetail.getProfileFrame().getShowPicture(), false);
                }else {
                    avatarView.loadAvatarWithFrame(item.member.userAvatar, "", false);
                }
                avatarView.setOnClickListener(new ClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        // The listener field is read at click time, so a listener set after
                        // binding still receives clicks. Clicks on the current account's own
                        // avatar are ignored.
                        if (listener != null && !AccountManager.getInstance().getUid().equals(item.userId)){
                            listener.onAvatarClick(item.userId,item.nickname);
                        }
                    }
                });

                // 标签
                RecyclerView recycleTags = helper.findView(R.id.recycle_tags);
                // Every bind builds a new layout manager and tag adapter, so tags from the
                // previous item on a recycled holder are replaced.
                FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext()); //流式布局库
                layoutManager.setJustifyContent(JustifyContent.FLEX_START); //字体居左
                recycleTags.setLayoutManager(layoutManager);
                UserTagAdapter userTagAdapter = new UserTagAdapter(R.layout.item_core_user_tag);
                recycleTags.setAdapter(userTagAdapter);
                // Tags are shown only when the member has user details, and item.tags is used as
                // the list in that case.
                if (!ObjectUtils.isEmpty(item.member.userDetail)) {
                    recycleTags.setVisibility(View.VISIBLE);
                    userTagAdapter.setList(item.tags);
                } else {
                    recycleTags.setVisibility(View.GONE);
                }
                return;
            case 1:
                // The agree button is hidden, but it is still enabled and its label reset, so a
                // recycled row starts from a known state.
                helper.setVisible(R.id.btn_msg_agree, false);
                helper.setEnabled(R.id.btn_msg_agree, true);
                helper.setText(R.id.btn_msg_agree, R.string.trtcvoiceroom_agree);
                return;
            case 2:
                // With name "Tom" and content "hi" the row reads "Tom:hi". An empty name breaks to
                // the shared step, which shows only the content.
                if (!TextUtils.isEmpty(name)) {
                    helper.setText(R.id.tv_msg_content, name + ":" + item.content);
                    return;
                }
                break;
            case 3:
                if (!TextUtils.isEmpty(name)) {
                    // When the name is empty, the message content takes the name's place before
                    // the arrival suffix.
                    helper.setText(R.id.tv_msg_content, name + "，来了 ");
                } else {
                    String content = item.content + "，来了 ";
                    helper.setText(R.id.tv_msg_content, content);
                }

                // 标签
                RecyclerView recycleTags2 = helper.findView(R.id.recycle_tags);
                FlexboxLayoutManager layoutManager2 = new FlexboxLayoutManager(getContext()); //流式布局库
                layoutManager2.setJustifyContent(JustifyContent.FLEX_START); //字体居左
                recycleTags2.setLayoutManager(layoutManager2);
                UserTagAdapter userTagAdapter2 = new UserTagAdapter(R.layout.item_core_user_tag);
                recycleTags2.setAdapter(userTagAdapter2);
                List<UserTag> list = new ArrayList<>();

                UserTag userTag = new UserTag();

                // Builds at most one tag, of kind "userLevel", whose ID is the level. A user at
                // level 5 gets one tag with ID 5, and UserTagAdapter passes that 5 to its
                // UserLevelView. Level 0 or missing details hides the tag list.
                if (!ObjectUtils.isEmpty(item.member.userDetail) && item.member.userDetail.getUserLevel() > 0) {
                    recycleTags2.setVisibility(View.VISIBLE);
                    userTag.setTag("userLevel");
                    userTag.setId(item.member.userDetail.getUserLevel());
                    list.add(userTag);
                    userTagAdapter2.setList(list);
                    userTag.setLevel(item.member.userDetail.getUserLevel());
                } else {
                    recycleTags2.setVisibility(View.GONE);
                    userTag.setLevel(0);

                }

                TextView tv_msg_welcome = helper.findView(R.id.tv_msg_welcome);
                // Welcome taps go through notifyWelcomeClick, which does nothing when no listener
                // is set.
                tv_msg_welcome.setOnClickListener(v -> notifyWelcomeClick(item,v));
                return;
            case 5:
                break;
            case 6:
                // This row uses member.userName rather than the nickname/user-ID fallback, and
                // content holds the APNG image URL.
                helper.setText(R.id.tv_msg_name, item.member.userName);
                ImageView iv_emoji = helper.findView(R.id.emoji_iv);
                ImageLoader.loadApngUrl(iv_emoji, item.content, true, false);
                UserAvatarView avatarView2 = helper.findView(R.id.user_head_iv);
                if (item.member.userDetail != null && item.member.userDetail.getProfileFrame() != null){
                    avatarView2.loadAvatarWithFrame(item.member.userAvatar,item.member.userDetail.getProfileFrame().getShowPicture(), false);
                }else {
                    avatarView2.loadAvatarWithFrame(item.member.userAvatar, "", false);
                }
                return;
            case 7:
                textView = helper.findView(R.id.tv_msg_content);
                if (!TextUtils.isEmpty(name)) {
                    // With a name, the name and a colon are placed before the content, and the
                    // result goes through TextRenderer.
                    TextRenderer.render(textView, name + ":" + item.content, false);
                } else {
                    TextRenderer.render(textView, item.content, false);
                }
                return;
            case 8:
                textView = helper.findView(R.id.tv_msg_content);
                // Other payload types leave the text view as it was. For oname "A", name "B",
                // title "Rose" and num 3 the text is "A 给 B 送出 Rosex3", with "A", "B" and "Rosex3"
                // in the highlight color.
                if (item.payload instanceof RoomBaseCustomMsg) {
                    RoomBaseCustomMsg msg = (RoomBaseCustomMsg) item.payload;
                    @ColorInt int highlight = ColorUtils.getColor(R.color.text_highlight);
                    SpanUtils.with(textView).append(msg.oname).setForegroundColor(highlight).append(" 给 ")
                            .append(msg.name).setForegroundColor(highlight).append(" 送出 ")
                            .append(String.format("%sx%d", msg.title, msg.num)).setForegroundColor(highlight).create();
                }
                return;
            default:
                // Unlisted types with a name render only the content through TextRenderer. Without
                // a name they reach the shared setText below.
                if (!TextUtils.isEmpty(name)) {
                    textView = helper.getView(R.id.tv_msg_content);
                    TextRenderer.render(textView, item.content, false);
                    return;
                }
                break;
        }
        helper.setText(R.id.tv_msg_content, item.content);
    }

    public void setListener(RoomMsgListener listener) {
        this.listener = listener;
    }

    private void notifyWelcomeClick(RoomMsgItem item,View v) {
        // The listener is copied to a local first, so the null check and the call use the same
        // reference.
        RoomMsgListener current = listener;
        if (current != null) {
            current.onWelcomeClick(item);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * All binding happens in onBindViewHolder, so the empty convert is never relied on.
     */
    public class UserTagAdapter extends BaseQuickAdapter<UserTag, BaseViewHolder> {

        public UserTagAdapter(int layoutResId) {
                super(layoutResId);
            }

            @Override
            public void convert(@NotNull BaseViewHolder helper, UserTag item) {
            }

            @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                // The tag string selects the badge. "userLevel" matches the tags built in the
                // arrival case of convert. Unmatched strings leave the badge views as they were.
                String levelName = getItem(position).getTag();

                if (levelName.equals("贵族")) {
                    refreshBadge(3, holder);
                    Glide.with(holder.getView(R.id.img_noble)).load(getItem(position).getNobilityTagPicture()).into((ImageView) holder.getView(R.id.img_noble));
                } else if (levelName.equals("userLevel")) {
                    refreshBadge(1, holder);
                    View view = holder.getView(R.id.ulv);
                    // The level is applied only when the view really is a UserLevelView, and the
                    // tag's ID is used as the level.
                    if (view instanceof UserLevelView) {
                        ((UserLevelView) view).setLevel(getItem(position).getId());
                    }
                } else if (levelName.equals("身份")) {
                    refreshBadge(2, holder);
                    holder.setText(R.id.tv_label, getItem(position).getName());
                    holder.setBackgroundResource(R.id.ll_label, R.drawable.shape_label_address_radius_4);
                }
            }
        }

    /**
     * Types 1, 2 and 3 show the level view, the label or the noble image, and hide the other two.
     * Any other value changes nothing.
     */
    public final void refreshBadge(int type, BaseViewHolder holder) {
        if (type == 1) {
            holder.getView(R.id.ulv).setVisibility(View.VISIBLE);
            holder.getView(R.id.ll_label).setVisibility(View.GONE);
            holder.getView(R.id.img_noble).setVisibility(View.GONE);
        } else if (type == 2) {
            holder.getView(R.id.ulv).setVisibility(View.GONE);
            holder.getView(R.id.ll_label).setVisibility(View.VISIBLE);
            holder.getView(R.id.img_noble).setVisibility(View.GONE);
        } else if (type==3){
            holder.getView(R.id.ulv).setVisibility(View.GONE);
            holder.getView(R.id.ll_label).setVisibility(View.GONE);
            holder.getView(R.id.img_noble).setVisibility(View.VISIBLE);
        }
    }

    public interface RoomMsgListener {
        void onWelcomeClick(RoomMsgItem item);
        void onAvatarClick(String userId,String nickName);
    }
}
