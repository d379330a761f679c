/*
 * Shows the message center as a titled screen holding a vertical list whose adapter starts with no
 * data, so the inflated empty-message layout is what appears. onCreate binds the
 * list-with-title-bar layout, sets the title, then calls initViews, which wires the list, its
 * empty view and the title bar's back action.
 */
package com.lanrorex.bubble.biz.main.my;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.bar.OnTitleBarListener;
import com.lanrorex.bubble.R;

import app.api.BaseActivity;
import app.databinding2.RefreshListBinding;

import org.jetbrains.annotations.NotNull;

/**
 * <pre>
 *     desc   : 消息中心页面
 * </pre>
 */
public class MessageActivity extends BaseActivity {
  /**
   * Set in onCreate by data binding; initViews reads it on every line, so initViews must not run
   * before onCreate assigns it.
   */
  public RefreshListBinding binding;

  @Override public String getPageNameInternal() {
    return "消息中心页面";
  }

  public final void initViews() {
    LinearLayoutManager linearLayoutManager =
        new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
    binding.recycler.setLayoutManager(linearLayoutManager);

    //设置Adapter
    BaseQuickAdapter<Object, BaseViewHolder> itemBaseQuickAdapter =
        new BaseQuickAdapter<Object, BaseViewHolder>(R.layout.item_setting, null) {
          @Override public void convert(@NotNull BaseViewHolder holder, Object o) {
          }

          // Items are intentionally not bound; only the empty view is shown
          @Override public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
          }
        };

    // Inflated against the RecyclerView with attachToRoot false, so it gets that parent's layout
    // params without being added to it. The adapter was built with null data, so this view is what
    // the list displays.
    View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_message, binding.recycler, false);
    itemBaseQuickAdapter.setEmptyView(emptyView);

    binding.recycler.setAdapter(itemBaseQuickAdapter);

    binding.titleBar.setOnTitleBarListener(new OnTitleBarListener() {
      // The back arrow closes the screen; title and right clicks are left as no-ops.
      @Override public void onLeftClick(View v) {
        finish();
      }

      @Override public void onTitleClick(View v) {
      }

      @Override public void onRightClick(View v) {
      }
    });
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Must run before the title call and initViews, since both read views from binding.
    binding = DataBindingUtil.setContentView(this, R.layout.common_recycler_title_bar);

    //设置title
    binding.titleBar.setTitle(R.string.message_center);
    initViews();
  }
}
