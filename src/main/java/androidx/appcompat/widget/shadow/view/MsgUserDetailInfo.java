package androidx.appcompat.widget.shadow.view;

import com.google.gson.annotations.SerializedName;
import com.lanrorex.basebiz.account.bean.ChatBubble;
import com.lanrorex.basebiz.account.bean.UserDressItemInfo;

import java.io.Serializable;

/**
 * The part of a user's profile that travels with their voice-room messages: what other members'
 * screens show for them (level badge, noble tag, avatar frame, entry effect, vehicle, chat
 * bubble). It reads UserDetailInfo's JSON and writes the short keys that UserDetailInfo accepts
 * as alternates ("level", "noId", "noName", "nP"), which keeps the messages small.
 */
public class MsgUserDetailInfo implements Serializable {

    @SerializedName(value = "level", alternate = "userLevel")
    private int userLevel;

    @SerializedName(value = "noId", alternate = "nobilityId")
    private String nobilityId;

    @SerializedName(value = "noName", alternate = "nobilityName")
    private String nobilityName;

    @SerializedName(value = "nP", alternate = "nobilityTagPicture")
    private String nobilityTagPicture;

    @SerializedName("profileFrame")
    private UserDressItemInfo profileFrame;

    @SerializedName("enterShow")
    private UserDressItemInfo enterShow;

    @SerializedName("vehicle")
    private UserDressItemInfo vehicle;

    @SerializedName("chatBubble")
    private ChatBubble chatBubble;
}
