/*
 * Screen whose content comes from the activity_search_host layout through data binding, with a
 * fixed Chinese page name from getPageNameInternal.
 */
package com.lanrorex.bubble.biz.main.home;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.lanrorex.bubble.R;

import app.api.BaseActivity;
import app.lib.core.databinding.ActivitySearchHostBinding;

public class SearchHostActivity extends BaseActivity {

    @Override
    public String getPageNameInternal() {
        return "搜索主播";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySearchHostBinding bind = DataBindingUtil.setContentView(this, R.layout.activity_search_host);
        // The hooks run in the order view, listeners, data, then request. Each hook is final with
        // an empty body, so subclasses cannot override them.
        initView();
        initListeners();
        initData();
        requestData();
    }

    public final void initView() {
    }

    public final void initListeners() {
    }

    public final void initData() {
    }

    public final void requestData() {
    }

}
