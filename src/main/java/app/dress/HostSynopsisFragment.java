package app.dress;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ClipboardUtils;
import com.lanrorex.basebiz.account.bean.AnchorInfoBean;

import app.api.BaseFragment;
import app.databinding2.HostSynopsisBinding;
import app.log.AppConfigProvider;
import app.log.PayManager;
import app.dialog.WeChatPayDialog;
import app.stats.event.AppActReporter;
import app.main.client.api.voiceroom.widget.toast.ToastUtil;
import app.main.common.click.ClickListener;
import app.main.common.view.listener.DebouncingClickListener;

public class HostSynopsisFragment extends BaseFragment {

    public HostSynopsisBinding mBinding;

    public AnchorInfoBean anchorInfo;

    public static HostSynopsisFragment newInstance(AnchorInfoBean anchorInfoBean) {
        HostSynopsisFragment hostSynopsisFragment = new HostSynopsisFragment();
        Bundle args = new Bundle();
        args.putSerializable("anchorInfoBean", anchorInfoBean);
        hostSynopsisFragment.setArguments(args);
        return hostSynopsisFragment;
    }

    @Override
    public String getPageNameInternal() {
        return "HostSynopsisFragment";
    }

    public final void setClickListeners() {

        mBinding.titleText.setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (mBinding.titleText.getText().equals("")) {
                    AppActReporter.reportClick("");
                    WeChatPayDialog weChatPayDialog = new WeChatPayDialog(getActivity());
                    weChatPayDialog.buildWithListener(anchorInfo.getUid(),
                            AppConfigProvider.getInstance().getConfig().getWXPrice(),
                            new PayManager.PayCallback() {
                                @Override
                                public void onPayResult(int payCode) {

                                }

                                @Override
                                public void onMessage(String wechat) {
                                    mBinding.sixthText.setText("" + wechat);
                                    mBinding.titleText.setText("");
                                }
                            });
                    weChatPayDialog.getDialog();
                } else {
                    ClipboardUtils.copyText(anchorInfo.getWxId());
                    ToastUtil.show("");
                }
            }
        });

        mBinding.fifthText.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                ClipboardUtils.copyText(anchorInfo.getId());
                ToastUtil.show("");

            }
        });
    }


    public final void bindAnchorInfo() {
        anchorInfo = (AnchorInfoBean) getArguments().getSerializable("anchorInfoBean");
        if (anchorInfo != null) {
            mBinding.fourthText.setText(anchorInfo.getId() + "");
            mBinding.secondText.setText(anchorInfo.getAge() + "");
            mBinding.thirdText.setText(anchorInfo.getConstellation() + "");
            mBinding.firstText.setText(anchorInfo.getAddress() + "");
            if (TextUtils.isEmpty(anchorInfo.getWxId())) {
                mBinding.container.setVisibility(View.GONE);
                mBinding.sixthText.setText("");
                mBinding.titleText.setText("");
            } else if (!anchorInfo.getWxId().equals("*")) {
                mBinding.container.setVisibility(View.VISIBLE);
                mBinding.sixthText.setText(anchorInfo.getWxId() + "");
                mBinding.titleText.setText("");
            } else {
                mBinding.container.setVisibility(View.VISIBLE);
                mBinding.sixthText.setText("");
                mBinding.titleText.setText("");
            }
            if (anchorInfo.isSelf()) {
                mBinding.titleText.setVisibility(View.GONE);
            }

        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mBinding = HostSynopsisBinding.inflate(inflater);
        bindAnchorInfo();
        setClickListeners();
        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
