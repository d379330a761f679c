package com.lanrorex.bubble.core.im.chat;

import com.lanrorex.bubble.core.im.gift.imp.GiftInfo;

/**
 * Payload of a one-to-one custom IM message, sent and read as Gson JSON, so the field names are
 * the JSON keys. msgType tells which of the parts is filled: 1 gift, 2 plain text notice, 3
 * picture notice, 4 order notice, 5 picture-and-text notice. A message with only version set is
 * the plain hello message of the chat's more panel.
 */
public class CustomHelloMessage {
    public String businessID;
    public int version;
    public int msgType;
    public GiftMessage giftMessage;
    public PureTextMessage pureTextMessage;
    public GraphicMessage graphicMessage;
    public OrderMessage orderMessage;
    public ImageTextMessage imageTextMessage;

    @Override
    public String toString() {
        return "CustomHelloMessage{businessID='" + businessID + "', version=" + version + ", msgType=" + msgType + '}';
    }

    /**
     * A gift sent in a chat or call: the gift, how many, and the other side of the chat.
     */
    public static class GiftMessage {
        public GiftInfo giftInfo;
        public String otherUid;
        public int num;

        public String getName() {
            return giftInfo != null ? giftInfo.getGiftName() : "";
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getOtherUid() {
            return otherUid;
        }

        public void setOtherUid(String otherUid) {
            this.otherUid = otherUid;
        }
    }

    public static class PureTextMessage {
        public String title;
        public String content;
        public String createTime;
        public String targetUrl;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getTargetUrl() {
            return targetUrl;
        }
    }

    public static class GraphicMessage {
        public String title;
        public String pictureUrl;
        public String targetUrl;

        public String getTitle() {
            return title;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public String getTargetUrl() {
            return targetUrl;
        }
    }

    public static class OrderMessage {
        public String title;
        public String skillName;
        public String anchorName;
        public String profileUrl;
        public String createTime;
        public String orderNo;

        public String getTitle() {
            return title;
        }

        public String getSkillName() {
            return skillName;
        }

        public String getAnchorName() {
            return anchorName;
        }

        public String getProfileUrl() {
            return profileUrl;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getOrderNo() {
            return orderNo;
        }
    }

    public static class ImageTextMessage {
        public String title;
        public String content;
        public String pictureUrl;
        public String targetUrl;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public String getTargetUrl() {
            return targetUrl;
        }
    }
}
