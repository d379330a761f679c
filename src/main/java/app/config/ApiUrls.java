/*
 * Holds the app's endpoint addresses as public static strings that start empty and are filled in
 * by initUrls, which joins a host field from DomainConfig with a fixed path. DomainConfig.set
 * loads the hosts first and then calls initUrls, so any read before that returns the empty string.
 * If initUrls ran while a host was still null, Java string concatenation would put the text null
 * in front of the path instead of failing. The fields stay writable, so calling initUrls again
 * rebuilds the addresses from whatever host values DomainConfig holds at that moment.
 */
package app.config;

/**
 * Has no instance state; callers read the static fields directly, so each field holds whatever
 * initUrls or the last assignment left in it.
 */
public class ApiUrls {

    /**
     * The only address that initUrls writes as a complete literal instead of joining it to a
     * DomainConfig host, so host changes never reach it.
     */
    public static String weatherInfoUrl = "";//天气的三方接口，查询天气
    /**
     * The only address built on DomainConfig.updateDomain.
     */
    public static String androidIndexUrl = "";// 首页面
    /**
     * One of three addresses on DomainConfig.userDomain, together with customerServiceUrl and
     * mineIndexUrl.
     */
    public static String bonusDetailUrl = "";// 红包明细
    /**
     * This and the next five fields, plus blindBoxPageUrl, are .html pages on
     * DomainConfig.h5Domain rather than service calls.
     */
    public static String privacyPolicyUrl = "";// 隐私政策
    public static String userAgreementUrl = "";// 用户协议
    public static String voiceAgreementUrl = "";// 语音协议
    public static String rechargeAgreementUrl = "";// 充值协议
    /**
     * Ends with uid= and no value, so the user id has to be appended to the string before it is
     * opened; the page is also asked for titlebar=false.
     */
    public static String registerUrl = "";// 注册界面
    public static String withdrawPageUrl = "";// 提现界面
    public static String customerServiceUrl = "";// 客服页面
    /**
     * The host behind each field below is fixed only in initUrls, not by declaration order,
     * because imDomain, logDomain, userDomain, h5Domain and cultivateDomain entries are
     * interleaved in this list.
     */
    public static String rechargeCoinUrl = "";// 充值coin
    public static String payInfoUrl = "";// 获取支付信息

