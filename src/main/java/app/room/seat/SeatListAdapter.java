/*
 * Adapter for voice-room seats. Position 0 uses the host layout and every other position uses the
 * seat layout. Binding resets recycled views, then applies, in order: avatar, name and mute icon
 * for occupied or empty seats; the number badge (positions before the last) or the special
 * last-seat look; and the lock overrides for closed seats. Seat taps report the holder's current
 * adapter position to the listener.
 */
package app.room.seat;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.core.im.trtcvoiceroom.ui.base.LantaRenSeatEntity;
import com.lanrorex.bubble.core.view.UserAvatarView;

import app.image.ImageLoader;
import im.call.CallActivityMonitor;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SeatListAdapter extends RecyclerView.Adapter<SeatListAdapter.SeatViewHolder> {
    /**
     * Held by reference, so callers changing it must notify the adapter themselves.
     */
    public List<LantaRenSeatEntity> seats;
    public OnSeatClickListener listener;

    public SeatListAdapter(Context context, List<LantaRenSeatEntity> seats, OnSeatClickListener listener) {
        this.seats = seats;
        this.listener = listener;
    }

    @Override
    public SeatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType 1 comes only from position 0 (see getItemViewType), so only the first seat gets
        // the host layout.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(viewType == 1
                                ? R.layout.trtcvoiceroom_item_host_layout
                                : R.layout.trtcvoiceroom_item_seat_layout,
                        parent, false);
        UserAvatarView finView = view.findViewById(R.id.img_head);
        // The cast requires img_head to sit directly in a ConstraintLayout in both layouts; its
        // width is then set to 75% of its constraints.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) finView.getLayoutParams();
        layoutParams.matchConstraintPercentWidth = 0.75F;
        finView.setLayoutParams(layoutParams);
        return new SeatViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SeatViewHolder holder, int position) {
        LantaRenSeatEntity entity = seats.get(position);
        holder.seat = entity;
        UserAvatarView headImg = holder.findView(R.id.img_head);
        TextView nameText = holder.findView(R.id.tv_name);
        TextView labelView = holder.findView(R.id.id_label_tv);
        ImageView waveImg = holder.findView(R.id.head_wave_img);
        ImageView muteImg = holder.findView(R.id.mute_iv);
        TextView tv_gender_num = holder.findView(R.id.tv_gender_num);
        TextView tv_zan_num = holder.findView(R.id.tv_zan_num);
        TextView tv_take_seat  = holder.findView(R.id.take_seat_tv);
        View root_seat  = holder.findView(R.id.host_head_lay);
        holder.findView(R.id.layout_zan);
        // Visibilities and avatar are reset first because holders are recycled; otherwise a closed
        // seat's hidden name or lock image would carry over to the next seat bound here.
        labelView.setVisibility(View.GONE);
        nameText.setVisibility(View.VISIBLE);
        waveImg.setVisibility(View.VISIBLE);
        headImg.clearAvatar();

        root_seat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ( listener!= null){
                    // Reads the position at click time, not at bind time, so it stays correct
                    // after items move; it is -1 (NO_POSITION) if the item was removed.
                    listener.onSeatClick(holder.getAdapterPosition());
                }
            }
        });
        tv_zan_num .setText(CallActivityMonitor.formatCount(entity.getHeat()));


        // An empty seat clears the wave, name and mute icon and shows the take-seat image instead
        // of an avatar.
        if (!entity.isUsed) {

            waveImg.setImageDrawable(null);
            nameText.setText("");
            headImg.setAvatarImage(R.drawable.icon_click_shangmai_new);
            muteImg.setImageResource(0);

        } else {
            if (!TextUtils.isEmpty(entity.userAvatar)) {
                String  userIcon = entity.userAvatar;
                // Stays empty when there is no user detail, so the avatar loads without a frame.
                String frameUrl = "";
                if(ObjectUtils.isNotEmpty(entity.userDetail)){
                    frameUrl = entity.userDetail.getProfileFrameUrl();
                }
                headImg .loadAvatarWithFrame(userIcon, frameUrl,false);
            } else {
                headImg.setAvatarImage(R.drawable.trtcvoiceroom_ic_head);
            }
            nameText.setText(entity.userName);
            // isMute takes precedence. When not muted, the mute icon only appears if the mic is
            // off; for example, isMute false with mic on shows no icon.
            if (entity.isMute) {
                muteImg.setImageResource(R.drawable.trtcvoiceroom_ic_mute);
            } else {
                if (entity.isMicOn()) {
                    muteImg.setImageResource(0);
                } else {
                    muteImg.setImageResource(R.drawable.icon_mic_mute);
                }
            }
        }
        // Applies to every position except the last. The badge text is the position, e.g. position
        // 3 shows "3". Occupied seats hide the badge but still get a background chosen by gender
        // (2 selects the girl style, anything else the boy style).
        if (position != getItemCount() - 1) {
            tv_gender_num.setText(position + "");
            if (position == 0 && !entity.isUsed){
                nameText.setText("");
            }
            if (entity.isUsed) {
                tv_gender_num .setBackgroundResource(entity.getGender() == 2?R.drawable.circle_girl_num_back:R.drawable.circle_boy_num_back);
                tv_gender_num.setVisibility(View.GONE);
            } else {
                // Empty seats show the number badge, except position 0, where it stays hidden.
                tv_gender_num.setVisibility(position == 0 ? View.GONE:View.VISIBLE);
                tv_gender_num .setBackgroundResource(R.drawable.circle_unknow_num_back);
            }
            nameText.setTextColor(ColorUtils.getColor(R.color.white));

        } else {
            // The last seat never shows a badge; when empty, it gets the boss-position image and
            // the highlight name color.
            tv_gender_num.setVisibility(View.GONE);
            if (!entity.isUsed) {
                nameText.setText("");
                nameText.setTextColor(ColorUtils.getColor(R.color.text_highlight));
                headImg.setAvatarImage(R.drawable.icon_boss_position);
            }
        }


        // Runs after the avatar logic, so the lock image replaces any avatar set above. Only
        // positions 0 and 8 keep their name visible.
        if (entity.isClose) {
            waveImg.setVisibility(View.INVISIBLE);
            headImg.setAvatarImage(R.drawable.trtcvoiceroom_ic_lock);
            tv_take_seat.setVisibility(View.GONE);
            if (position == 0 || position == 8 ){
                nameText.setVisibility(View.VISIBLE);
            }else {
                nameText.setVisibility(View.GONE);
            }
        }
        // Sets the wave drawable from the entity on every bind; a closed seat has already made the
        // view invisible, whatever drawable is set.
        holder.setWaveActive(entity.isShowWave());
    }

    public void onMessage(String event) {
    }

    @Override
    public int getItemCount() {
        return seats.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first seat is type 1; every other position is type 2.
        if (position == 0) {
            return 1;
        }
        return 2;
    }


    public static class SeatViewHolder extends BaseViewHolder {
        public ImageView emojiView;
        public LantaRenSeatEntity seat;
        public ImageView waveView;

        public SeatViewHolder(@NotNull View itemView) {
            super(itemView);
            emojiView = findView(R.id.emoji_iv);
             waveView =  findView(R.id.head_wave_img);
            // Starts with the animated wave; onBindViewHolder replaces or clears it through
            // setWaveActive.
            waveView.setImageDrawable(APNGDrawable.fromResource(waveView.getContext(), R.drawable.voice_wave));
        }

        public void loadEmoji(String url) {
            ImageLoader.loadApngUrl(emojiView, url, false, true);
        }

        public void setWaveActive(boolean waveActive) {
            // Creates a new APNG drawable on each active call; passing false sets null, which
            // removes the wave image.
            waveView.setImageDrawable(waveActive
                    ? APNGDrawable.fromResource(waveView.getContext(), R.drawable.voice_wave)
                    : null);
        }
    }

    public interface OnSeatClickListener {
        void onSeatClick(int position);
    }
}
