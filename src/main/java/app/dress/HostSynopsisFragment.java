/*
 * Shows a host's profile details from an AnchorInfoBean passed in the arguments, and handles two
 * copy actions. bindAnchorInfo fills the text fields and decides how the contact row appears from
 * the bean's WeChat id. setClickListeners then wires the contact button and the id label. The
 * contact button either opens a WeChat payment dialog, whose message callback writes the returned
 * id into the row, or copies the stored WeChat id to the clipboard.
 */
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
import app.lantaren.api2.util.ToastUtil;
import app.main.ui.click.ClickListener;
import base.click.DebouncingClickListener;

public class HostSynopsisFragment extends BaseFragment {

    public HostSynopsisBinding mBinding;

    /**
     * Set by bindAnchorInfo. The click handlers dereference it, so they rely on the arguments
     * holding a non-null bean.
     */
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

        mBinding.sexIntroduction.setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The button's current text selects the action: one fixed text opens the pay
                // dialog, and any other text copies the WeChat id.
                if (mBinding.sexIntroduction.getText().equals("")) {
                    AppActReporter.reportClick("");
                    WeChatPayDialog weChatPayDialog = new WeChatPayDialog(getActivity());
                    // The price comes from the app config. When the message callback fires, the
                    // received id is shown in the row and the button text is reset; onResult2 does
                    // nothing.
                    weChatPayDialog.buildWithListener(anchorInfo.getUid(),
                            AppConfigProvider.getInstance().getConfig().getWXPrice(),
                            new PayManager.PayCallback() {
                                @Override
                                public void onResult2(int payCode) {

                                }

                                @Override
                                public void onMessage(String wechat) {
                                    mBinding.sexHobby.setText("" + wechat);
                                    mBinding.sexIntroduction.setText("");
                                }
                            });
                    weChatPayDialog.getDialog();
                } else {
                    // Copies the bean's stored WeChat id, not the text currently shown in the row.
                    ClipboardUtils.copyText(anchorInfo.getWxId());
                    ToastUtil.show("");
                }
            }
        });

        mBinding.sexTag.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                // Copies the same id that bindAnchorInfo shows in sexLabel.
                ClipboardUtils.copyText(anchorInfo.getId());
                ToastUtil.show("");

            }
        });
    }


    public final void bindAnchorInfo() {
        anchorInfo = (AnchorInfoBean) getArguments().getSerializable("anchorInfoBean");
        if (anchorInfo != null) {
            // Each value is concatenated with an empty string, so a null object field appears as
            // the text null instead of throwing.
            mBinding.sexLabel.setText(anchorInfo.getId() + "");
            mBinding.sexAge.setText(anchorInfo.getAge() + "");
            mBinding.sexXz.setText(anchorInfo.getConstellation() + "");
            mBinding.sexCharm.setText(anchorInfo.getAddress() + "");
            // The WeChat id has three cases. Null or empty hides the row; exactly "*" shows the
            // row without the id; any other value shows the id itself.
            if (TextUtils.isEmpty(anchorInfo.getWxId())) {
                mBinding.flexbox.setVisibility(View.GONE);
                mBinding.sexHobby.setText("");
                mBinding.sexIntroduction.setText("");
            } else if (!anchorInfo.getWxId().equals("*")) {
                mBinding.flexbox.setVisibility(View.VISIBLE);
                mBinding.sexHobby.setText(anchorInfo.getWxId() + "");
                mBinding.sexIntroduction.setText("");
            } else {
                mBinding.flexbox.setVisibility(View.VISIBLE);
                mBinding.sexHobby.setText("");
                mBinding.sexIntroduction.setText("");
            }
            // When isSelf() is true the contact button is hidden, after the cases above have
            // already set its text.
            if (anchorInfo.isSelf()) {
                mBinding.sexIntroduction.setVisibility(View.GONE);
            }

        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mBinding = HostSynopsisBinding.inflate(inflater);
        // bindAnchorInfo runs first so anchorInfo is assigned before any handler set up by
        // setClickListeners can fire.
        bindAnchorInfo();
        setClickListeners();
        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
