/*
 * Holds typed references to the views of an editing form: three ConstraintLayout Groups, three
 * EditTexts, a VoicePlayWidget, a CommonTitleBar, a RecyclerView and many TextViews and image
 * views. It has no inflate method, so an instance comes from a subclass that passes 44 views in
 * order. The base ViewDataBinding constructor runs first, and each field is final and set once
 * after it. Replacing a view therefore needs a new binding.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileEditBinding3 extends ViewDataBinding{

    /**
     * A ConstraintLayout Group's visibility applies to every view it references. groupEmpty,
     * groupVoice and groupInput each show or hide a set of views at once.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group groupEmpty;

    @NonNull
    public final androidx.constraintlayout.widget.Group groupVoice;

    @NonNull
    public final androidx.constraintlayout.widget.Group groupInput;

    @NonNull
    public final com.lanrorex.baselib.view.ShapedImageView avatarImage;

    @NonNull
    public final android.widget.ImageView ivCover;

    @NonNull
    public final android.widget.ImageView ivBadge;

    /**
     * AppCompatImageView extends ImageView, so one of these could be passed into the ivCover or
     * ivBadge slot and still compile; a plain ImageView cannot go the other way.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivSend;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivClose;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivMore;

    @NonNull
    public final android.view.View divider;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerTags;

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final android.widget.TextView tvSubtitle;

    @NonNull
    public final android.widget.TextView tvNick;

    @NonNull
    public final android.widget.TextView tvIdLabel;

    @NonNull
    public final android.widget.TextView tvSign;

    @NonNull
    public final android.widget.TextView tvAge;

    /**
     * An EditText slot accepts no plain TextView, which makes it one of the few type-checked
     * points in the long TextView run.
     */
    @NonNull
    public final android.widget.EditText inputName;

    @NonNull
    public final android.widget.TextView tvGender;

    @NonNull
    public final android.widget.TextView tvCity;

    @NonNull
    public final android.widget.TextView tvJob;

    @NonNull
    public final android.widget.TextView tvBirthday;

    @NonNull
    public final android.widget.EditText inputSign;

    @NonNull
    public final android.widget.TextView tvTagHint;

    @NonNull
    public final android.widget.TextView tvCountHint;

    /**
     * inputExtra is the 34th argument. inputExtra_optional, the 7th, is a separate ImageView slot
     * with a similar name.
     */
    @NonNull
    public final android.widget.EditText inputExtra;

    @NonNull
    public final android.widget.TextView tvSave;

    @NonNull
    public final com.lanrorex.bubble.core.view.CommonTitleBar titleBar;

    /**
     * viewTop, viewMiddle, viewBottom and viewDivider are four adjacent plain View slots, the 38th
     * to 41st arguments, so any two can swap and still compile.
     */
    @NonNull
    public final android.view.View viewTop;

    @NonNull
    public final android.view.View viewMiddle;

    @NonNull
    public final android.view.View viewBottom;

    @NonNull
    public final android.view.View viewDivider;

    @NonNull
    public final com.lanrorex.bubble.core.view.VoicePlayWidget voicePlayer;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivGenderArrow;

    /**
     * tvIntroductionCount is the 44th and last argument. A new view appended after it also needs
     * its own field and assignment.
     */
    @NonNull
    public final android.widget.TextView tvIntroductionCount;

    /**
     * Views bind by position only, so the caller's order must match this list of 44 views after
     * _localFieldCount. Long runs share a type, such as the TextViews from tvTitle onward. Passing
     * two of them in swapped order still compiles and puts the wrong view in a field.
     */
    public ProfileEditBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Group groupEmpty
        , androidx.constraintlayout.widget.Group groupVoice
        , androidx.constraintlayout.widget.Group groupInput
        , com.lanrorex.baselib.view.ShapedImageView avatarImage
        , android.widget.ImageView ivCover
        , android.widget.ImageView ivBadge
        , android.widget.ImageView inputExtra_optional
        , androidx.appcompat.widget.AppCompatImageView ivSend
        , androidx.appcompat.widget.AppCompatImageView ivClose
        , androidx.appcompat.widget.AppCompatImageView ivMore
        , android.view.View divider
        , androidx.recyclerview.widget.RecyclerView recyclerTags
        , android.widget.TextView tvTitle
        , android.widget.TextView tvSubtitle
        , android.widget.TextView tvNick
        , android.widget.TextView tvIdLabel
        , android.widget.TextView input_optional
        , android.widget.TextView tvSign
        , android.widget.TextView group_optional
        , android.widget.TextView group2_optional
        , android.widget.TextView tvAge
        , android.widget.TextView group5_optional
        , android.widget.EditText inputName
        , android.widget.TextView tvGender
        , android.widget.TextView line2_optional
        , android.widget.TextView tvCity
        , android.widget.TextView line3_optional
        , android.widget.TextView tvJob
        , android.widget.TextView tvBirthday
        , android.widget.EditText inputSign
        , android.widget.TextView line6_optional
        , android.widget.TextView tvTagHint
        , android.widget.TextView tvCountHint
        , android.widget.EditText inputExtra
        , android.widget.TextView tvSaveTitle_optional
        , android.widget.TextView tvSave
        , com.lanrorex.bubble.core.view.CommonTitleBar titleBar
        , android.view.View viewTop
        , android.view.View viewMiddle
        , android.view.View viewBottom
        , android.view.View viewDivider
        , com.lanrorex.bubble.core.view.VoicePlayWidget voicePlayer
        , androidx.appcompat.widget.AppCompatImageView ivGenderArrow
        , android.widget.TextView tvIntroductionCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // @NonNull is not enforced, so a null argument is stored and fails only when the field is
        // used.
        this.groupEmpty = groupEmpty;
        this.groupVoice = groupVoice;
        this.groupInput = groupInput;
        this.avatarImage = avatarImage;
        this.ivCover = ivCover;
        this.ivBadge = ivBadge;
        this.ivSend = ivSend;
        this.ivClose = ivClose;
        this.ivMore = ivMore;
        this.divider = divider;
        this.recyclerTags = recyclerTags;
        // tvTitle starts the TextView run. From here to tvSave, only inputName, inputSign and
        // inputExtra are EditTexts.
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvNick = tvNick;
        this.tvIdLabel = tvIdLabel;
        this.tvSign = tvSign;
        this.tvAge = tvAge;
        this.inputName = inputName;
        this.tvGender = tvGender;
        this.tvCity = tvCity;
        this.tvJob = tvJob;
        this.tvBirthday = tvBirthday;
        this.inputSign = inputSign;
        this.tvTagHint = tvTagHint;
        this.tvCountHint = tvCountHint;
        this.inputExtra = inputExtra;
        this.tvSave = tvSave;
        this.titleBar = titleBar;
        this.viewTop = viewTop;
        this.viewMiddle = viewMiddle;
        this.viewBottom = viewBottom;
        this.viewDivider = viewDivider;
        this.voicePlayer = voicePlayer;
        // ivGenderArrow, the 43rd argument, is an AppCompatImageView like ivSend, ivClose and
        // ivMore, so those four slots can be swapped and still compile.
        this.ivGenderArrow = ivGenderArrow;
        this.tvIntroductionCount = tvIntroductionCount;
    }
}
