/*
 * Holds four Android resource ids for a goal's look: background color, raw animation, progress bar
 * drawable and bonus background. Its setters return this so calls can chain. bgColor defaults to
 * R.color.white and the other three stay 0 until set. Being Serializable lets it travel inside a
 * serialized GoalItem.
 */
package com.lanrorex.bubble.biz.main.home.bean;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.RawRes;

import com.lanrorex.bubble.R;

import java.io.Serializable;

public class GoalItemLocalConfig implements Serializable {
    @ColorRes
    private int bgColor = R.color.white;
    @RawRes
    private int animRes;
    @DrawableRes
    private int progressBarDrawable;
    @DrawableRes
    private int bonusBg;

    public int getAnimRes() {
        return animRes;
    }

    public int getBgColor() {
        return bgColor;
    }

    public int getBonusBg() {
        return bonusBg;
    }

    public int getProgressBarDrawable() {
        return progressBarDrawable;
    }

    /**
     * Returning this allows chains such as new
     * GoalItemLocalConfig().setAnimRes(a).setBgColor(c).setBonusBg(b).
     */
    public GoalItemLocalConfig setAnimRes(@RawRes int animRes) {
        this.animRes = animRes;
        return this;
    }

    public GoalItemLocalConfig setBgColor(@ColorRes int bgColor) {
        this.bgColor = bgColor;
        return this;
    }

    public GoalItemLocalConfig setBonusBg(@DrawableRes int bonusBg) {
        this.bonusBg = bonusBg;
        return this;
    }

    public GoalItemLocalConfig setProgressBarDrawable(@DrawableRes int progressBarDrawable) {
        this.progressBarDrawable = progressBarDrawable;
        return this;
    }
}