    public static String payListUrl = "";// 获取支付方式列表
    public static String acceptOrderUrl = "";// 订单，主播，接单
    public static String refuseOrderUrl = "";// 订单，主播，拒单
    public static String successOrderUrl = "";// 订单，主播，随机匹配
    public static String finishOrderUrl = "";// 订单，主播，完成接单
    public static String askRatingUrl = "";// 订单，查询是否需要评论
    public static String userRatingUrl = "";// 订单，评论
    public static String matchingPriceUrl = "";// 订单，获取随机匹配价格
    public static String coinConvertUrl = "";// 钱包转换
    public static String giftWallUrl = "";// 礼物墙
    public static String giftTagListUrl = "";// 礼物墙的筛选列表
    /**
     * Its path ends in a slash, unlike the other addresses, so anything appended to it becomes a
     * further path segment rather than a query.
     */
    public static String coinAccountInfoUrl = "";// 钱包的概览信息
    public static String rechargeProductListUrl = "";// 充值列表
    public static String createOrderUrl = "";// 订单，语音电话，发起下单
    public static String getUserInfoUrl = "";// 通过ID查询用户信息
    public static String updateUserInfoUrl = "";// 修改用户资料
    public static String uploadMaterialUrl = "";// 修改头像
    public static String orderInfoUrl = "";// 订单， 进行中，已接单
    public static String consumerOrderListUrl = "";// 订单，查询用户订单列表
    public static String anchorOrderListUrl = "";// 查询主播订单列表
    public static String anchorMatchingUrl = "";// 订单，主播池，随机匹配
    /**
     * Shares its comment with identityConfirmUrl, but initUrls gives the two different paths,
     * /feedBack/identityConfirm and /identity/identityconfirm, so they are not interchangeable.
     */
    public static String identityConfirmFeedbackUrl = "";// 实名认证
    public static String chatApplyUrl = "";// 聊天，申请连麦
    public static String chatChargingUrl = "";// 聊天，计时扣费
    public static String chatStatusChangeUrl = "";// 聊天，修改聊天状态
    public static String identityConfirmUrl = "";// 实名认证
    public static String chatRecordUrl = "";// 声优记录列表
    public static String anchorMatchingSwitchUrl = "";// 主播同步匹配开关
    public static String smsSendUrl = "";// 获取验证码
    public static String updateSkillVoiceUrl = "";// 修改主播声优录音
    public static String startTeenageUrl = "";// 打开青少年模式
    public static String closeTeenageUrl = "";// 关闭青少年模式
    public static String checkTeenageUrl = "";// 验证密码
    public static String sendWelcomeMsgUrl = "";// 注册成功后发送欢迎语
    public static String userTagDictListUrl = "";// 获取用户个人标签
    public static String updateUserTagUrl = "";// 修改用户个人标签
    public static String roomListUrl = "";// 找群获取群组列表
    public static String followRoomListUrl = "";// 我的关注获取群组列表
    public static String roomIndexUrl = "";// 获取房间数据（详情）
    public static String luckyDrawGiftListUrl = "";// 获取幸运礼物
    public static String luckyDrawRecordUrl = "";// 获取幸运礼物中奖记录
    public static String luckyDrawGiftPkgUrl = "";// 获取幸运礼物背包
    public static String roomUserAuthUrl = "";// 群组，申请用户权限
    public static String roomEnterUrl = "";// 群组， 进入房间
    public static String luckyDrawValueUrl = "";// 幸运礼物扭蛋
    public static String visitToListUrl = "";// 最常拜访我的人
    public static String luckyDrawOptUrl = "";// 幸运礼物操作
    /**
     * Built on DomainConfig.h5Domain like the agreement pages, though it is declared among the
     * imDomain room fields.
     */
    public static String blindBoxPageUrl = "";// 获取盲盒界面Url
    public static String roomAdminListUrl = "";// 获取房间管理员
    public static String roomMuteListUrl = "";// 获取房间禁言列表
    public static String roomBlacklistUrl = "";// 获取房间黑名单列表
    public static String roomKickOutListUrl = "";// 获取房间踢人列表
    public static String emojiListUrl = "";// 群组，表情包列表
    public static String roomAdminCancelUrl = "";// 群组，取消管理员
    public static String roomMuteRelieveUrl = "";// 群组，禁言取消
    public static String roomBlockRelieveUrl = "";// 群组，拉黑取消
    public static String roomKickOutRelieveUrl = "";// 群组，踢出用户取消
    public static String initDataUrl = "";// 初始化配置和获取登陆信息
    /**
     * These three fields are the only ones on DomainConfig.logDomain; the online-time and activity
     * paths end in add/batch while the app-start path ends in a single add.
     */
    public static String logAppStartUrl = "";// 计算器，打开应用接口
    public static String logOnlineTimeUrl = "";// 计算器，在线时长
    public static String logActivityUrl = "";// 计算器，页面跳转信息
    /**
     * Built on DomainConfig.userDomain, not the imDomain of most fields above.
     */
    public static String mineIndexUrl = "";// 获取登陆用户基础信息
    /**
     * Shares its comment with userIndexUrl, but the paths differ: /im/anchor/index here and
     * /im/user/index there.
     */
    public static String anchorIndexUrl = "";// 获取用户主页信息
    public static String onlineUserListUrl = "";// 查询用户正在互动中的用户列表
    public static String userVisitListUrl = "";// 用户访客页面列表
    public static String userIndexUrl = "";// 获取用户主页信息
    public static String anchorListUrl = "";// 培育，拆分接口，推荐专区数据
    /**
     * Carries the same comment as anchorListUrl, yet initUrls points it at /im/user/info, not
     * /im/anchor/list.
     */
    public static String imUserInfoUrl = "";// 培育，拆分接口，推荐专区数据
    public static String fansAttentionUrl = "";// 培育，拆分接口，增加关注
    public static String cancelAttentionUrl = "";// 培育，拆分接口，取消关注
    public static String subscribeListUrl = "";// 培育，拆分接口，用户关注主播列表
    public static String fansListUrl = "";// 培育，拆分接口，用户的粉丝列表
    public static String anchorSkillListUrl = "";// 培育，拆分接口，获取主播技能列表
    public static String anchorSkillOneUrl = "";// 培育，拆分接口，获取主播信息和最后一条技能信息
    public static String anchorInfoUrl = "";// 培育，拆分接口，获取主播信息，供前端使用
    public static String userGiftListUrl = "";// 培育，拆分接口，获取用户礼物ContributionTop3贡献榜
    public static String giftListUrl = "";// 培育，拆分接口，获取礼物列表接口
    public static String newGiftListUrl = "";// 培育，拆分接口，获取新的礼物列表接口
    public static String userIdentityUrl = "";// 培育，故事做的用户达人身份认证
    public static String liveRoomUpdateUrl = "";// 培育，拆分rpc接口，修改直播间信息
    public static String liveRoomEnterUrl = "";// 培育，拆分rpc接口，进入直播间
    public static String liveRoomExitUrl = "";// 培育，拆分rpc接口，退出直播间
    public static String seatEnterUrl = "";// 培育，拆分rpc接口，进入麦位
    public static String seatExitUrl = "";// 培育，拆分rpc接口，退出麦位
    public static String liveRoomInfoUrl = "";// 培育，拆分rpc接口，查询房间信息
    /**
     * Breaks the cultivateDomain run around it: initUrls builds it on DomainConfig.imDomain.
     */
    public static String roomDataInfoUrl = "";// 房间数据信息
    public static String liveRoomUserListUrl = "";// 培育，拆分rpc接口，房间管理用户列表
    public static String liveRoomMuteUrl = "";// 培育，拆分rpc接口，禁言
    public static String liveRoomKickOutUrl = "";// 培育，拆分rpc接口，踢人
    public static String liveRoomBlockUrl = "";// 培育，拆分rpc接口，拉黑
    public static String liveRoomAdminAddUrl = "";// 培育，拆分rpc接口，添加管理员
    public static String roomGiftOrderCreateUrl = "";// 培育，学说中文系统礼物
    public static String liveRoomRankUrl = "";// 培育，直播间贡献榜
    /**
     * This field and the seat wait and seat operation fields after it use DomainConfig.imDomain,
     * unlike seatEnterUrl and seatExitUrl, which use cultivateDomain.
     */
    public static String seatInfoUrl = "";// 获取麦位信息
    public static String seatWaitAddUrl = "";// 群组,麦位加入等待列表
    public static String seatWaitCancelUrl = "";// 群组,麦位取消等待列表
    public static String seatWaitClearUrl = "";// 群组,麦位清除等待列表
    public static String seatWaitListUrl = "";// 群组,麦位等待用户信息列表
    public static String seatOptUrl = "";// 麦位操作接口，0抱下台，1禁言,2解除禁言,3锁麦，4解锁麦位
    /**
     * Every field from here to the end of the list is built on DomainConfig.cultivateDomain.
     */
    public static String liveRoomFansAddUrl = "";// 群组，关注房间
    public static String liveRoomFansCancelUrl = "";// 群组，取关房间
    public static String liveRoomSwitchChangeUrl = "";// 群组，房间语音开启，闭麦
    public static String feedbackReportUrl = "";// 举报
    public static String nobilityPrivilegeListUrl = "";// 获取用户贵族特权说明
    public static String nobilityListUrl = "";// 获取贵族特权商品列表
    public static String payNobilityUrl = "";// 购买贵族特权
    public static String embellishListUrl = "";// 获取装饰库信息
    public static String payEmbellishUrl = "";// 购买装饰
    public static String myEmbellishListUrl = "";// 获取我的装饰
    public static String useEmbellishUrl = "";// 佩戴装饰或者取消使用

