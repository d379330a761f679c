package app.config;

/**
 * The paths of the BubbleApiService endpoints, relative to the base URL the service is built with
 * (ServiceFactory.create: the im domain setting). Each is the path of the ApiUrls field named in
 * its comment, without the domain; the few without an ApiUrls field are made from their name.
 */
public class HabityApiUrl {

    /** ApiUrls.cancelAttentionUrl */
    public static final String fansCancelAttention = "im/fans/cancelAttention";

    /** ApiUrls.fansAttentionUrl */
    public static final String fansAttention = "im/fans/attention";

    /** ApiUrls.anchorListUrl */
    public static final String userIndexList = "im/anchor/list";

    /** ApiUrls.userIndexUrl */
    public static final String userIndex = "im/user/index";

    /** ApiUrls.visitToListUrl */
    public static final String getTrackList = "user/visit/to/list";

    /** ApiUrls.logOnlineTimeUrl */
    public static final String sUpdataOnlineTime = "log/app/onlinetime/add/batch";

    /** ApiUrls.imUserInfoUrl */
    public static final String userDetailInfo = "im/user/info";

    /** ApiUrls.updateUserInfoUrl */
    public static final String updateUserInfo = "user/info/updateUserInfo";

    /** ApiUrls.coinAccountInfoUrl */
    public static final String sGetWalletInfo = "coin/account/info";

    /** ApiUrls.payInfoUrl */
    public static final String spayMoney = "pay/getPayInfo";

    /** ApiUrls.payListUrl */
    public static final String getPayList = "pay/getPayList";

    /** ApiUrls.coinConvertUrl */
    public static final String exchangeBubble = "coin/account/convert";

    /** ApiUrls.androidIndexUrl */
    public static final String sCheckUpdate = "android/index";

    /** ApiUrls.anchorInfoUrl */
    public static final String getAnchorInfo = "im/anchor/info";

    /** no ApiUrls field */
    public static final String anchorIndexBanner = "anchor/index/banner";

    /** ApiUrls.onlineUserListUrl */
    public static final String anchorIndexOnLineList = "im/user/online/list";

    /** ApiUrls.userVisitListUrl */
    public static final String anchorIndexVisitList = "im/user/visit/list";

    /** ApiUrls.userRatingUrl */
    public static final String userRating = "order/userRating";

    /** ApiUrls.updateUserTagUrl */
    public static final String updateUserTag = "tag/updateUserTag";

    /** ApiUrls.getUserInfoUrl */
    public static final String getUserInfoByUid = "user/info/getUserInfo";

    /** ApiUrls.anchorOrderListUrl */
    public static final String getAnchorOrderList = "order/getAnchorOrderList";

    /** ApiUrls.consumerOrderListUrl */
    public static final String getConsumerOrderList = "order/getConsumerOrderList";

    /** ApiUrls.orderInfoUrl */
    public static final String sGetOrderDetail = "order/getOrderInfo";

    /** ApiUrls.newGiftListUrl */
    public static final String getVoceRoomGiftList = "im/gift/list/new";

    /** no ApiUrls field */
    public static final String feedBack = "feedBack";

    /** ApiUrls.createOrderUrl */
    public static final String sPayBubble = "order/create";

    /** no ApiUrls field */
    public static final String payCallback = "pay/callback";

    /** ApiUrls.identityConfirmUrl */
    public static final String identityConfirm = "identity/identityconfirm";

    /** ApiUrls.feedbackReportUrl */
    public static final String userOrRoomReport = "im/feedBack/report";

    /** ApiUrls.liveRoomUpdateUrl */
    public static final String updateRoomLive = "im/live/room/update";

    /** ApiUrls.logAppStartUrl */
    public static final String sUpdataAppStart = "log/app/start/add";

    /** ApiUrls.roomEnterUrl */
    public static final String roomEnter = "live/room/enter";

    /** ApiUrls.liveRoomExitUrl */
    public static final String roomExit = "im/live/room/exit";

    /** ApiUrls.smsSendUrl */
    public static final String realNameTelCode = "sms/send";

    /** ApiUrls.checkTeenageUrl */
    public static final String checkTeenage = "teenage/checkTeenage";

    /** ApiUrls.startTeenageUrl */
    public static final String startTeenage = "teenage/startTeenage";

    /** ApiUrls.closeTeenageUrl */
    public static final String closeTeenage = "teenage/closeTeenage";

    /** ApiUrls.giftWallUrl */
    public static final String giftWall = "user/gift/wall";

