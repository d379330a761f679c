/*
 * Shows the current account's skills in a vertical list. onCreateView inflates the binding and
 * then runs initView, initData and initListeners in that order. initView creates the view model
 * and the adapter that initData reads, so swapping the first two calls would hit null fields.
 * initData asks the view model for the skill list of the logged-in uid and fills the adapter from
 * the first response it gets.
 */
package app.host.skill;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.user.home.HostDetailsModel;
import com.lanrorex.bubble.user.home.bean.SkillListBean;

import app.account.AccountManager;
import app.api.BaseActivity;
import app.api.BaseFragment;
import app.databinding2.FragmentHostSkillBinding;
import app.host.skill.adapter.SkillVoiceAdapter;

public class HostSkillFragment extends BaseFragment {

    public SkillVoiceAdapter skillAdapter;

    public HostDetailsModel detailsModel;

    public FragmentHostSkillBinding binding;

    public final void initListeners() {
    }

    public final void initData() {
        final LiveData<ApiResponse<SkillListBean>> anchorSkill = this.detailsModel.getAnchorSkill(AccountManager.getInstance().getUid());
        // Observed with the view's lifecycle, so the observer is dropped along with the fragment's
        // view even if no value ever arrives.
        anchorSkill.observe(getViewLifecycleOwner(), new Observer<ApiResponse<SkillListBean>>() {
            @Override
            public void onChanged(ApiResponse<SkillListBean> apiResponse) {
                // Only the first result is needed
                anchorSkill.removeObserver(this);
                // A null response, or one without data, leaves the list as it was, and no error is
                // shown.
                if (apiResponse != null) {
                    if (apiResponse.isSucceedWithData()) {
                        SkillVoiceAdapter adapter = HostSkillFragment.this.skillAdapter;
                        adapter.setList(apiResponse.getData().list);
                    }
                }
            }
        });
    }

    public final void initView() {
        this.detailsModel = new ViewModelProvider(this).get(HostDetailsModel.class);
        this.binding.recyclerSkills.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The hosting activity is cast to BaseActivity here, so this fragment must sit inside a
        // BaseActivity or the cast throws.
        this.skillAdapter = new SkillVoiceAdapter(R.layout.item_host_skill, (BaseActivity) getActivity());
        this.binding.recyclerSkills.setAdapter(this.skillAdapter);
    }

    @Override
    public String getPageNameInternal() {
        return "HostSkillFragment";
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        this.binding = FragmentHostSkillBinding.inflate(layoutInflater);
        initView();
        initData();
        initListeners();
        return this.binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
