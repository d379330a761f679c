/*
 * Static level explanation screen: a RecyclerView shows an inflated header followed by one row per
 * band of five levels. initData builds twelve band tops, from 5 to 60, and LevelAdapter turns each
 * top into a row with its range text, an alternating background and a level badge.
 */
package com.lanrorex.bubble.user;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.core.view.UserLevelView;

import app.api.BaseActivity;
import app.databinding2.ListLayoutBinding;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class LevelExplainActivity extends BaseActivity {
    public ListLayoutBinding binding;
    public LevelAdapter adapter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_level_explain);
        initView();
        initData();
        initListeners();
    }

    @Override
    public String getPageNameInternal() {
        return "等级说明";
    }

    public final void initListeners() {

    }

    public final void initData() {
        ArrayList<Integer> list = new ArrayList<>();
        // i runs from 1 to 12, giving 5, 10, …, 60; each value is the highest level of its band.
        for (int i = 1; i < 13; i++) {
            list.add(i * 5);
        }
        adapter.setList(list);
    }

    public final void initView() {
        binding.titleBar.setTitle("等级");
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LevelAdapter(R.layout.item_rv_level);
        binding.recycler.setAdapter(adapter);
        View view = View.inflate(this, R.layout.view_rv_level_top_head, null);
        // The header sits above the rows and is not one of the Integer items.
        adapter.addHeaderView(view);
    }

    public class LevelAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

        public LevelAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        public void convert(@NotNull BaseViewHolder helper, Integer integer) {
            // Even tops (10, 20, …) get the first background and odd tops (5, 15, …) the second,
            // so rows alternate.
            helper.itemView.setBackgroundResource(integer % 2 == 0 ? R.drawable.shape_item_rv_level_bg : R.drawable.shape_item_rv_level_bg2);
            // Shows top minus four up to top; for example, 10 gives 6～10 and 5 gives 1～5.
            helper.setText(R.id.tv_title, integer - 4 + "～" + integer);
            View v = helper.getView(R.id.ulv);
            // The badge is set to the band's top level only when the view really is a
            // UserLevelView.
            if (v instanceof UserLevelView) {
                UserLevelView v2 = (UserLevelView) v;
                v2.setLevel(integer);
            }

        }
    }
}
