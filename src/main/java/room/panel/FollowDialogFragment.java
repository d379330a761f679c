/*
 * Shows a user's card in a room and lets the viewer follow or unfollow, send a message, or open
 * that user's profile. newInstance packs the user bean, uid and user name into arguments.
 * onCreateView inflates the binding and creates the UserFollowModel, then initArguments fills the
 * card and setupListeners wires it. follow and unfollow change userInfo and the card at once, send
 * the request through the view model, and roll both back if the response is null or unsuccessful.
 * userInfo is the state shared by the follow toggle and the header click.
 */
package room.panel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.bubble.host.home.model.bean.UserIndexDetailsBean;
import com.lanrorex.bubble.user.home.model.UserFollowModel;

import app.api.BaseFragment;
import app.databinding2.RoomUserDetailsBaseBinding;
import app.route.Navigator;

public class FollowDialogFragment extends BaseFragment {
    public RoomUserDetailsBaseBinding binding;
    public UserFollowModel viewModel;
    /**
     * Deserialized from the "data" argument; its follow status is flipped locally before each
     * follow or unfollow request finishes.
     */
    public UserIndexDetailsBean userInfo;
    /**
     * Read from the "uid" argument and used for chat and profile navigation, while the follow
     * toggle uses userInfo.getUid() instead.
     */
    public String uid;

    public FollowDialogFragment.ActionListener listener;

    /**
     * 创建一个新的Fragment实例
     *
     * @return FollowDialogFragment实例
     */
    public static FollowDialogFragment newInstance(UserIndexDetailsBean userInfo, String uid, String userName) {
        // Values go into the arguments Bundle so they survive fragment recreation, which fields do
        // not; the keys must match those read in initArguments and by the message click.
        FollowDialogFragment fragment = new FollowDialogFragment();

        Bundle args = new Bundle();
        args.putSerializable("data", userInfo);
        args.putString("uid", uid);
        args.putString("userName", userName);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public String getPageNameInternal() {
        return "";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = RoomUserDetailsBaseBinding.inflate(inflater);
        viewModel = new ViewModelProvider(this).get(UserFollowModel.class);
        // Must come after the inflate above because it calls setData on the card view.
        initArguments();
        setupListeners();
        return binding.getRoot();
    }

    public final void follow(String followId) {
        // Optimistic update: the card shows the user as followed before the server answers.
        userInfo.setFollowStatus(true);
        binding.chatRoomDetailsView.updateFollowState(userInfo.isFollowStatus(), userInfo.isFollowStatus()); // 先执行
        LiveData<ApiResponse<Object>> liveData = viewModel.fansAttention(followId);
        // The observer removes itself on its first value, so each call handles exactly one result,
        // and repeated taps each add their own one-shot observer.
        liveData.observe(this, new Observer<ApiResponse<Object>>() {
            @Override
            public void onChanged(ApiResponse<Object> objectApiResponse) {
                liveData.removeObserver(this);
                // On a null or unsuccessful response the status returns to false and the card is
                // redrawn with false as its first argument, where the immediate update passed
                // true.
                if (objectApiResponse == null || !objectApiResponse.isSucceedWithData()) {
                    userInfo.setFollowStatus(false);
                    binding.chatRoomDetailsView.updateFollowState(false, userInfo.isFollowStatus());
                }
            }
        });
    }

    public final void unfollow(String followId) {
        userInfo.setFollowStatus(false);
        // As in follow, the immediate update passes true first and the rollback below passes
        // false.
        binding.chatRoomDetailsView.updateFollowState(true, userInfo.isFollowStatus()); // 先执行
        LiveData<ApiResponse<Object>> liveData = viewModel.fansCancelAttention(followId);
        liveData.observe(this, new Observer<ApiResponse<Object>>() {
            @Override
            public void onChanged(ApiResponse<Object> objectApiResponse) {
                liveData.removeObserver(this);
                if (objectApiResponse == null || !objectApiResponse.isSucceedWithData()) {
                    // Failure restores the followed status, so a failed unfollow leaves the card
                    // as it was before the tap.
                    userInfo.setFollowStatus(true);
                    binding.chatRoomDetailsView.updateFollowState(false, userInfo.isFollowStatus());
                }
            }
        });
    }

    public final void setupListeners() {
        binding.fm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentUtils.pop(getParentFragmentManager());
            }
        });
        binding.chatRoomDetailsView.setAvatarClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentUtils.pop(getParentFragmentManager());
            }
        });
        binding.chatRoomDetailsView.setMessageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openChat(uid, getArguments().getString("userName"), 1);
            }
        });

        binding.chatRoomDetailsView.setOnFollowClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserIndexDetailsBean userInfo = FollowDialogFragment.this.userInfo;
                // The toggle reads the current status: a followed user is unfollowed, otherwise
                // followed. Because both methods flip the status at once, a second tap reverses
                // the first.
                if (userInfo.isFollowStatus()) {
                    unfollow(userInfo.getUid());
                } else {
                    follow(userInfo.getUid());
                }
            }
        });
        binding.chatRoomDetailsView.setHeaderClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Identity "2" opens host details with an empty second argument; any other value,
                // including null, opens the user index page, both with type 1.
                if (ObjectUtils.equals(userInfo.getIdentity(), "2")) {
                    Navigator.openHostDetailsWithType(uid, "", 1);
                } else {
                    Navigator.openUserIndexWithType(uid, 1);
                }
            }
        });
        // setFollowClickListener is the card's gift row (linear_gift); the follow button's is
        // setOnFollowClickListener.
        binding.chatRoomDetailsView.setFollowClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the listener's callback runs here; the panel stays open.
                if (listener != null) {
                    listener.onActionClick();
                }
            }
        });
    }

    public final void initArguments() {
        // These keys must match those written in newInstance.
        userInfo = (UserIndexDetailsBean) getArguments().get("data");
        uid = getArguments().getString("uid");
        binding.chatRoomDetailsView.setData(userInfo);
    }

    public void setListener(FollowDialogFragment.ActionListener listener) {
        this.listener = listener;
    }

    public interface ActionListener {
        void onActionClick();
    }
}
