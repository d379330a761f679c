/*
 * Screen for applying to become a host. It lists fixed entries in a RecyclerView and drives an
 * apply button from the user's identity verification status. onCreate runs initView before
 * initData because initData fills the adapter that initView creates. onResume rebuilds the button
 * each time, so its label and action follow the latest status.
 */
package com.lanrorex.bubble.user;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanrorex.bubble.R;
import com.lanrorex.bubble.user.bean.ApplyHostBean;

import app.api.BaseActivity;
import app.databinding2.ListTitleBarBinding;
import app.dialog.QqGroupDialog;
import app.route.Navigator;
import app.log.UserInfoManager;
import app.ui.adapter.ApplyHostSkillAdapter;
import base.click.DebouncingClickListener;

import java.util.ArrayList;

public class ApplyHostActivity extends BaseActivity {
    public ListTitleBarBinding binding;
    public ApplyHostSkillAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_apply_host);
        initView();
        initData();
    }

    public final void setIdentityButton() {
        // Status 1 relabels the button as under review; any other status keeps the label from the
        // layout.
        if (UserInfoManager.getInstance().getDetailInfo().getIdentityStatus() == 1) {
            binding.btnApply.setText("实名认证审核中");
        }
        binding.btnApply.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                // The status is read again on each click instead of being captured, so the latest
                // value decides the action.
                int status = UserInfoManager.getInstance().getDetailInfo().getIdentityStatus();
                switch (status) {
                    // Statuses 3 and 0 open real-name verification and 2 shows the group dialog; 1
                    // and any unlisted value do nothing.
                    case 3:
                    case 0:
                        Navigator.openRealName();
                        break;
                    case 2: {
                        QqGroupDialog dialog = new QqGroupDialog(ApplyHostActivity.this);
                        dialog.show();
                        break;
                    }
                    case 1:
                        break;
                }
            }
        });
    }

    public final void initData() {
        ArrayList<ApplyHostBean> list = new ArrayList<ApplyHostBean>() {
            {
                // The first two entries have no text or image, unlike the four service entries
                // that follow.
                add(new ApplyHostBean(0, "", "", 0));
                add(new ApplyHostBean(1, "", "", 0));
                add(new ApplyHostBean(2, "哄睡服务", "快速接单，按分钟计费", R.drawable.img_apply_host_skill_sleep));
                add(new ApplyHostBean(2, "唱歌服务", "用爱好赚钱，展现技巧", R.drawable.img_apply_host_skill_sing));
                add(new ApplyHostBean(2, "叫醒服务", "早起时顺便叫醒他人吧", R.drawable.img_apply_host_skill_wake));
                add(new ApplyHostBean(2, "陪聊服务", "快速接单，按分钟计费", R.drawable.img_apply_host_skill_chat));
            }
        };
        adapter.setList(list);
    }

    public final void initView() {
        binding.titleBar.setTitle("成为主播");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ApplyHostSkillAdapter();
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public String getPageNameInternal() {
        return "成为主播页";
    }

    @Override
    public void onResume() {
        super.onResume();
        // setOnClickListener replaces the previous listener, so resuming repeatedly does not stack
        // click handlers.
        setIdentityButton();
    }
}
