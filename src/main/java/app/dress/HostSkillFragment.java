/*
 * Shows the skill list of one target user, fetched once when the view is created. newInstance puts
 * the uid into the arguments, and initViews reads it back and builds a vertical list. initData's
 * one-shot observer then hands the response's list to the adapter.
 */
package app.dress;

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

import app.api.BaseFragment;
import app.databinding2.FragmentHostSkillBinding;
import app.ui.adapter.SkillAdapter;

public class HostSkillFragment extends BaseFragment {

    public FragmentHostSkillBinding mBinding;

    public HostDetailsModel viewModel;

    public SkillAdapter skillAdapter;

    /**
     * Read from the arguments in initViews without a null check, so the fragment must be created
     * with newInstance.
     */
    public String targetUid;

    public static HostSkillFragment newInstance(String targetUid) {
        HostSkillFragment hostSkillFragment = new HostSkillFragment();
        Bundle args = new Bundle();
        args.putString("targetUid", targetUid);
        hostSkillFragment.setArguments(args);
        return hostSkillFragment;
    }

    @Override
    public String getPageNameInternal() {
        return "HostSkillFragment";
    }

    public final void initData() {
        LiveData<ApiResponse<SkillListBean>> response = viewModel.getAnchorSkill(targetUid);
        response.observe(getViewLifecycleOwner(), new Observer<ApiResponse<SkillListBean>>() {
            @Override
            public void onChanged(ApiResponse<SkillListBean> skillListBeanApiResponse) {
               // Detached on first delivery, so the adapter is set at most once per request. A
               // failed or null response leaves the list as it was.
               response.removeObserver(this);
               if (skillListBeanApiResponse != null && skillListBeanApiResponse.isSucceedWithData()){
                   skillAdapter.setList(skillListBeanApiResponse.getData().list);
               }
            }
        });
    }

    public final void initListeners() {

    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mBinding = FragmentHostSkillBinding.inflate(inflater);
        // initViews must come before initData because it creates viewModel, targetUid and
        // skillAdapter, which the request and its handler use.
        initViews();
        initData();
        initListeners();
        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public final void initViews() {
        viewModel = new ViewModelProvider(this).get(HostDetailsModel.class);
        // Reading the uid before initData runs means the request always carries the uid passed to
        // newInstance.
        targetUid = getArguments().getString("targetUid");
        mBinding.recyclerSkills.setLayoutManager(new LinearLayoutManager(getActivity()));
        skillAdapter = new SkillAdapter(R.layout.item_host_skill);
        mBinding.recyclerSkills.setAdapter(skillAdapter);
    }

}
