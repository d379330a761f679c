/*
 * Declares the views of the fragment_host_me layout and builds the concrete binding from that
 * layout. There are twenty-one final view fields, one per constructor parameter, each set once.
 * The two inflate methods both go through ViewDataBinding.inflateInternal, and the one-argument
 * form uses the default binding component.
 */
package app.shared.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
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
import com.lanrorex.bubble.core.view.UserLevelView;

/**
 * The host's "me" page (fragment_host_me): profile header with avatar, name, id, sex, level and
 * noble tag, the fans/follow/trace counters, the coin and income amounts, the tag list and the two
 * menu lists.
 */
public abstract class FragmentHostMyBinding extends ViewDataBinding {
    /**
     * Every view field is final and is set only in the constructor. This binding therefore keeps
     * pointing at the views of the layout it was built from.
     */
    @NonNull
    public final UserAvatarView avatarView;

    @NonNull
    public final RecyclerView bottomMenuList;

    @NonNull
    public final TextView coinAmountText;

    @NonNull
    public final TextView fansCountText;

    @NonNull
    public final LinearLayout fansEntry;

    @NonNull
    public final LinearLayout followEntry;

    @NonNull
    public final TextView homePageButton;

    @NonNull
    public final LinearLayout homePageEntry;

    @NonNull
    public final UserLevelView levelView;

    @NonNull
    public final TextView nicknameText;

    @NonNull
    public final ImageView nobleTagImage;

    @NonNull
    public final LinearLayout profileEntry;

    @NonNull
    public final TextView receiveAmountText;

    @NonNull
    public final ImageView sexIcon;

    @NonNull
    public final TextView subscribeCountText;

    @NonNull
    public final RecyclerView tagList;

    @NonNull
    public final RecyclerView topMenuList;

    @NonNull
    public final TextView traceCountText;

    @NonNull
    public final LinearLayout traceEntry;

    @NonNull
    public final TextView userIdText;

    @NonNull
    public final LinearLayout walletEntry;

    /**
     * Parameters are in alphabetical order of field name, and the subclass passes them by
     * position. Eight are TextView, six LinearLayout, three RecyclerView and two ImageView, so
     * swapping two of the same type still compiles but binds the wrong view. When adding a view,
     * keep the parameter, the assignment and the subclass's argument order in step.
     */
    public FragmentHostMyBinding(Object _bindingComponent, View _root, int _localFieldCount
            , UserAvatarView avatarView
            , RecyclerView bottomMenuList
            , TextView coinAmountText
            , TextView fansCountText
            , LinearLayout fansEntry
            , LinearLayout followEntry
            , TextView homePageButton
            , LinearLayout homePageEntry
            , UserLevelView levelView
            , TextView nicknameText
            , ImageView nobleTagImage
            , LinearLayout profileEntry
            , TextView receiveAmountText
            , ImageView sexIcon
            , TextView subscribeCountText
            , RecyclerView tagList
            , RecyclerView topMenuList
            , TextView traceCountText
            , LinearLayout traceEntry
            , TextView userIdText
            , LinearLayout walletEntry
    ) {
        // The base class first records the root view and the count of observed fields, before any
        // view field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.bottomMenuList = bottomMenuList;
        this.coinAmountText = coinAmountText;
        this.fansCountText = fansCountText;
        this.fansEntry = fansEntry;
        this.followEntry = followEntry;
        this.homePageButton = homePageButton;
        this.homePageEntry = homePageEntry;
        this.levelView = levelView;
        this.nicknameText = nicknameText;
        this.nobleTagImage = nobleTagImage;
        this.profileEntry = profileEntry;
        this.receiveAmountText = receiveAmountText;
        this.sexIcon = sexIcon;
        this.subscribeCountText = subscribeCountText;
        this.tagList = tagList;
        this.topMenuList = topMenuList;
        this.traceCountText = traceCountText;
        this.traceEntry = traceEntry;
        this.userIdText = userIdText;
        this.walletEntry = walletEntry;
    }

    @NonNull
    public static FragmentHostMyBinding inflate(@NonNull LayoutInflater inflater) {
        // DataBindingUtil.getDefaultComponent returns whatever component was set through
        // setDefaultComponent, and may be null when none was set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This overload is deprecated. The explicit component is passed straight to inflateInternal.
     */
    @Deprecated
    @NonNull
    public static FragmentHostMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated without a parent; the fragment returns the root from onCreateView.
        return ViewDataBinding.<FragmentHostMyBinding>inflateInternal(inflater, R.layout.fragment_host_me, null, false, component);
    }
}
