/*
 * Exposes a fragment layout's two lists and two labels, and provides static factories that inflate
 * that layout. The one-argument inflate gets the default binding component from DataBindingUtil
 * and delegates to the deprecated overload. That overload calls inflateInternal with no parent and
 * attachToRoot false, so the returned root is detached and the caller must add it to a container.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrorex.bubble.R;

public abstract class HostGiftFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView giftList;

  @NonNull
  public final RecyclerView hostList;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  public HostGiftFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView giftList, RecyclerView hostList, TextView tvCount, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.giftList = giftList;
    this.hostList = hostList;
    this.tvCount = tvCount;
    this.tvName = tvName;
  }

  @NonNull
  public static HostGiftFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HostGiftFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<HostGiftFragmentBinding>inflateInternal(inflater, R.layout.fragment_host_gift, null, false, bindingComponent);
  }
}
