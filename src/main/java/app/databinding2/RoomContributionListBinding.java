/*
 * Binds the room contribution-list layout and exposes its views as final fields. These are avatar,
 * badge and level icons, rank, name, value and count texts, a divider, and a
 * CommonRefreshRecyclerBinding. A generated subclass supplies them through the constructor.
 * Callers create the binding with inflate, which inflates fragment_room_contribution_list detached
 * from any parent.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.bubble.R;
import com.lanrorex.bubble.core.view.UserAvatarView;

public abstract class RoomContributionListBinding extends ViewDataBinding {
  @NonNull
  public final UserAvatarView avatarView;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final TextView countText;

  @NonNull
  public final CommonRefreshRecyclerBinding ctRankItem;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView levelIcon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final TextView valueText;

  public RoomContributionListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UserAvatarView avatarView, ImageView badgeIcon, ImageView levelIcon,
      CommonRefreshRecyclerBinding ctRankItem, View divider, TextView rankText, TextView nameText,
      TextView valueText, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.badgeIcon = badgeIcon;
    this.levelIcon = levelIcon;
    this.ctRankItem = ctRankItem;
    this.divider = divider;
    this.rankText = rankText;
    this.nameText = nameText;
    this.valueText = valueText;
    this.countText = countText;
  }

  @NonNull
  public static RoomContributionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RoomContributionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root detached; the caller adds
    // binding.getRoot() to its own container.
    return ViewDataBinding.<RoomContributionListBinding>inflateInternal(inflater, R.layout.fragment_room_contribution_list, null, false, component);
  }
}
