/*
 * Shows system messages in a read-only ChatLayout whose title bar, input bar and send-image button
 * are hidden, titled from the chat_uname extra and keyed by chat_uid. onNewIntent replaces the
 * stored intent and rebuilds the chat, so a reused instance follows the latest extras. onResume
 * reapplies the custom message click setup, onPause stops playback through LantaRenHelper, and
 * leaving with back posts a refresh event on chat_refresh_data.
 */
package com.lanrorex.bubble.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ColorUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanrorex.bubble.core.im.uikit.modules.chat.ChatLayout;
import com.lanrorex.bubble.core.im.uikit.modules.chat.base.ChatInfo;

import app.api.BaseActivity;
import app.chat.custommessage.CustomMessageHelper;
import app.modules.main.base.im.component.audio.LantaRenHelper;
import app.databinding2.ChatBinding;

/**
 * @desc : 系统消息
 */

public class SystemNewsActivity extends BaseActivity {
    public ChatBinding binding;
    public ChatLayout chatLayout;
    public ChatInfo chatInfo;

    @Override
    public String getPageNameInternal() {
        return "系统消息页";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, com.lanrorex.bubble.R.layout.activity_system_news);
        initView();
        bindBackListener();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come before initView, because setupChat and the title read extras through
        // getIntent.
        setIntent(intent);
        initView();
    }

    public final void initView() {
        setupChat();
        binding.chatTitleBar.setTitle(getIntent().getStringExtra("chat_uname"));
        binding.chatTitleBar.setBgColor(ColorUtils.getColor(R.color.color_F5F6F9));
        binding.chatLayout.getLayout().setBackgroundColor(ColorUtils.getColor(R.color.color_F5F6F9));

    }

    public final void setupChat() {
        // A fresh ChatInfo is built each time, so a new intent fully replaces the previous chat id
        // and name.
        chatInfo = new ChatInfo();
        chatInfo.setId(getIntent().getStringExtra("chat_uid"));
        chatInfo.setChatName(getIntent().getStringExtra("chat_uname"));
        chatLayout = findViewById(com.lanrorex.bubble.R.id.chat_layout);
        // Marked as system news and then given default setup, after which the user-facing parts
        // are hidden.
        chatLayout.getMessageLayout().setSystemNews(true);
        chatLayout.initDefault();
        chatLayout.setChatInfo(chatInfo);
        chatLayout.getTitleBar().setVisibility(View.GONE);
        chatLayout.getInputLayout().setVisibility(View.GONE);
        chatLayout.getSendImageView().setVisibility(View.GONE);
        chatLayout.getMessageLayout().setLeftNameVisibility(View.GONE);
        chatLayout.getMessageLayout().setBackgroundColor(ColorUtils.getColor(R.color.color_F5F6F9));

    }

    public final void bindBackListener() {
        binding.chatTitleBar.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with result code 3 is handled; the selected name card text and user
        // id are put into the input bar.
        if (requestCode == 1){
            if (resultCode == 3){
                final String userId = data.getStringExtra("user_id_select");
                final String text = data.getStringExtra("user_namecard_select");
                chatLayout.getInputLayout().updateInputText(text,userId);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //设置聊天页点击事件
        new CustomMessageHelper(this).setupChatLayout(chatLayout);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any playback through LantaRenHelper when the screen leaves the foreground.
        LantaRenHelper.getInstance().stopPlay();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        //通知系统消息页发生变化
        LiveEventBus.get("chat_refresh_data").post(null);
    }
}
