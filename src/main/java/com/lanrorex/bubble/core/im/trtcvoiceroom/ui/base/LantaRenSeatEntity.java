package com.lanrorex.bubble.core.im.trtcvoiceroom.ui.base;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lanrorex.basebiz.account.bean.UserDetailInfo;

/**
 * One seat of the room screen's seat grid. The room screen (LantaRenActivity) writes the seat's
 * state into the named fields (userId, isUsed, isClose, isMute, micro, userName, userAvatar,
 * userDetail, isTalk, heat); the gift panel marks seats as gift receivers (selected, setIndex).
 * <p>
 * The seat grid (SeatListAdapter) and the gift panel's seat row (WheatAdapter) read those fields
 * and the methods getHeat(), getIndex() (seat number), isMicOn(), isSelected() (chosen as gift
 * receiver), isShowWave(), hasUser() (a user holds the seat) and getGender() (2 for female).
 * <p>
 * Parcelable, because the gift panel gets the seats as a parcelable list argument.
 */
public class LantaRenSeatEntity implements Parcelable {

    public String userId;
    public String userName;
    public String userAvatar;
    public UserDetailInfo userDetail;
    /**
     * A user holds the seat (status 2).
     */
    public boolean isUsed;
    /**
     * The seat is closed (status 1).
     */
    public boolean isClose;
    /**
     * The seat is muted by the room's managers.
     */
    public boolean isMute;
    /**
     * The user on the seat has the microphone on.
     */
    public boolean micro;
    /**
     * The user on the seat is speaking.
     */
    public boolean isTalk;
    /**
     * Heat (contribution) of the user on the seat.
     */
    public long heat;
    /**
     * Chosen as a receiver in the gift panel.
     */
    public boolean selected;
    /**
     * Seat number, set by the gift panel.
     */
    public int index;

    public LantaRenSeatEntity() {
    }

    protected LantaRenSeatEntity(Parcel in) {
        userId = in.readString();
        userName = in.readString();
        userAvatar = in.readString();
        userDetail = (UserDetailInfo) in.readSerializable();
        isUsed = in.readByte() != 0;
        isClose = in.readByte() != 0;
        isMute = in.readByte() != 0;
        micro = in.readByte() != 0;
        isTalk = in.readByte() != 0;
        heat = in.readLong();
        selected = in.readByte() != 0;
        index = in.readInt();
    }

    /**
     * Gender of the user on the seat: 1 male, 2 female, 0 unknown.
     */
    public int getGender() {
        if (userDetail != null && !TextUtils.isEmpty(userDetail.getSex())) {
            try {
                return Integer.parseInt(userDetail.getSex());
            } catch (NumberFormatException ignored) {
                return 0;
            }
        }
        return 0;
    }

    /**
     * The heat of the user on the seat.
     */
    public long getHeat() {
        return heat;
    }

    /**
     * The seat number.
     */
    public int getIndex() {
        return index;
    }

    /**
     * The user on the seat has the microphone on.
     */
    public boolean isMicOn() {
        return micro;
    }

    /**
     * Chosen as a receiver in the gift panel.
     */
    public boolean isSelected() {
        return selected;
    }

    /**
     * A user holds the seat.
     */
    public boolean hasUser() {
        return isUsed && !TextUtils.isEmpty(userId);
    }

    /**
     * The voice wave is shown while the user on the seat speaks and the seat is not muted.
     */
    public boolean isShowWave() {
        return isUsed && isTalk && !isMute;
    }

    /**
     * The seat is muted by the room's managers.
     */
    public boolean isMuted() {
        return isMute;
    }

    public void setHeat(long heat) {
        this.heat = heat;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(userName);
        dest.writeString(userAvatar);
        dest.writeSerializable(userDetail);
        dest.writeByte((byte) (isUsed ? 1 : 0));
        dest.writeByte((byte) (isClose ? 1 : 0));
        dest.writeByte((byte) (isMute ? 1 : 0));
        dest.writeByte((byte) (micro ? 1 : 0));
        dest.writeByte((byte) (isTalk ? 1 : 0));
        dest.writeLong(heat);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeInt(index);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LantaRenSeatEntity> CREATOR = new Creator<LantaRenSeatEntity>() {
        @Override
        public LantaRenSeatEntity createFromParcel(Parcel in) {
            return new LantaRenSeatEntity(in);
        }

        @Override
        public LantaRenSeatEntity[] newArray(int size) {
            return new LantaRenSeatEntity[size];
        }
    };
}
