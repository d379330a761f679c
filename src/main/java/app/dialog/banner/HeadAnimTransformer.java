/*
 * Fades banner pages by their distance from the centre and plays the SVGA head animation only on
 * the page near the centre. Alpha runs linearly from 1 at position 0 down to minAlpha at ±1 and
 * beyond. updateHeadAnimation starts the animation and hides the static top image once alpha
 * passes 0.9, and reverses this below that.
 */
package app.dialog.banner;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lanrorex.bubble.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.youth.banner.transformer.BasePageTransformer;

import org.jetbrains.annotations.NotNull;

/*************************************************************
 *  @Desc 头像播放动画效果
 *************************************************************/
public class HeadAnimTransformer extends BasePageTransformer {

    /**
     * Alpha of pages one full width or more away from the centre.
     */
    public float minAlpha = 0.4f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        // The negated test also sends NaN positions to the minimum-alpha branch.
        if(position < -1 || !(position <= 1)) {
            page.setAlpha(minAlpha);
            updateHeadAnimation(page,minAlpha);
        } else if(position < 0) {
            // For example, position -0.5 gives 0.4 + 0.6 × 0.5 = 0.7, which is below 0.9, so the
            // animation stops.
            float alpha = minAlpha + (1 - minAlpha) * (position + 1);
            updateHeadAnimation(page,alpha);
            page.setAlpha(alpha);
        } else {
            // Alpha exceeds 0.9 only while position is under 0.5/0.6 ≈ 0.17; position 0.1 gives
            // 0.94 and starts playback.
            float alpha = minAlpha + (1 - minAlpha) * (1 - position);
            page.setAlpha(alpha);
            updateHeadAnimation(page,alpha);
        }
    }


    /**
     * The isAnimating checks make the repeated calls on every scroll frame do nothing unless the
     * state actually changes.
     */
    public void updateHeadAnimation(@NotNull View view,float alpha){
        SVGAImageView headView = view.findViewById(R.id.iv_head);
        ImageView topImage = view.findViewById(com.lanrorex.bizlib.R.id.iv_top);

        if(headView==null){
            return;
        }
        if (alpha > 0.9) {
            if(headView.isAnimating()){
                return;
            }
            headView.startAnimation();
            topImage.setVisibility(View.GONE);
        } else {
            if(!headView.isAnimating()){
                return;
            }
            headView.stopAnimation();
            topImage.setVisibility(View.VISIBLE);
        }

    }
    
}