    /** ApiUrls.roomGiftOrderCreateUrl */
    public static final String roomSendGift = "im/order/gift/room/create";

    /** ApiUrls.initDataUrl */
    public static final String initData = "config/data/initData";

    /** ApiUrls.anchorMatchingUrl */
    public static final String getMatching = "anchor/matching";

    /** ApiUrls.customerServiceUrl */
    public static final String sGetCustomerServiceInfo = "customer_service/index";

    /** ApiUrls.giftListUrl */
    public static final String getGiftList = "im/gift/list";

    /** ApiUrls.mineIndexUrl */
    public static final String sMyIndex = "mine/index";

    /** ApiUrls.sendWelcomeMsgUrl */
    public static final String sendWelcomeMsg = "user/info/sendWelcomeMsg";

    /** ApiUrls.matchingPriceUrl */
    public static final String getMatchingPrice = "chat/matching/price";

    /** ApiUrls.embellishListUrl */
    public static final String getPictureFrameList = "im/embellish/embellishList";

    /** ApiUrls.useEmbellishUrl */
    public static final String useEmbellish = "im/embellish/useEmbellish";

    /** ApiUrls.myEmbellishListUrl */
    public static final String getMyPictureFrameList = "im/embellish/myEmbellishList";

    /** ApiUrls.payEmbellishUrl */
    public static final String payEmbellish = "im/embellish/payEmbellish";

    /** ApiUrls.uploadMaterialUrl */
    public static final String upLoadFile = "user/info/uploadMaterial";

    /** ApiUrls.roomIndexUrl */
    public static final String liveRoomTagIndex = "live/room/index";

    /** ApiUrls.roomListUrl */
    public static final String liveRoomList = "live/room/list";

    /** ApiUrls.anchorMatchingSwitchUrl */
    public static final String matchingSwitch = "anchor/matching/switch";

    /** ApiUrls.liveRoomEnterUrl */
    public static final String liveRoomEnter = "im/live/room/enter";

    /** ApiUrls.liveRoomInfoUrl */
    public static final String liveRoomInfo = "im/live/room/info";

    /** ApiUrls.roomDataInfoUrl */
    public static final String liveRoomTimedInfo = "live/room/data/info";

    /** ApiUrls.seatInfoUrl */
    public static final String roomSeatList = "live/room/seat/info";

    /** ApiUrls.liveRoomUserListUrl */
    public static final String roomOnlineUserList = "im/live/room/user/list";

    /** ApiUrls.roomUserAuthUrl */
    public static final String roomUserAuth = "live/room/user/auth";

    /** ApiUrls.seatEnterUrl */
    public static final String roomSeatEnter = "im/live/room/seat/enter";

    /** ApiUrls.seatExitUrl */
    public static final String roomSeatExit = "im/live/room/seat/exit";

    /** ApiUrls.userTagDictListUrl */
    public static final String userTagDictList = "tag/userTagDictList";

    /** ApiUrls.emojiListUrl */
    public static final String getEmojiList = "emoji/list";

    /** ApiUrls.liveRoomAdminAddUrl */
    public static final String roomAddManage = "im/live/room/admin/add";

    /** ApiUrls.liveRoomFansAddUrl */
    public static final String roomFansAdd = "im/live/room/fans/add";

    /** ApiUrls.liveRoomFansCancelUrl */
    public static final String roomFansCancel = "im/live/room/fans/cancel";

    /** ApiUrls.liveRoomSwitchChangeUrl */
    public static final String roomSwitchChange = "im/live/room/switch/change";

    /** ApiUrls.liveRoomMuteUrl */
    public static final String roomMute = "im/live/room/mute";

    /** ApiUrls.liveRoomKickOutUrl */
    public static final String roomKickOut = "im/live/room/kickOut";

    /** ApiUrls.liveRoomBlockUrl */
    public static final String roomBlock = "im/live/room/block";

    /** ApiUrls.liveRoomRankUrl */
    public static final String roomRank = "im/live/room/rank";

    /** ApiUrls.seatWaitClearUrl */
    public static final String roomSeatLineClear = "live/room/seat/wait/clear";

    /** ApiUrls.seatWaitAddUrl */
    public static final String roomSeatLineAdd = "live/room/seat/wait/add";

    /** ApiUrls.seatWaitCancelUrl */
    public static final String roomSeatLineCancel = "live/room/seat/wait/cancel";

    /** ApiUrls.seatWaitListUrl */
    public static final String roomSeatLineList = "live/room/seat/wait/list";

