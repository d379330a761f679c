/*
 * Builds the content view for a parsed custom message and installs it in the chat holder, choosing
 * one of five layouts by msgType. Each branch inflates its layout from the application context and
 * fills text and images from the matching nested payload when that payload is non-null. For types
 * 2 to 5, a click on the view's "layout" container opens either a webview route or an order route.
 * The view is kept in a static field that every call overwrites, and an unknown msgType installs a
 * null content view.
 */
package app.chat.custommessage;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chenenyu.router.Router;
import com.lanrorex.bubble.core.R;
import com.lanrorex.bubble.core.im.chat.CustomHelloMessage;

import app.account.AccountManager;
import app.core.AppHelper;
import app.media.ImageLoader;
import app.main.biz.kit.im.uikit.modules.chat.layout.message.holder.CustomMessageHolder;

public class CustomMessageRenderer {

    /**
     * Shared by all holders and overwritten on every call, so it only ever holds the view from the
     * most recent render, not the view of any particular holder.
     */
    public static View view;

    public static void renderMessage(CustomMessageHolder holder, CustomHelloMessage customMessage) {
        if (customMessage.msgType == 1) {
            // Inflated with a null parent and attachToRoot false; the view is attached only when
            // the holder's setContentView adds it.
            view = LayoutInflater.from(AppHelper.getApplication()).inflate(R.layout.layout_gift_custom_message, null, false);
            // If the gift payload is missing, the inflated layout is still installed, just without
            // the label and content filled in.
            if (customMessage.giftMessage != null) {
                TextView tvLabel = view.findViewById(R.id.tv_gift_msg_left);
                TextView tvContent = view.findViewById(R.id.tv_gift_msg_right);
                // The label depends on direction: when the gift's otherUid equals the signed-in
                // account's uid it reads as a received gift, and otherwise as a sent gift.
                tvLabel.setText(customMessage.giftMessage.getOtherUid().equals(AccountManager.getInstance().getUid())
                        ? "收到礼物" : "送出礼物");
                // For example, name "Rose" with num 3 gives "[ Rose ] x3".
                tvContent.setText("[ " + customMessage.giftMessage.getName() + " ] x" + customMessage.giftMessage.getNum());
            }
        } else if (customMessage.msgType == 2) {
            // Type 2 is a plain text notice with title, time and content, and it can link to a web
            // page.
            view = LayoutInflater.from(AppHelper.getApplication()).inflate(R.layout.layout_text_custom_message, null, false);
            if (customMessage.pureTextMessage != null) {
                TextView tvTime = view.findViewById(R.id.tv_text_time);
                TextView tvTitle = view.findViewById(R.id.tv_text_title);
                TextView tvContent = view.findViewById(R.id.test_custom_message_tv);
                tvTitle.setText(customMessage.pureTextMessage.getTitle());
                tvTime.setText(customMessage.pureTextMessage.getCreateTime());
                tvContent.setText(customMessage.pureTextMessage.getContent());
                // The listener captures customMessage, so at tap time it reads the target URL from
                // the same payload that filled the view.
                view.findViewById(R.id.layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A null or empty targetUrl makes the tap do nothing. Otherwise the
                        // webview route gets the URL and the title, with empty subtitle and
                        // suburl.
                        if (customMessage.pureTextMessage.getTargetUrl() != null && !customMessage.pureTextMessage.getTargetUrl().equals("")) {
                            Router.build("/app/webview")
                                    .with("url", customMessage.pureTextMessage.getTargetUrl())
                                    .with("title", customMessage.pureTextMessage.getTitle())
                                    .with("subtitle", "")
                                    .with("suburl", "")
                                    .go(AppHelper.getApplication());
                        }
                    }
                });
            }
        } else if (customMessage.msgType == 3) {
            // Type 3 shows an activity picture with a title and can link to a web page.
            view = LayoutInflater.from(AppHelper.getApplication()).inflate(R.layout.layout_activity_custom_message, null, false);
            if (customMessage.graphicMessage != null) {
                ImageView ivPic = view.findViewById(R.id.img_activity_pic);
                TextView tvTitle = view.findViewById(R.id.tv_activity_context);
                tvTitle.setText(customMessage.graphicMessage.getTitle());
                // Loaded through ImageLoader with a rounding value of 6 and the AUTOMATIC disk
                // cache strategy, unlike the plain Glide loads used for types 4 and 5.
                ImageLoader.loadRounded(AppHelper.getApplication(), DiskCacheStrategy.AUTOMATIC, customMessage.graphicMessage.getPictureUrl(), 6).into(ivPic);
                view.findViewById(R.id.layout).setOnClickListener(v -> {
                    if (customMessage.graphicMessage.getTargetUrl() != null && !customMessage.graphicMessage.getTargetUrl().equals("")) {
                        Router.build("/app/webview")
                                .with("url", customMessage.graphicMessage.getTargetUrl())
                                .with("title", customMessage.graphicMessage.getTitle())
                                .with("subtitle", "")
                                .with("suburl", "")
                                .go(AppHelper.getApplication());
                    }
                });
            }
        } else if (customMessage.msgType == 4) {
            // Type 4 shows an order card with skill, anchor name, title, creation time and profile
            // photo.
            view = LayoutInflater.from(AppHelper.getApplication()).inflate(R.layout.layout_order_custom_message, null, false);
            if (customMessage.orderMessage != null) {
                TextView tvTo = view.findViewById(R.id.tv_to);
                ImageView imgPhoto = view.findViewById(R.id.img_photo);
                TextView tvService = view.findViewById(R.id.tv_service);
                TextView tvUserName = view.findViewById(R.id.tv_username);
                TextView tvCreateTime = view.findViewById(R.id.test_custom_time_tv);
                TextView tvTitle = view.findViewById(R.id.test_custom_message_tv);
                tvService.setText(customMessage.orderMessage.getSkillName());
                tvUserName.setText(customMessage.orderMessage.getAnchorName());
                tvTitle.setText(customMessage.orderMessage.getTitle());
                tvCreateTime.setText(customMessage.orderMessage.getCreateTime());
                Glide.with(AppHelper.getApplication()).load(customMessage.orderMessage.getProfileUrl()).into(imgPhoto);
                view.findViewById(R.id.layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The card opens an order screen only when orderNo is non-empty.
                        // Identity-verified accounts go to the "/app/userorder" route and all
                        // others to "/app/hostorder", each with the same orderNo.
                        if (customMessage.orderMessage.getOrderNo() != null && !customMessage.orderMessage.getOrderNo().equals("")) {
                            Router.build(AccountManager.getInstance().isIdentityVerified() ? "/app/userorder" : "/app/hostorder")
                                    .with("orderNo", customMessage.orderMessage.getOrderNo())
                                    .go(AppHelper.getApplication());
                        }
                    }
                });
            }
        } else if (customMessage.msgType == 5) {
            // Type 5 shows a picture with a title and content text and, like types 2 and 3, can
            // link to a web page.
            view = LayoutInflater.from(AppHelper.getApplication()).inflate(R.layout.layout_graphic_message_message, null, false);
            if (customMessage.imageTextMessage != null) {
                ImageView ivPic = view.findViewById(R.id.img_activity_pic);
                TextView tvTitle = view.findViewById(R.id.tv_activity_title);
                TextView tvContent = view.findViewById(R.id.tv_activity_context);
                tvTitle.setText(customMessage.imageTextMessage.getTitle());
                tvContent.setText(customMessage.imageTextMessage.getContent());
                // Loaded with Glide's default options straight into ivPic, with no rounding.
                Glide.with(AppHelper.getApplication()).load(customMessage.imageTextMessage.getPictureUrl()).into(ivPic);
                view.findViewById(R.id.layout).setOnClickListener(v -> {
                    if (customMessage.imageTextMessage.getTargetUrl() != null && !customMessage.imageTextMessage.getTargetUrl().equals("")) {
                        Router.build("/app/webview")
                                .with("url", customMessage.imageTextMessage.getTargetUrl())
                                .with("title", customMessage.imageTextMessage.getTitle())
                                .with("subtitle", "")
                                .with("suburl", "")
                                .go(AppHelper.getApplication());
                    }
                });
            }
        } else {
            // Any other msgType clears the static view, so setContentView below receives null.
            view = null;
        }
        holder.setContentView(view);
    }
}
