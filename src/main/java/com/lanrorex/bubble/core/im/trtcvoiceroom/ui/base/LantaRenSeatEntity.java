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
 * The seat grid (SeatListAdapter) and the gift panel's seat row (WheatAdapter) read the seat
 * through the display fields displayName, displayAvatar, displayOccupied (a user holds the seat),
 * displayClosed, displayMuted, displayGender (2 for female) and displayProfile (the user's
 * profile), and through the methods getHeat(), getIndex() (seat number), isMicOn(), isSelected()
 * (chosen as gift receiver), isShowWave() and hasUser() (a user holds the seat). The display
 * fields are copies of the named ones: getHeat() and hasUser(), the first values the seat grid
 * and the gift panel read of a seat, copy them over.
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

    /**
     * Display name.
     */
    public String displayName;
    /**
     * Avatar URL.
     */
    public String displayAvatar;
    /**
     * A user holds the seat.
     */
    public boolean displayOccupied;
    /**
     * The seat is closed.
     */
    public boolean displayClosed;
    /**
     * The seat is muted.
     */
    public boolean displayMuted;
    /**
     * Gender of the user on the seat: 1 male, 2 female, 0 unknown.
     */
    public int displayGender;
    /**
     * Profile of the user on the seat.
     */
    public UserDetailInfo displayProfile;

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
        copyToDisplayFields();
    }

    /**
     * Copies the named fields the room screen writes into the display fields the seat grid reads.
     */
    private void copyToDisplayFields() {
        displayName = userName;
        displayAvatar = userAvatar;
        displayOccupied = isUsed;
        displayClosed = isClose;
        displayMuted = isMute;
        displayProfile = userDetail;
        displayGender = 0;
        if (userDetail != null && !TextUtils.isEmpty(userDetail.getSex())) {
            try {
                displayGender = Integer.parseInt(userDetail.getSex());
            } catch (NumberFormatException ignored) {
                displayGender = 0;
            }
        }
    }

    /**
     * The heat of the user on the seat. The seat grid reads it first when it binds a seat, so this
     * also brings the display fields up to date.
     */
    public long getHeat() {
        copyToDisplayFields();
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
     * A user holds the seat. The gift panel asks this of every seat first, so this also brings the
     * display fields up to date.
     */
    public boolean hasUser() {
        copyToDisplayFields();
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
