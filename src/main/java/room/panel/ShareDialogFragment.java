/*
 * Shows a share panel for a room, with two buttons that send the room to a WeChat chat or to
 * WeChat Moments through MobShareUtils. newInstance stores the LiveRoomInfo as a Serializable
 * argument, and onCreateView reads it back to wire the share buttons. Tapping the background or
 * the title closes the panel by popping the parent fragment manager's back stack.
 */
package room.panel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.im.trtcvoiceroom.bean.LiveRoomInfo;

import base.click.DebouncingClickListener;
import app.api.BaseFragment;
import app.databinding2.WxShareBinding;
import app.share.MobShareUtils;

public class ShareDialogFragment extends BaseFragment {
    public WxShareBinding binding;

    public static ShareDialogFragment newInstance(LiveRoomInfo info) {
        ShareDialogFragment fragment = new ShareDialogFragment();
        Bundle args = new Bundle();
        // This key must match the one read in onCreateView.
        args.putSerializable("room_info", info);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getPageNameInternal() {
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated against the container without attaching to it, so the parent's layout
        // parameters apply while the framework adds the root.
        binding = WxShareBinding.inflate(inflater, container, false);
        if (getArguments() != null) {
            LiveRoomInfo roomInfo = (LiveRoomInfo) getArguments().getSerializable("room_info");
            // The share buttons get listeners from this code only when the arguments hold non-null
            // room info.
            if (roomInfo != null) {
                binding.promotion.setOnClickListener(new DebouncingClickListener() {
                    @Override
                    public void onDebouncingClick(View v) {
                        // promotion shares to a WeChat chat, sending the room name as the title,
                        // the fixed live_room_share_content string as the text, and the cover
                        // picture and share URL.
                        MobShareUtils.shareToWechat(roomInfo.getRoomName(), StringUtils.getString(R.string.live_room_share_content),
                                roomInfo.getCoverPic(), roomInfo.getLiveRoomShareUrl());
                    }
                });
                binding.qrCode.setOnClickListener(new DebouncingClickListener() {
                    @Override
                    public void onDebouncingClick(View v) {
                        // qrCode sends the same four values to WeChat Moments.
                        MobShareUtils.shareToWechatMoments(roomInfo.getRoomName(), StringUtils.getString(R.string.live_room_share_content),
                                roomInfo.getCoverPic(), roomInfo.getLiveRoomShareUrl());
                    }
                });
            }
        }
        binding.getRoot().setOnClickListener(new DebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                FragmentUtils.pop(getParentFragmentManager());
            }
        });
        // The title closes the panel the same way the background does.
        binding.tvTitle.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                FragmentUtils.pop(getParentFragmentManager());
            }
        });
        return binding.getRoot();
    }
}