    /**
     * Builds each address by plain concatenation: nothing is validated, encoded or checked for
     * null, so the results are only as good as the DomainConfig host values at the moment of the
     * call. Every joined path begins with a slash, so a host that already ends in one gives a
     * doubled slash, and a null host gives an address that starts with the text null.
     */
    public static void initUrls() {
        // The query string already carries key and extensions, so any further parameter has to be
        // appended after an ampersand, not a question mark.
        weatherInfoUrl = "https://restapi.amap.com/v3/weather/weatherInfo?key=YOUR_AMAP_KEY&extensions=base";

        androidIndexUrl = DomainConfig.updateDomain + "/android/index";

        bonusDetailUrl = DomainConfig.userDomain + "/wallet/detail_bonus";

        privacyPolicyUrl = DomainConfig.h5Domain + "/privacyPolicy.html";

        userAgreementUrl = DomainConfig.h5Domain + "/userAgreement.html";

        voiceAgreementUrl = DomainConfig.h5Domain + "/voiceAgreement.html";

        rechargeAgreementUrl = DomainConfig.h5Domain + "/rechargeAgreement.html";

        // With an h5Domain value of H this yields H/register.html?titlebar=false&uid=, and the id
        // is concatenated straight after the equals sign.
        registerUrl = DomainConfig.h5Domain + "/register.html?titlebar=false&uid=";

        withdrawPageUrl = DomainConfig.h5Domain + "/withdraw.html";

        // 提现列表界面（未保存）
        String withdrawListPageUrl = DomainConfig.h5Domain + "/withdrawList.html";

        // 分享界面（未保存）
        String sharePageUrl = DomainConfig.h5Domain + "/share.html?roomid=";

        customerServiceUrl = DomainConfig.userDomain + "/customer_service/index";

        String consumerOrderListApiUrl = DomainConfig.imDomain + "/order/getConsumerOrderList";

        // Payment, order, chat and room addresses from here through initDataUrl are joined to
        // DomainConfig.imDomain, except blindBoxPageUrl, which uses h5Domain.
        rechargeCoinUrl = DomainConfig.imDomain + "/pay/recharge/coin";

        payInfoUrl = DomainConfig.imDomain + "/pay/getPayInfo";

        payListUrl = DomainConfig.imDomain + "/pay/getPayList";

        acceptOrderUrl = DomainConfig.imDomain + "/order/acceptOrder";

        refuseOrderUrl = DomainConfig.imDomain + "/order/refuseOrder";

        successOrderUrl = DomainConfig.imDomain + "/order/successOrder";

        finishOrderUrl = DomainConfig.imDomain + "/order/finishOrder";

        askRatingUrl = DomainConfig.imDomain + "/order/askRating";

        userRatingUrl = DomainConfig.imDomain + "/order/userRating";

        matchingPriceUrl = DomainConfig.imDomain + "/chat/matching/price";

        coinConvertUrl = DomainConfig.imDomain + "/coin/account/convert";

        giftWallUrl = DomainConfig.imDomain + "/user/gift/wall";

        giftTagListUrl = DomainConfig.imDomain + "/gift/tag/list";

        coinAccountInfoUrl = DomainConfig.imDomain + "/coin/account/info/";

        rechargeProductListUrl = DomainConfig.imDomain + "/pay/getRechargeProductList";

        createOrderUrl = DomainConfig.imDomain + "/order/create";

        getUserInfoUrl = DomainConfig.imDomain + "/user/info/getUserInfo";

        updateUserInfoUrl = DomainConfig.imDomain + "/user/info/updateUserInfo";

        uploadMaterialUrl = DomainConfig.imDomain + "/user/info/uploadMaterial";

        orderInfoUrl = DomainConfig.imDomain + "/order/getOrderInfo";

        consumerOrderListUrl = DomainConfig.imDomain + "/order/getConsumerOrderList";

        anchorOrderListUrl = DomainConfig.imDomain + "/order/getAnchorOrderList";

        anchorMatchingUrl = DomainConfig.imDomain + "/anchor/matching";

        identityConfirmFeedbackUrl = DomainConfig.imDomain + "/feedBack/identityConfirm";

        chatApplyUrl = DomainConfig.imDomain + "/chat/apply";

        chatChargingUrl = DomainConfig.imDomain + "/chat/charging";

        chatStatusChangeUrl = DomainConfig.imDomain + "/chat/status/change";

        identityConfirmUrl = DomainConfig.imDomain + "/identity/identityconfirm";

        chatRecordUrl = DomainConfig.imDomain + "/chat/record";

        anchorMatchingSwitchUrl = DomainConfig.imDomain + "/anchor/matching/switch";

        smsSendUrl = DomainConfig.imDomain + "/sms/send";

        updateSkillVoiceUrl = DomainConfig.imDomain + "/skill/updateSkillVoice";

        startTeenageUrl = DomainConfig.imDomain + "/teenage/startTeenage";

        closeTeenageUrl = DomainConfig.imDomain + "/teenage/closeTeenage";

        checkTeenageUrl = DomainConfig.imDomain + "/teenage/checkTeenage";

        sendWelcomeMsgUrl = DomainConfig.imDomain + "/user/info/sendWelcomeMsg";

        userTagDictListUrl = DomainConfig.imDomain + "/tag/userTagDictList";

        updateUserTagUrl = DomainConfig.imDomain + "/tag/updateUserTag";

        roomListUrl = DomainConfig.imDomain + "/live/room/list";

        followRoomListUrl = DomainConfig.imDomain + "/user/follow/room/list";

        roomIndexUrl = DomainConfig.imDomain + "/live/room/index";
        userTagDictListUrl = DomainConfig.imDomain + "/tag/userTagDictList";
        updateUserTagUrl = DomainConfig.imDomain + "/tag/updateUserTag";
        roomListUrl = DomainConfig.imDomain + "/live/room/list";
        roomIndexUrl = DomainConfig.imDomain + "/live/room/index";
        luckyDrawGiftListUrl = DomainConfig.imDomain + "/lucky/draw/gift/list";
        luckyDrawRecordUrl = DomainConfig.imDomain + "/lucky/draw/record";
        luckyDrawGiftPkgUrl = DomainConfig.imDomain + "/lucky/draw/gift/pkg";
        roomUserAuthUrl = DomainConfig.imDomain + "/live/room/user/auth";
        roomEnterUrl = DomainConfig.imDomain + "/live/room/enter";
        luckyDrawValueUrl = DomainConfig.imDomain + "/lucky/draw/value";
        visitToListUrl = DomainConfig.imDomain + "/user/visit/to/list";
        luckyDrawOptUrl = DomainConfig.imDomain + "/lucky/draw/opt";
        blindBoxPageUrl = DomainConfig.h5Domain + "/blindBox.html";
        roomAdminListUrl = DomainConfig.imDomain + "/live/room/admin/list";
        roomMuteListUrl = DomainConfig.imDomain + "/live/room/mute/list";
        roomBlacklistUrl = DomainConfig.imDomain + "/live/room/blacklist";
        roomKickOutListUrl = DomainConfig.imDomain + "/live/room/kickOut/list";
        emojiListUrl = DomainConfig.imDomain + "/emoji/list";
        roomAdminCancelUrl = DomainConfig.imDomain + "/live/room/admin/cancel";
        roomMuteRelieveUrl = DomainConfig.imDomain + "/live/room/mute/relieve";
        roomBlockRelieveUrl = DomainConfig.imDomain + "/live/room/block/relieve";
        roomKickOutRelieveUrl = DomainConfig.imDomain + "/live/room/kickOut/relieve";

        initDataUrl = DomainConfig.imDomain + "/config/data/initData";

        logAppStartUrl = DomainConfig.logDomain + "/log/app/start/add";

        logOnlineTimeUrl = DomainConfig.logDomain + "/log/app/onlinetime/add/batch";

        logActivityUrl = DomainConfig.logDomain + "/log/app/activity/add/batch";

        mineIndexUrl = DomainConfig.userDomain + "/mine/index";

        // From here most addresses are joined to DomainConfig.cultivateDomain with paths under
        // /im; roomDataInfoUrl and the seat info, wait and operation addresses go back to imDomain
        // and have no /im prefix.
        anchorIndexUrl = DomainConfig.cultivateDomain + "/im/anchor/index";

        onlineUserListUrl = DomainConfig.cultivateDomain + "/im/user/online/list";

        userVisitListUrl = DomainConfig.cultivateDomain + "/im/user/visit/list";

        userIndexUrl = DomainConfig.cultivateDomain + "/im/user/index";

        anchorListUrl = DomainConfig.cultivateDomain + "/im/anchor/list";

        imUserInfoUrl = DomainConfig.cultivateDomain + "/im/user/info";

        fansAttentionUrl = DomainConfig.cultivateDomain + "/im/fans/attention";

        cancelAttentionUrl = DomainConfig.cultivateDomain + "/im/fans/cancelAttention";

        subscribeListUrl = DomainConfig.cultivateDomain + "/im/fans/getSubscribeList";

        fansListUrl = DomainConfig.cultivateDomain + "/im/fans/getFansList";

        anchorSkillListUrl = DomainConfig.cultivateDomain + "/im/anchor/skill/list";

        anchorSkillOneUrl = DomainConfig.cultivateDomain + "/im/anchor/skill/one";

        anchorInfoUrl = DomainConfig.cultivateDomain + "/im/anchor/info";

        userGiftListUrl = DomainConfig.cultivateDomain + "/im/user/gift/list";

        giftListUrl = DomainConfig.cultivateDomain + "/im/gift/list";

        userIdentityUrl = DomainConfig.cultivateDomain + "/im/user/info/identity";

        // Assigned after userIdentityUrl though declared before it; each assignment reads only
        // DomainConfig, so their order within this method does not change the results.
        newGiftListUrl = DomainConfig.cultivateDomain + "/im/gift/list/new";

        liveRoomUpdateUrl = DomainConfig.cultivateDomain + "/im/live/room/update";

        liveRoomEnterUrl = DomainConfig.cultivateDomain + "/im/live/room/enter";

        liveRoomExitUrl = DomainConfig.cultivateDomain + "/im/live/room/exit";

        seatEnterUrl = DomainConfig.cultivateDomain + "/im/live/room/seat/enter";

        seatExitUrl = DomainConfig.cultivateDomain + "/im/live/room/seat/exit";

        liveRoomInfoUrl = DomainConfig.cultivateDomain + "/im/live/room/info";

        // Uses imDomain even though every address on either side of it in this stretch uses
        // cultivateDomain; changing its host means changing this line, not the cultivate host.
        roomDataInfoUrl = DomainConfig.imDomain + "/live/room/data/info";

        liveRoomUserListUrl = DomainConfig.cultivateDomain + "/im/live/room/user/list";

        liveRoomMuteUrl = DomainConfig.cultivateDomain + "/im/live/room/mute";

        liveRoomKickOutUrl = DomainConfig.cultivateDomain + "/im/live/room/kickOut";

        liveRoomBlockUrl = DomainConfig.cultivateDomain + "/im/live/room/block";

        liveRoomAdminAddUrl = DomainConfig.cultivateDomain + "/im/live/room/admin/add";

        roomGiftOrderCreateUrl = DomainConfig.cultivateDomain + "/im/order/gift/room/create";

        liveRoomRankUrl = DomainConfig.cultivateDomain + "/im/live/room/rank";

        seatInfoUrl = DomainConfig.imDomain + "/live/room/seat/info";

        seatWaitAddUrl = DomainConfig.imDomain + "/live/room/seat/wait/add";

        seatWaitCancelUrl = DomainConfig.imDomain + "/live/room/seat/wait/cancel";

        seatWaitClearUrl = DomainConfig.imDomain + "/live/room/seat/wait/clear";

        seatWaitListUrl = DomainConfig.imDomain + "/live/room/seat/wait/list";

        seatOptUrl = DomainConfig.imDomain + "/live/room/seat/opt";

        liveRoomFansAddUrl = DomainConfig.cultivateDomain + "/im/live/room/fans/add";

        liveRoomFansCancelUrl = DomainConfig.cultivateDomain + "/im/live/room/fans/cancel";

        liveRoomSwitchChangeUrl = DomainConfig.cultivateDomain + "/im/live/room/switch/change";

        feedbackReportUrl = DomainConfig.cultivateDomain + "/im/feedBack/report";

        nobilityPrivilegeListUrl = DomainConfig.cultivateDomain + "/im/nobility/nobilityPrivilegeList";

        nobilityListUrl = DomainConfig.cultivateDomain + "/im/nobility/nobilityList";

        payNobilityUrl = DomainConfig.cultivateDomain + "/im/nobility/payNobility";

        embellishListUrl = DomainConfig.cultivateDomain + "/im/embellish/embellishList";

        payEmbellishUrl = DomainConfig.cultivateDomain + "/im/embellish/payEmbellish";

        myEmbellishListUrl = DomainConfig.cultivateDomain + "/im/embellish/myEmbellishList";

        useEmbellishUrl = DomainConfig.cultivateDomain + "/im/embellish/useEmbellish";
    }
}
