/*
 * Shows a switch bound to LantaRenManager's speaker-on flag, which may only be turned on while a
 * headset is plugged in. The switch starts from the manager's current state and each toggle writes
 * back to it. Tapping anywhere on the root view pops this fragment from its parent fragment
 * manager.
 */
package room.panel;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.blankj.utilcode.util.FragmentUtils;

import app.api.BaseFragment;
import app.api.device.HeadsetUtils;
import app.databinding2.MonitorSettingBaseBinding;
import app.util.ToastUtils2;
import app.lantaren.manager.LantaRenManager;

public class EarphoneMonitorFragment extends BaseFragment {

    public MonitorSettingBaseBinding binding;

    @Override
    public String getPageNameInternal() {
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = MonitorSettingBaseBinding.inflate(inflater, container, false);
        // The initial state is set before the listener is attached, so this call does not fire it
        // and does not write the flag back.
        binding.switchButton.setChecked(LantaRenManager.getInstance().isSpeakerOn());
        binding.switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Any toggle without a plugged headset forces the speaker off and resets the
                // switch. The listener is detached while the switch is reset, so the reset does
                // not call it again.
                if (!HeadsetUtils.isHeadsetPlugged()) {
                    ToastUtils2.showShortToast("请先插入耳机");
                    LantaRenManager.getInstance().setSpeakerOn(false);
                    buttonView.setOnCheckedChangeListener(null);
                    binding.switchButton.setChecked(false);
                    buttonView.setOnCheckedChangeListener(this);
                }else {
                    LantaRenManager.getInstance().setSpeakerOn(isChecked);
                }
            }
        });
        // Tinting happens once here; later checked changes recolor automatically because the tint
        // lists react to state_checked.
        tintSwitch(binding.switchButton);
        // The root is the whole panel, so a tap outside the switch closes the panel.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentUtils.pop(getParentFragmentManager());
            }
        });
        return binding.getRoot();
    }

    /**
     * ColorStateList takes the first state set that matches, so the checked entry must come first;
     * the empty set matches every state and acts as the fallback. Both thumb and track share the
     * checked color and differ only in their unchecked color.
     */
    public static void tintSwitch(SwitchCompat switchCompat) {
        DrawableCompat.setTintList(switchCompat.getThumbDrawable(), new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_checked}, new int[]{}},
                new int[]{0xFFFFD10A, 0xFFFFFFFF}));//在checked与普通状态下设置thumb的颜色
        DrawableCompat.setTintList(switchCompat.getTrackDrawable(), new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_checked}, new int[]{}},
                new int[]{0xFFFFD10A, 0xFF777777}));//在checked与普通状态下设置track的颜色
    }
}
