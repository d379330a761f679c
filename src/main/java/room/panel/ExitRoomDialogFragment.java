/*
 * Shows a room-exit panel whose six tappable views each fire one of three listener callbacks and
 * then close the panel. onCreateView inflates the binding and only then calls setupListeners,
 * because every handler is set on a view from that binding. The views work in pairs that share a
 * callback: firstIcon and titleText call onThirdAction, thirdIcon and confirmText call
 * onSecondAction, and secondIcon and subtitleText call onFirstAction. Every tap, including a tap
 * on the background, closes the panel by popping the parent fragment manager's back stack and
 * hiding this fragment.
 */
package room.panel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FragmentUtils;

import base.click.DebouncingClickListener;
import app.api.BaseFragment;
import app.databinding2.DialogLantaRenBackBinding;

public class ExitRoomDialogFragment extends BaseFragment {

    /**
     * Assigned in onCreateView and null before then, so setupListeners can only run after
     * inflation.
     */
    public DialogLantaRenBackBinding binding;

    /**
     * Optional: every handler checks it for null and still closes the panel when it is unset.
     */
    public ExitListener listener;

    @Override
    public String getPageNameInternal() {
        return "直播间退出弹框";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent container; the root returned below is attached by the fragment
        // framework.
        binding = DialogLantaRenBackBinding.inflate(inflater);
        initViews();
        setupListeners();
        return binding.getRoot();
    }

    public final void initViews() {

    }

    public final void setupListeners() {
        // The listener is called before the panel is popped and hidden, so its callback starts
        // even though the panel closes right after.
        binding.firstIcon.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                if (listener != null) {
                    listener.onThirdAction();
                }
                FragmentUtils.pop(getParentFragmentManager());
                FragmentUtils.hide(ExitRoomDialogFragment.this);
            }
        });
        binding.titleText.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                if (listener != null) {
                    listener.onThirdAction();
                }
                FragmentUtils.pop(getParentFragmentManager());
                FragmentUtils.hide(ExitRoomDialogFragment.this);
            }
        });
        binding.thirdIcon.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                if (listener != null) {
                    listener.onSecondAction();
                }
                FragmentUtils.pop(getParentFragmentManager());
                FragmentUtils.hide(ExitRoomDialogFragment.this);
            }
        });
        binding.confirmText.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                if (listener != null) {
                    listener.onSecondAction();
                }
                FragmentUtils.pop(getParentFragmentManager());
                FragmentUtils.hide(ExitRoomDialogFragment.this);
            }
        });
        binding.secondIcon.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                if (listener != null) {
                    listener.onFirstAction();
                }
                FragmentUtils.pop(getParentFragmentManager());
                FragmentUtils.hide(ExitRoomDialogFragment.this);
            }
        });
        binding.subtitleText.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                if (listener != null) {
                    listener.onFirstAction();
                }
                FragmentUtils.pop(getParentFragmentManager());
                FragmentUtils.hide(ExitRoomDialogFragment.this);
            }
        });
        // A background tap closes the panel without calling the listener, so it acts as a cancel.
        binding.getRoot().setOnClickListener(this::onBackgroundClick);
    }

    /**
     * 点击了背景（取消操作）
     */
    private void onBackgroundClick(View view) {
        FragmentUtils.pop(getParentFragmentManager());
        FragmentUtils.hide(ExitRoomDialogFragment.this);
    }


    /**
     * Works before or after the view exists, because each handler reads the field at tap time.
     */
    public void setListener(ExitListener listener) {
        this.listener = listener;
    }

    /**
     * The callbacks are named by position only; which views trigger each one is set in
     * setupListeners, not by these names.
     */
    public interface ExitListener {
        void onFirstAction();

        void onSecondAction();

        void onThirdAction();
    }
}
