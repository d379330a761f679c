/*
 * Abstract binding for the chat room user details view, giving typed access to the nickname and id
 * texts, the level, medal and gender icons, the stat labels, badge list, SVGA effect view, avatar
 * and action rows. Its constructor receives every view from a concrete subclass and stores most of
 * them in final fields. The inflate overloads build the view_chat_room_user_details layout through
 * ViewDataBinding with a caller-chosen parent.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrorex.bubble.R;
import com.lanrorex.bubble.core.view.UserAvatarView;
import com.opensource.svgaplayer.SVGAImageView;

public abstract class ChatRoomUserDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView nickText;

  @NonNull
  public final TextView idText;

  @NonNull
  public final ImageView genderIcon;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final ImageView levelIcon;

  @NonNull
  public final ImageView medalIcon;

  @NonNull
  public final View panelOne;

  @NonNull
  public final View panelTwo;

  @NonNull
  public final View panelThree;

  @NonNull
  public final LinearLayout actionRow;

  @NonNull
  public final LinearLayout infoRow;

  @NonNull
  public final RecyclerView badgeList;

  @NonNull
  public final SVGAImageView effectView;

  @NonNull
  public final TextView followLabel;

  @NonNull
  public final TextView fansLabel;

  @NonNull
  public final TextView giftLabel;

  @NonNull
  public final TextView likeLabel;

  @NonNull
  public final TextView sendLabel;

  @NonNull
  public final UserAvatarView avatar;

  @NonNull
  public final View bottomBar;

  @NonNull
  public final ImageView badgeButton;

  /**
   * Parameters are matched by position, not by name. If two same-typed arguments such as
   * followLabel and fansLabel are swapped here or in the subclass, the code still compiles but
   * puts the wrong view in each field.
   */
  public ChatRoomUserDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nickText, TextView idText, ImageView genderIcon, View dividerOne,
      ImageView levelIcon, ImageView medalIcon, View panelOne, View panelTwo, View panelThree,
      LinearLayout actionRow, LinearLayout infoRow, LinearLayout liveRoom,
      RecyclerView badgeList, SVGAImageView effectView, TextView followLabel,
      TextView fansLabel, TextView giftLabel, TextView likeLabel, TextView sendLabel,
      UserAvatarView avatar, View bottomBar, ImageView badgeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nickText = nickText;
    this.idText = idText;
    this.genderIcon = genderIcon;
    this.dividerOne = dividerOne;
    this.levelIcon = levelIcon;
    this.medalIcon = medalIcon;
    this.panelOne = panelOne;
    this.panelTwo = panelTwo;
    this.panelThree = panelThree;
    this.actionRow = actionRow;
    this.infoRow = infoRow;
    this.badgeList = badgeList;
    this.effectView = effectView;
    this.followLabel = followLabel;
    this.fansLabel = fansLabel;
    this.giftLabel = giftLabel;
    this.likeLabel = likeLabel;
    this.sendLabel = sendLabel;
    this.avatar = avatar;
    this.bottomBar = bottomBar;
    this.badgeButton = badgeButton;
  }

  @NonNull
  public static ChatRoomUserDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is whatever was last set
    // process-wide and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatRoomUserDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the other inflate helpers in this package, the parent is passed through. With
    // attachToRoot true the view is added to root at once; with false, root only supplies layout
    // params, which is what a list adapter needs.
    return (ChatRoomUserDetailsBinding)ViewDataBinding.<ChatRoomUserDetailsBinding>inflateInternal(inflater, R.layout.view_chat_room_user_details, root, attachToRoot, component);
  }
}
