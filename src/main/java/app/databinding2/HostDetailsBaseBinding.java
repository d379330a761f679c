/*
 * Abstract data binding base for a layout with a banner, photo, name, id, introduction, gift list
 * and voice widget, exposing them as public fields. A concrete subclass such as
 * HostDetailsBinding5 locates the views and passes them in.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrorex.baselib.view.ShapedImageView;
import com.lanrorex.bubble.core.view.VoicePlayWidget;
import com.lanrorex.bubble.user.view.HostDetailsBannerView;

public abstract class HostDetailsBaseBinding extends ViewDataBinding {
    @NonNull
    public final HostDetailsBannerView banner;
    @NonNull
    public final ImageView imageEdit;
    @NonNull
    public final ShapedImageView imgHostPhoto;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final RecyclerView recycleReceiveGifts;
    @NonNull
    public final TextView textHostIntroduction;
    @NonNull
    public final TextView textHostPersonalInfo;
    @NonNull
    public final TextView textUserId;
    @NonNull
    public final TextView tvHostName;
    @NonNull
    public final VoicePlayWidget voicePlayWgt;

    /**
     * Arguments bind by position. The TextViews textHostIntroduction, textHostPersonalInfo,
     * textUserId and tvHostName arrive back to back, as do the ImageViews imgOnLine and ivBack, so
     * a swapped argument compiles but wires the wrong view. All fields are final, so the mapping
     * is fixed once the object is built.
     */
    public HostDetailsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, HostDetailsBannerView banner,
                                     ImageView imageEdit, ShapedImageView imgHostPhoto, ImageView imgOnLine, ImageView ivBack,
                                     RelativeLayout layoutTop, RecyclerView recycleReceiveGifts, TextView textHostIntroduction,
                                     TextView textHostPersonalInfo, TextView textUserId, TextView tvHostName, VoicePlayWidget voicePlayWgt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.imageEdit = imageEdit;
        this.imgHostPhoto = imgHostPhoto;
        this.ivBack = ivBack;
        this.recycleReceiveGifts = recycleReceiveGifts;
        this.textHostIntroduction = textHostIntroduction;
        this.textHostPersonalInfo = textHostPersonalInfo;
        this.textUserId = textUserId;
        this.tvHostName = tvHostName;
        this.voicePlayWgt = voicePlayWgt;
    }



}
