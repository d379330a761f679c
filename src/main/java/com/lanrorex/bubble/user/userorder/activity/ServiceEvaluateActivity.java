/*
 * Collects a star rating and a text review for one order and submits them. onCreate fills the
 * provider name, service name and avatar from intent extras, and configures a five-star bar whose
 * touch callback updates the rating field. A text watcher caps the review at 100 characters. The
 * submit button requires at least 10 characters, then passes the order number, rating and text to
 * UserOrderDetailModel.userRating. When that model's userRating LiveData emits a non-null value,
 * the screen closes and shows a toast.
 */
package com.lanrorex.bubble.user.userorder.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.cb.ratingbar.CBRatingBar;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.user.userorder.model.UserOrderDetailModel;

import app.api.BaseActivity;
import app.lantaren.api2.util.ToastUtil;
import app.databinding2.EvaluateBaseBinding;

public class ServiceEvaluateActivity extends BaseActivity {
    public EvaluateBaseBinding binding;
    public UserOrderDetailModel orderModel;
    /**
     * Starts at 5 to match the bar being drawn fully covered; it changes only when the user
     * touches a star.
     */
    public int rating = 5;
    /**
     * Last accepted review text, never longer than 100 characters; the watcher restores it when an
     * edit goes over the limit.
     */
    public String comment = "";

    @Override
    public String getPageNameInternal() {
        return "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_service_evaluate);
        orderModel = new ViewModelProvider(this).get(UserOrderDetailModel.class);

        String name = getIntent().getStringExtra("name");
        // The extra is read under exactly this key, so the sender must put it under the same
        // spelling.
        String serviceName = getIntent().getStringExtra("serviceNmae");
        String orderNo = getIntent().getStringExtra("orderNo");
        String providerProfile = getIntent().getStringExtra("providerProfile");
        // Each extra is applied only when non-empty, so missing extras leave the layout's default
        // text and image.
        if (!TextUtils.isEmpty(name)) {
            binding.tvName.setText(name);
        }

        if (!TextUtils.isEmpty(serviceName)) {
            binding.tvServiceName.setText(serviceName);
        }

        if (!TextUtils.isEmpty(providerProfile)) {
            Glide.with(this).load(providerProfile).into(binding.ivHead);
        }

        binding.topbar.setTitle("");




        // Progress 100 out of a maximum of 100 draws all five stars covered, in agreement with the
        // default rating of 5.
        binding.cbrb.
                setStarSize(SizeUtils.dp2px(20)) // 设置星星的大小
                .setStarCount(5) // 星星的个数
                .setStarSpace(SizeUtils.dp2px(11)) // 星星之间的间隙
                .setShowStroke(false) // 是否为空心
                .setStarFillColor(Color.parseColor("#DCDEE0"))
                .setStarCoverColor(Color.parseColor("#FF9900"))
                .setStarMaxProgress(100)
                .setStarProgress(100)
                .setCanTouch(true) // 是否可以触摸
                .setCoverDir(0) // 星星是怎么填充的
                .setOnStarTouchListener(new CBRatingBar.OnStarTouchListener() {
                    @Override
                    public void onStarTouch(int nowRating) {
                        // 触摸后的回调
                        rating = nowRating;
                    }
                });
        orderModel.userRating.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
               // A null emission is ignored, so only a delivered result closes the page.
               if (o != null){
                   finish();
                   ToastUtil.showText("");
               }
            }
        });
        binding.tvBnt.setOnClickListener(it -> {
            // Submission reads the field directly rather than the comment field, though both hold
            // the same text after the watcher runs.
            String s = binding.etEvaluate.getText().toString();
            // Length counts characters, so a Latin letter and a Chinese character each count as
            // one; e.g. nine characters show the toast and nothing is sent.
            if (s.length() < 10){
                ToastUtil.showText("最少输入10个汉字");
                return;
            }
            orderModel.userRating(orderNo, rating, s);
        });




        binding.etEvaluate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String newContent = s.toString();
                // Going over 100, e.g. pasting 30 characters into 80, puts back the previous text
                // and moves the cursor to its end; that setText fires this watcher again with the
                // old text, which passes the check and is stored unchanged.
                if (newContent.length() > 100) {
                    binding.etEvaluate.setText(comment);
                    binding.etEvaluate.setSelection(comment.length());
                    ToastUtil.showTip("最多可输入100个汉字");
                } else {
                    comment = newContent;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }
}