    /** ApiUrls.seatOptUrl */
    public static final String roomSeatManage = "live/room/seat/opt";

    /** ApiUrls.anchorSkillOneUrl */
    public static final String getAnchorSkillOne = "im/anchor/skill/one";

    /** ApiUrls.anchorSkillListUrl */
    public static final String getAnchorSkill = "im/anchor/skill/list";

    /** ApiUrls.updateSkillVoiceUrl */
    public static final String updateSkillVoice = "skill/updateSkillVoice";

    /** ApiUrls.roomBlacklistUrl */
    public static final String getBalacklist = "live/room/blacklist";

    /** ApiUrls.roomAdminListUrl */
    public static final String getRoomManager = "live/room/admin/list";

    /** ApiUrls.roomMuteListUrl */
    public static final String getForbiddenSpeechList = "live/room/mute/list";

    /** ApiUrls.roomKickOutListUrl */
    public static final String getOutList = "live/room/kickOut/list";

    /** ApiUrls.roomBlockRelieveUrl */
    public static final String relieveBack = "live/room/block/relieve";

    /** ApiUrls.roomKickOutRelieveUrl */
    public static final String relieveOut = "live/room/kickOut/relieve";

    /** ApiUrls.roomMuteRelieveUrl */
    public static final String relieveFs = "live/room/mute/relieve";

    /** ApiUrls.roomAdminCancelUrl */
    public static final String relieveManager = "live/room/admin/cancel";

    /** ApiUrls.luckyDrawValueUrl */
    public static final String getLuckyValue = "lucky/draw/value";

    /** ApiUrls.luckyDrawRecordUrl */
    public static final String getRecordGift = "lucky/draw/record";

    /** ApiUrls.luckyDrawGiftListUrl */
    public static final String getBlindBoxGift = "lucky/draw/gift/list";

    /** ApiUrls.luckyDrawGiftPkgUrl */
    public static final String getBoxGift = "lucky/draw/gift/pkg";

    /** ApiUrls.luckyDrawOptUrl */
    public static final String getLuckyDraw = "lucky/draw/opt";

    /** ApiUrls.finishOrderUrl */
    public static final String finishOrder = "order/finishOrder";

    /** ApiUrls.refuseOrderUrl */
    public static final String refuseOrder = "order/refuseOrder";

    /** ApiUrls.successOrderUrl */
    public static final String successOrder = "order/successOrder";

    /** ApiUrls.acceptOrderUrl */
    public static final String acceptOrder = "order/acceptOrder";

    /** ApiUrls.chatRecordUrl */
    public static final String getMatchList = "chat/record";

    /** ApiUrls.payNobilityUrl */
    public static final String payNobility = "im/nobility/payNobility";

    /** ApiUrls.giftTagListUrl */
    public static final String giftTagList = "gift/tag/list";

    /** ApiUrls.chatChargingUrl */
    public static final String sChatCharge = "chat/charging";

    /** ApiUrls.chatStatusChangeUrl */
    public static final String sChatStatusChange = "chat/status/change";

    /** ApiUrls.chatApplyUrl */
    public static final String sChatOrder = "chat/apply";

    /** ApiUrls.logActivityUrl */
    public static final String sBuriedPoint = "log/app/activity/add/batch";

    /** ApiUrls.followRoomListUrl */
    public static final String followRoomList = "user/follow/room/list";

    /** ApiUrls.userGiftListUrl */
    public static final String getAnchorGift = "im/user/gift/list";

    /** ApiUrls.rechargeProductListUrl */
    public static final String getRechargeProductList = "pay/getRechargeProductList";

    /** ApiUrls.nobilityListUrl */
    public static final String nobilityList = "im/nobility/nobilityList";

    /** ApiUrls.nobilityPrivilegeListUrl */
    public static final String nobilityPrivilegeList = "im/nobility/nobilityPrivilegeList";

    /** ApiUrls.userIdentityUrl */
    public static final String userInfoIdentity = "im/user/info/identity";

    /** ApiUrls.fansListUrl */
    public static final String getFansList = "im/fans/getFansList";

    /** ApiUrls.subscribeListUrl */
    public static final String getSubscribeList = "im/fans/getSubscribeList";

    /** ApiUrls.bonusDetailUrl */
    public static final String sGetWalletCoinDetail = "wallet/detail_bonus";

    /** ApiUrls.askRatingUrl */
    public static final String askRating = "order/askRating";
}
