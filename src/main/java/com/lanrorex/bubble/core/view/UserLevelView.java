/*
 * Shows a numeric user level with a background and icon taken from LevelConfig, one pair per band
 * of five levels, and hides itself for levels of zero or below.
 */
package com.lanrorex.bubble.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.databinding.UserLevelBindingBase;
import app.base.core.feature.level.LevelConfig;

public class UserLevelView extends FrameLayout {
    public UserLevelBindingBase binding;

    public UserLevelView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public UserLevelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UserLevelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        binding = UserLevelBindingBase.inflate(LayoutInflater.from(context), this, true);
    }

    public void setLevel(int level) {
        // A level of zero or less hides the view but still runs the lookup below.
        if (level > 0) {
            setVisibility(View.VISIBLE);
            binding.levelText.setText(level + "");
        } else {
            setVisibility(View.GONE);
        }

        // every five levels share one background and icon
        int idx = (level + 4) / 5 - 1;
        // Levels 1 to 5 give idx 0 and level 6 gives 1. Level 0 gives -1 and is skipped, as is any
        // idx past the end of backgrounds, which leaves the previous images. icons is indexed
        // under the same bound, so it needs at least as many entries as backgrounds.
        if (idx < LevelConfig.backgrounds.length && idx > -1) {
            binding.getRoot().setBackgroundResource(LevelConfig.backgrounds[idx]);
            binding.leftIcon.setImageResource(LevelConfig.icons[idx]);
        }
    }
}
