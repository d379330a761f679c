/*
 * Collects help-and-feedback text and optional uploaded images, then posts them with
 * HabityApi.feedBack. The submit view calls submitFeedback through a debouncing listener. The
 * image list is a horizontal RecyclerView whose UploadImageAdapter holds the images whose URLs are
 * sent.
 */
package com.lanrorex.bubble.biz.setting;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.torsavex.manage.api.HabityApi;

import com.blankj.utilcode.util.ToastUtils;
import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.host.bean.UploadImageBean;

import app.account.api.ApiObserver;
import app.api.BaseActivity;
import app.databinding2.ContentBinding2;
import app.host.skill.adapter.UploadImageAdapter;
import base.click.DebouncingClickListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class FeedBackActivity extends BaseActivity {

    public ContentBinding2 binding;
    public UploadImageAdapter imageAdapter;

    @Override
    public String getPageNameInternal() {
        return "反馈页面";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_feed_back);
        initView();
    }

    public final void setupImageList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,false);
        binding.recyclerView.setLayoutManager(layoutManager);
        // The adapter receives primaryText from the binding along with false, and is given the
        // same layout manager the list uses.
        imageAdapter = new UploadImageAdapter(this, binding.primaryText, false);
        imageAdapter.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(imageAdapter);
    }

    public final void initView() {
        binding.titleBar.setTitleText("帮助与反馈");
        binding.secondaryText.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                submitFeedback();
            }
        });
        setupImageList();
    }

    public final void submitFeedback() {
        // With fewer than 10 characters the page only shows a toast and sends nothing; for
        // example, 9 characters stops here and 10 passes.
        if (binding.editText.getText().length() < 10) {
            ToastUtils.showShort("最少输入10个字！");
            return;
        }
        // Joins the image URLs with commas and no trailing comma: URLs a, b and c give "a,b,c",
        // one image gives just its URL, and no images give an empty string.
        StringBuilder picUrls = new StringBuilder();
        if (imageAdapter.getImages().size() > 0) {
            for (int i = 0;i < imageAdapter.getImages().size();i++) {
                picUrls.append((i == imageAdapter.getImages().size() - 1) ? ((UploadImageBean) imageAdapter.getImages().get(i)).getUrl() : (((UploadImageBean) imageAdapter.getImages().get(i)).getUrl() + ","));
            }
        }
        HabityApi.feedBack(binding.editText.getText().toString(), picUrls.toString())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ApiResponse<Object>>(null) {
                    @Override
                    public void onResult(@NonNull ApiResponse<Object> response) {
                        // Only a successful response closes the page; an unsuccessful response or
                        // an error leaves the page open with the typed text intact and shows no
                        // message.
                        if (response.isSucceed()) {
                            ToastUtils.showShort("反馈提交成功！");
                            finish();
                        }
                    }

                    @Override
                    public void onError(@NonNull ApiException apiException) {

                    }
                });
    }


}
