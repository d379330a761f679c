/*
 * Holds the data for one chat-room message row, and getItemType returns itemType for the adapter's
 * layout choice.
 */
package app.lantaren.msg.list;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lanrorex.basebiz.account.bean.UserTag;

import app.lantaren.api.UserInfo;

import java.util.List;

public class RoomMsgItem implements MultiItemEntity {
    /**
     * Must match a type registered in RoomMsgAdapter, for example 8 for gifts.
     */
    public int itemType;

    public String userId;

    public String nickname;

    public String content;

    public String subtitle;

    public Object payload;

    public UserInfo member;

    public List<UserTag> tags;

    @Override
    public int getItemType() {
        return itemType;
    }

}
