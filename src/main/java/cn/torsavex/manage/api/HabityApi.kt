/*
 * Wraps each backend call in a static method: it builds a fresh ParamsRequestBody, adds named
 * fields taken from the arguments, and passes the body to one shared BubbleApiService. In most
 * methods the resulting Observable goes back to the caller unchanged. Some methods set maxRetry on
 * the body, and a few reporting and update calls construct it with ParamsRequestBody(2). Two
 * methods chain a doOnNext side effect: getUserDetailInfo preloads the profile photo and payBubble
 * reloads the wallet. upLoadFile builds a multipart part instead of a params body, and getWeather
 * builds a URL string; apart from the service instance, no call shares state with another.
 */
package cn.torsavex.manage.api

import android.net.Uri

import com.blankj.utilcode.util.ObjectUtils
import com.bumptech.glide.Glide
import com.lanrorex.basebiz.account.bean.AnchorInfoBean
import com.lanrorex.basebiz.account.bean.UserDetailInfo
import com.lanrorex.basebiz.api.ApiResponse
import com.lanrorex.basebiz.api.bean.EmptyData
import com.lanrorex.basebiz.api.bean.ListBean
import com.lanrorex.bubble.biz.main.home.bean.WeatherBean
import com.lanrorex.bubble.biz.main.my.bean.CustomerSericeInfo
import com.lanrorex.bubble.biz.main.my.bean.MenuBean
import com.lanrorex.bubble.biz.manager.bean.InitConfigBean
import com.lanrorex.bubble.biz.setting.bean.WalletCoinDetailBean
import com.lanrorex.bubble.biz.update.UpdateBean
import com.lanrorex.bubble.core.bean.BubbleChatInfo
import com.lanrorex.bubble.core.bean.QpGiftListBean
import com.lanrorex.bubble.core.bean.RechargeProductBean
import com.lanrorex.bubble.core.bean.LantaRenGiftListBean
import com.lanrorex.bubble.dialog.bean.BlindBoxGiftBean
import com.lanrorex.bubble.dialog.bean.BoxGiftBean
import com.lanrorex.bubble.dialog.bean.BubleOrderBean
import com.lanrorex.bubble.dialog.bean.LuckyValueBean
import com.lanrorex.bubble.dialog.bean.MatchingBean
import com.lanrorex.bubble.dialog.bean.PayBean
import com.lanrorex.bubble.dialog.bean.PayStatuBean
import com.lanrorex.bubble.dialog.bean.RecordGiftBean
import com.lanrorex.bubble.dialog.bean.RecordResul
import com.lanrorex.bubble.host.bean.SwitchResponse
import com.lanrorex.bubble.host.bean.UploadFileResponse
import com.lanrorex.bubble.host.bean.live.LiveRoomIndexBean
import com.lanrorex.bubble.host.bean.live.LiveRoomListResponse
import com.lanrorex.bubble.host.home.model.bean.HostHomeBannerBean
import com.lanrorex.bubble.host.home.model.bean.HostHomeUserInfosBean
import com.lanrorex.bubble.host.home.model.bean.HostHomeVisitorsBean
import com.lanrorex.bubble.host.home.model.bean.UserIndexDetailsBean
import com.lanrorex.bubble.im.trtcvoiceroom.bean.EmbellishListBean
import com.lanrorex.bubble.im.trtcvoiceroom.bean.EmojiBean
import com.lanrorex.bubble.im.trtcvoiceroom.bean.LiveRoomInfo
import com.lanrorex.bubble.im.trtcvoiceroom.bean.RoomManagerPBean
import com.lanrorex.bubble.im.trtcvoiceroom.bean.RoomOnlineBean
import com.lanrorex.bubble.im.trtcvoiceroom.bean.RoomRankBean
import com.lanrorex.bubble.im.trtcvoiceroom.bean.RoomTimedInfoBean
import com.lanrorex.bubble.im.trtcvoiceroom.bean.SeatUserInfo
import com.lanrorex.bubble.noble.bean.NobleListBean
import com.lanrorex.bubble.noble.bean.NoblePrivilegeBean
import com.lanrorex.bubble.stats.applog.bean.OnlineLogBean
import com.lanrorex.bubble.user.bean.MatchingPriceBean
import com.lanrorex.bubble.user.bean.SmsSendResponse
import com.lanrorex.bubble.user.bean.TagListBean
import com.lanrorex.bubble.user.bean.TeenagerBean
import com.lanrorex.bubble.user.bean.UserIdentityBean
import com.lanrorex.bubble.user.bean.UserTagResponse
import com.lanrorex.bubble.user.home.bean.AnchorGiftBean
import com.lanrorex.bubble.user.home.bean.SkillListBean
import com.lanrorex.bubble.user.home.bean.UserFollowListBean
import com.lanrorex.bubble.user.home.bean.UserIndexAnchorListBean
import com.lanrorex.bubble.user.home.bean.UserIndexBean
import com.lanrorex.bubble.user.home.bean.WallGiftBean
import com.lanrorex.bubble.user.info.viewmodel.TrackBean
import com.lanrorex.bubble.user.userorder.model.bean.MatchListBean
import com.lanrorex.bubble.user.userorder.model.bean.MyBillBean
import com.lanrorex.bubble.user.userorder.model.bean.MyWalletBean
import com.lanrorex.bubble.user.userorder.model.bean.OrderDetailBean
import com.lanrorex.bubble.user.userorder.model.bean.UserOrderListBean

import app.config.ApiUrls
import app.api.WalletManager
import app.core.AppHelper
import app.account.api.ParamsRequestBody
import app.account.api.ServiceFactory
import app.account.api.UploadRequestBody
import app.network.bubble.BubbleApiService

import io.reactivex.rxjava3.core.Observable

import okhttp3.MultipartBody

object HabityApi {

    /**
     * The single service instance that every method in this object uses. It is created from the
     * BubbleApiService interface when the object is first accessed and is never replaced
     * afterwards.
     */
    private val sHabityApiService = ServiceFactory.create<BubbleApiService>(BubbleApiService::class.java)

    /**
     * Uses the same ParamsRequestBody(2) constructor as the reporting calls further down. The
     * return inside the with block returns from getUpdate itself, so the with block's own value is
     * never used.
     */
    @JvmStatic
    fun getUpdate(): Observable<ApiResponse<UpdateBean>> {
        return with(ParamsRequestBody(2)) {
            return sHabityApiService.getUpdate(this)
        }
    }


    /**
     * 用户详情接口
     */
    @JvmStatic
    fun getUserDetailInfo(): Observable<ApiResponse<UserDetailInfo>> {
        val paramsRequestBody = ParamsRequestBody()
        // doOnNext runs its block for each response item before downstream observers see it, so
        // the preload starts as soon as the response arrives, before the caller handles it.
        return sHabityApiService.getUserDetailInfo(paramsRequestBody).doOnNext {
            // it.data is read only after isSucceedWithData passes, so a failed response, or a
            // successful one without data, never triggers the Glide call. Glide.with(application)
            // ties the preload to the application lifecycle rather than to a screen.
            if (it.isSucceedWithData) {
                Glide.with(AppHelper.getApplication()).load(it.data.profilePhotoUrl)
                    .preload()
            }
        }
    }



    @JvmStatic
    fun updateUserInfo(hashMap: Map<String, @JvmSuppressWildcards Any>): Observable<ApiResponse<Any>> {
        val paramsRequestBody = ParamsRequestBody()
        paramsRequestBody.addParams(hashMap)
        return sHabityApiService.updateUserInfo(paramsRequestBody)
    }

    /**
     * 更新房间信息接口
     */
    @JvmStatic
    fun updateRoomLiveMsg(
        roomId: String,
        roomName: String?,
        coverPic: String?,
        roomPwd: String?,
        pwdSwitch: String?,
        noticeSwitch: String?,
        noticeTitle: String?,
        noticeContent: String?,
        setMode: String?,
    ): Observable<ApiResponse<Any>> {
        // All nine fields are added even when an argument is null; what addParam does with a null
        // value is decided inside ParamsRequestBody.
        val paramsRequestBody = ParamsRequestBody()
        paramsRequestBody.addParam("roomId", roomId)
        paramsRequestBody.addParam("roomName", roomName)
        paramsRequestBody.addParam("coverPic", coverPic)
        paramsRequestBody.addParam("roomPwd", roomPwd)
        paramsRequestBody.addParam("pwdSwitch", pwdSwitch)
        paramsRequestBody.addParam("noticeSwitch", noticeSwitch)
        paramsRequestBody.addParam("noticeTitle", noticeTitle)
        paramsRequestBody.addParam("noticeContent", noticeContent)
        // The setMode argument is sent under the key seatMode, so that key, not the parameter
        // name, is what the server receives.
        paramsRequestBody.addParam("seatMode", setMode)
        return sHabityApiService.updateRoomLive(paramsRequestBody)
    }

    /**
     * 获取[userId]的身份信息
     */
    @JvmStatic
    fun getUserInfoIdentity(userId: String): Observable<ApiResponse<UserIdentityBean>> {
        val paramsRequestBody = ParamsRequestBody()
        // The caller's userId is sent as targetUid, the same key getUserInfoByUid and
        // getAnchorInfo use for the user being looked up.
        paramsRequestBody.addParam("targetUid", userId)
        return sHabityApiService.userInfoIdentity(paramsRequestBody)
    }

    /**
     * 获取[roomId]的房间信息
     */
    @JvmStatic
    fun getLiveRoomInfo(roomId: String): Observable<ApiResponse<LiveRoomInfo>> {
        val paramsRequestBody = ParamsRequestBody()
        paramsRequestBody.addParam("roomId", roomId)
        return sHabityApiService.liveRoomInfo(paramsRequestBody)
    }
    /**
     * 获取[targetUid]的用户信息
     */
    @JvmStatic
    fun getUserInfoByUid(targetUid: String?): Observable<ApiResponse<UserIndexDetailsBean>> {
        val paramsRequestBody = ParamsRequestBody()
        // targetUid is nullable here and reaches addParam without a check.
        paramsRequestBody.addParam("targetUid", targetUid)
        return sHabityApiService.getUserInfoByUid(paramsRequestBody)
    }

    /**
     * 获取房间对应时间结束时间接口
     */
    @JvmStatic
    fun getLiveRoomTimedInfo(roomId: String): Observable<ApiResponse<RoomTimedInfoBean>> {
        val paramsRequestBody = ParamsRequestBody()
        paramsRequestBody.addParam("roomId", roomId)
        return sHabityApiService.liveRoomTimedInfo(paramsRequestBody)
    }
    /**
     * 随机抽奖相关接口
     */
    @JvmStatic
    fun getLuckyDraw(drawType: Int, roomId: String): Observable<ApiResponse<RecordResul>> {
        val paramsRequestBody = ParamsRequestBody()
        // drawType goes out as an Int next to roomId; the method attaches no meaning to the
        // drawType value.
        paramsRequestBody.addParam("drawType", drawType)
        paramsRequestBody.addParam("roomId", roomId)
        return sHabityApiService.getLuckyDraw(paramsRequestBody)
    }

    /**
     * All tag ids travel in the single tagIds string, so the caller must join several ids into it
     * before calling.
     */
    @JvmStatic
    fun updateUserTag(tagIds: String): Observable<ApiResponse<Any>> {
        val paramsRequestBody = ParamsRequestBody()
        paramsRequestBody.addParam("tagIds", tagIds)
        return sHabityApiService.updateUserTag(paramsRequestBody)
    }
    /**
     * 获取 运势值
     */
    @JvmStatic
    fun getLuckyValue(roomId: String): Observable<ApiResponse<LuckyValueBean>> {
        val paramsRequestBody = ParamsRequestBody()
        paramsRequestBody.addParam("roomId", roomId)
        return sHabityApiService.getLuckyValue(paramsRequestBody)
    }

    /**
     * 获取记录列表
     */
    @JvmStatic
    fun getRecordGift(page: Int, pageSize: Int): Observable<ApiResponse<RecordGiftBean>> {
        val paramsRequestBody = ParamsRequestBody()
        // The paging values pass through unchanged: getRecordGift(2, 20) sends pageNum=2 and
        // pageSize=20.
        paramsRequestBody.addParam("pageNum", page)
        paramsRequestBody.addParam("pageSize", pageSize)
        return sHabityApiService.getRecordGift(paramsRequestBody)
    }

    /**
     * 获取盲盒礼物
     */
    @JvmStatic
    fun getBlindBoxGift(): Observable<ApiResponse<BlindBoxGiftBean>> {
        val paramsRequestBody = ParamsRequestBody()
        // No fields are added, so the request carries only what ParamsRequestBody itself puts in.
        return sHabityApiService.getBlindBoxGift(paramsRequestBody)
    }

    /**
     * 获取宝箱礼物
     */
    @JvmStatic
    fun getBoxGift(): Observable<ApiResponse<BoxGiftBean>> {
        val paramsRequestBody = ParamsRequestBody()
        return sHabityApiService.getBoxGift(paramsRequestBody)
    }


    /**
     * 获取 用户信息
     */
    @JvmStatic
    fun getUserIndex(): Observable<ApiResponse<UserIndexBean>> {
        val paramsRequestBody = ParamsRequestBody()
        // maxRetry is set to 3 on this body only; calls that leave it unset keep
        // ParamsRequestBody's default.
        paramsRequestBody.maxRetry = 3
        return sHabityApiService.getUserIndex(paramsRequestBody)
    }

    /**
     * 获取交易流水
     */
    @JvmStatic
    fun getWalletCoinDetail(): Observable<ApiResponse<WalletCoinDetailBean>> {
        val paramsRequestBody = ParamsRequestBody()
        // pagekey is always sent as an empty string. The method takes no page argument, so callers
        // cannot ask for a different page through it.
        paramsRequestBody.addParam("pagekey", "")
        return sHabityApiService.getWalletCoinDetail(paramsRequestBody)
    }

    /**
     * 获取订阅列表
     */
    @JvmStatic
    fun getSubscribeList(page: Int): Observable<ApiResponse<UserFollowListBean>> {
        val paramsRequestBody = ParamsRequestBody()
        // Only pageNum is sent, with no pageSize; getFansList and the two anchor home lists below
        // behave the same way.
        paramsRequestBody.addParam("pageNum", page)
        return sHabityApiService.getSubscribeList(paramsRequestBody)
    }

    /**
     * 获取足迹列表
     */
    @JvmStatic
    fun getTrackList(page: Int, pageSize: Int): Observable<ApiResponse<TrackBean>> {
        val paramsRequestBody = ParamsRequestBody()
        paramsRequestBody.addParam("pageNum", page)
        // Unlike getSubscribeList, this list also lets the caller choose pageSize.
        paramsRequestBody.addParam("pageSize", pageSize)
        return sHabityApiService.getTrackList(paramsRequestBody)

    }

    /**
     * 获取粉丝列表
     */
    @JvmStatic
    fun getFansList(page: Int): Observable<ApiResponse<UserFollowListBean>> {
        val paramsRequestBody = ParamsRequestBody()
        paramsRequestBody.addParam("pageNum", page)
        return sHabityApiService.getFansList(paramsRequestBody)
    }

    /**
     * 获取钱包信息
     */
    @JvmStatic
    fun getWalletInfo(): Observable<ApiResponse<MyWalletBean>> {
        val paramsRequestBody = ParamsRequestBody()
        // Takes no arguments; getWalletCoinDetail above returns the transaction records that go
        // with this wallet data.
        return sHabityApiService.getWalletInfo(paramsRequestBody)
    }


    /**
     * 获取礼物列表信息
     */
    @JvmStatic
    fun getGiftList(): Observable<ApiResponse<QpGiftListBean>> {
        val paramsRequestBody = ParamsRequestBody()
        return sHabityApiService.getGiftList(paramsRequestBody)
    }


    /**
     * 订单付款接口
     */
    @JvmStatic
    fun getPayOrder(method: Int, payAmount: Int): Observable<ApiResponse<PayBean>> {
        val paramsRequestBody = ParamsRequestBody()
        // The method argument is sent under the key payPlatform. payAmount is an Int and is passed
        // without any conversion.
        paramsRequestBody.addParam("payPlatform", method)
        paramsRequestBody.addParam("payAmount", payAmount)
        return sHabityApiService.getPayOrder(paramsRequestBody)
    }

    /**
     * 充值订单回调
     */
    @JvmStatic
    fun payCallback(orderId: String): Observable<ApiResponse<PayStatuBean>> {
        val paramsRequestBody = ParamsRequestBody()
        // The caller's orderId goes out under the key orderNo, the same key the chat and order
        // methods use.
        paramsRequestBody.addParam("orderNo", orderId)
        return sHabityApiService.payCallback(paramsRequestBody)
    }

    /**
     * 用户打开/关闭匹配
     */
    @JvmStatic
    fun matchingSwitch(isOpen: Boolean): Observable<ApiResponse<SwitchResponse>> {
        val paramsRequestBody = ParamsRequestBody()
        // The Boolean becomes 1 or 0: matchingSwitch(true) sends matchingSwitch=1 and
        // matchingSwitch(false) sends 0.
        paramsRequestBody.addParam("matchingSwitch", if (isOpen) 1 else 0)
        return sHabityApiService.matchingSwitch(paramsRequestBody)
    }

    /**
     * 获取客服信息
     */
    @JvmStatic
    fun getCustomerSericeInfo(): Observable<ApiResponse<CustomerSericeInfo>> {
        val paramsRequestBody = ParamsRequestBody()
        // The public method name is getCustomerSericeInfo, but it calls the service's
        // getCustomerServiceInfo.
        return sHabityApiService.getCustomerServiceInfo(paramsRequestBody)
    }

    /**
     * 关注用户
     */
    @JvmStatic
    fun fansAttention(userId: String): Observable<ApiResponse<Any>> {
        val paramsRequestBody = ParamsRequestBody()
        // fansAttention and fansCancelAttention build identical bodies with userId; only the
        // service method they call differs.
        paramsRequestBody.addParam("userId", userId)
        return sHabityApiService.fansAttention(paramsRequestBody)
    }

    /**
     * 取消关注用户
     */
    @JvmStatic
    fun fansCancelAttention(userId: String): Observable<ApiResponse<Any>> {
        val paramsRequestBody = ParamsRequestBody()
        paramsRequestBody.addParam("userId", userId)
        return sHabityApiService.fansCancelAttention(paramsRequestBody)
    }

    /**
     * 聊天申请
     */
    @JvmStatic
    fun chatApply(chatType: Int, providerUid: String?): Observable<ApiResponse<BubbleChatInfo>> {
        val paramsRequestBody = ParamsRequestBody()
        // Sends chatType together with a nullable providerUid to the chatApply endpoint, which
        // chatPreOrder below also uses.
        paramsRequestBody.addParam("chatType", chatType)
        paramsRequestBody.addParam("providerUid", providerUid)
        return sHabityApiService.chatApply(paramsRequestBody)
    }

    /**
     * 聊天预下单，与聊天申请共用接口
     */
    @JvmStatic
    fun chatPreOrder(orderNo: String): Observable<ApiResponse<BubbleChatInfo>> {
        val paramsRequestBody = ParamsRequestBody()
        // chatPreOrder uses the same chatApply endpoint as chatApply but sends only orderNo, so
        // the server sees a body with orderNo and without chatType or providerUid.
        paramsRequestBody.addParam("orderNo", orderNo)
        // Retries are raised to 3 here, while chatApply keeps the default.
        paramsRequestBody.maxRetry = 3
        return sHabityApiService.chatApply(paramsRequestBody)
    }

    /**
     * 聊天计费接口
     */
    @JvmStatic
    fun chatCharge(
        orderNo: String?,
        preOrderNo: String?,
        chatNo: Int,
    ): Observable<ApiResponse<BubbleChatInfo>> {
        val paramsRequestBody = ParamsRequestBody()
        // orderNo and preOrderNo may both be null. chatNo is always an Int, and maxRetry is raised
        // to 3 as in the other chat calls.
        paramsRequestBody.addParam("orderNo", orderNo)
        paramsRequestBody.addParam("preOrderNo", preOrderNo)
        paramsRequestBody.addParam("chatNo", chatNo)
        paramsRequestBody.maxRetry = 3
        return sHabityApiService.chatCharge(paramsRequestBody)
    }

    /**
     * 聊天状态计费接口
     */
    @JvmStatic
    fun chatStatusCharge(
        orderNo: String?,
        status: Int,
        time: Int,
    ): Observable<ApiResponse<BubbleChatInfo>> {
        val paramsRequestBody = ParamsRequestBody()
        paramsRequestBody.addParam("orderNo", orderNo)
        paramsRequestBody.addParam("status", status)
        // The time argument is sent as chatLength.
        paramsRequestBody.addParam("chatLength", time)
        paramsRequestBody.maxRetry = 3
        // The public name says Charge, but the service method called is chatStatusChange.
        return sHabityApiService.chatStatusChange(paramsRequestBody)
    }

    /**
     * 匹配接口
     */
    @JvmStatic
    fun getMatching(sex: Int): Observable<ApiResponse<MatchingBean>> {
        val paramsRequestBody = ParamsRequestBody()
        // Only sex is sent. Retries are raised to 3, unlike getMatchingPrice and matchingSwitch.
        paramsRequestBody.addParam("sex", sex)
        paramsRequestBody.maxRetry = 3
        return sHabityApiService.getMatching(paramsRequestBody)
    }

    /**
     * 匹配价格接口
     */
    @JvmStatic
    fun getMatchingPrice(): Observable<ApiResponse<MatchingPriceBean>> {
        val paramsRequestBody = ParamsRequestBody()
        return sHabityApiService.getMatchingPrice(paramsRequestBody)
    }

    /**
     * 查看技能详情
     */
    @JvmStatic
    fun getAnchorSkillOne(uid: String, skillId: String): Observable<ApiResponse<SkillListBean.SkillList>> {
        val paramsRequestBody = ParamsRequestBody()
        // Both identifiers are required: targetUid names the anchor and skillId picks one entry,
        // which is returned as a single SkillListBean.SkillList.
        paramsRequestBody.addParam("targetUid", uid)
        paramsRequestBody.addParam("skillId", skillId)
        return sHabityApiService.getAnchorSkillOne(paramsRequestBody)
    }

    /**
     * 上传文件 参数值必须是 file
     * 上传文件
     * @param name 文件名
     * @param callBack 回调监听
     */
    @JvmStatic
    fun upLoadFile(
        token: String,
        name: String? = "未命名",
        uri: Uri,
        callBack: UploadRequestBody.ProgressListener,
    ): Observable<ApiResponse<UploadFileResponse>> {
        val uploadRequestBody = UploadRequestBody(uri, "*/*", callBack)
        // The form field is always named file. name defaults to its default text only when the
        // argument is omitted; an explicit null goes to OkHttp as a null filename, and the part is
        // then written without a filename.
        val part = MultipartBody.Part.createFormData("file", name, uploadRequestBody)
        // The token is passed to the service as its own argument, because this request has no
        // ParamsRequestBody to carry it.
        return sHabityApiService.upLoadFile(token, part)
    }

    /**
     * getMenus sends an empty body and returns the menu data unchanged.
     */
    @JvmStatic
    fun getMenus(): Observable<ApiResponse<MenuBean>> {
        val paramsRequestBody = ParamsRequestBody()
        return sHabityApiService.getMenus(paramsRequestBody)
    }

    /**
     * 应用通用配置接口
     */
    @JvmStatic
    fun initData(): Observable<ApiResponse<InitConfigBean>> {
        val paramsRequestBody = ParamsRequestBody()
        // Retries go up to 10, the highest value in this object, which sendWelcomeMsg also uses.
        paramsRequestBody.maxRetry = 10
        return sHabityApiService.initData(paramsRequestBody)
    }

    /**
     * 获取Emoji
     */
    @JvmStatic
    fun getEmojiList(): Observable<ApiResponse<ListBean<EmojiBean>>> {
        val paramsRequestBody = ParamsRequestBody()
        // The response is a ListBean of EmojiBean, the same generic wrapper the noble and seat
        // list calls use.
        return sHabityApiService.getEmojiList(paramsRequestBody)
    }
    /**
     * 用户标签字典接口
     */
    @JvmStatic
    fun userTagDictList(): Observable<ApiResponse<UserTagResponse>> {
        val body = ParamsRequestBody()
        return sHabityApiService.userTagDictList(body)
    }
    /**
     * 礼物标签接口
     */
    @JvmStatic
    fun giftTagList(
        tagType: Int,
    ): Observable<ApiResponse<TagListBean>> {
        val paramsRequestBody = ParamsRequestBody()
        // tagType is the only field. giftWall below sends a tagType as well, together with a
        // tagId.
        paramsRequestBody.addParam("tagType", tagType)
        return sHabityApiService.giftTagList(paramsRequestBody)
    }
    /**
     * 上报
     */
    @JvmStatic
    fun updataAppStart(hashMap: Map<String, String>): Observable<ApiResponse<Any>> {
        // Uses ParamsRequestBody(2), like getUpdate, buriedPoint and updataOnlineTime. No
        // @JvmSuppressWildcards is needed because String is final, so Kotlin adds no wildcard for
        // it.
        val paramsRequestBody = ParamsRequestBody(2)
        paramsRequestBody.addParams(hashMap)
        return sHabityApiService.updataAppStart(paramsRequestBody)
    }

    /**
     * 埋点上报
     */
    @JvmStatic
    fun buriedPoint(hashMap: Map<String, @JvmSuppressWildcards Any>): Observable<ApiResponse<Any>> {
        // Event fields arrive as a free-form map and are copied into the body unchanged; the
        // caller chooses every key.
        val paramsRequestBody = ParamsRequestBody(2)
        paramsRequestBody.addParams(hashMap)
        return sHabityApiService.buriedPoint(paramsRequestBody)
    }

    /**
     * 主播信息接口
     */
    @JvmStatic
    fun getAnchorInfo(targetUid: String): Observable<ApiResponse<AnchorInfoBean>> {
        val body = ParamsRequestBody()
        // targetUid is the only field. The result type AnchorInfoBean differs from the
        // UserIndexDetailsBean returned by getUserInfoByUid.
        body.addParam("targetUid", targetUid)
        return sHabityApiService.getAnchorInfo(body)
    }
    /**
     * 我的头像框列表
     */
    @JvmStatic
    fun getMyPictureFrameList(tagId: Int): Observable<ApiResponse<EmbellishListBean>> {
        val body = ParamsRequestBody()
        // getMyPictureFrameList and getPictureFrameList send the same tagId body and parse the
        // same EmbellishListBean; only the endpoint differs.
        body.addParam("tagId", tagId)
        return sHabityApiService.getMyPictureFrameList(body)
    }

    /**
     * 头像框列表
     */
    @JvmStatic
    fun getPictureFrameList(tagId: Int): Observable<ApiResponse<EmbellishListBean>> {
        val body = ParamsRequestBody()
        body.addParam("tagId", tagId)
        return sHabityApiService.getPictureFrameList(body)
    }

    /**
     * 主页标签主播列表接口
     */
    @JvmStatic
    fun getUserIndexAnchorList(skillId:Int,pageNum:String, pageSize:String): Observable<ApiResponse<UserIndexAnchorListBean>> {
        // skillId is an Int, while pageNum and pageSize arrive here as Strings and are added as
        // given.
        val body = ParamsRequestBody()
        body.addParam("skillId", skillId)
        body.addParam("pageNum", pageNum)
        body.addParam("pageSize", pageSize)
        // The public name is getUserIndexAnchorList, but the service method called is
        // getUserIndexList.
        return sHabityApiService.getUserIndexList(body)
    }

    /**
     * 解除黑名单
     */
    @JvmStatic
    fun relieveBack(roomId: String, targetUid: String): Observable<ApiResponse<Any>> {
        // The room id is sent twice, as roomId and as groupId. All four relieve methods and the
        // block, kick and mute calls follow this pattern.
        val body = ParamsRequestBody()
        body.addParam("roomId", roomId)
        body.addParam("targetUid", targetUid)
        body.addParam("groupId", roomId)
        return sHabityApiService.relieveBack(body)
    }

    /**
     * Same three-field body as relieveBack, sent to the relieveFs endpoint.
     */
    @JvmStatic
    fun relieveFs(roomId: String, targetUid: String): Observable<ApiResponse<Any>> {
        val body = ParamsRequestBody()
        body.addParam("roomId", roomId)
        body.addParam("targetUid", targetUid)
        body.addParam("groupId", roomId)
        return sHabityApiService.relieveFs(body)
    }

    /**
     * Same three-field body as relieveBack, sent to the relieveManager endpoint. roomAddManage
     * below, its counterpart, sends no groupId.
     */
    @JvmStatic
    fun relieveManager(roomId: String, targetUid: String): Observable<ApiResponse<Any>> {
        val body = ParamsRequestBody()
        body.addParam("roomId", roomId)
        body.addParam("targetUid", targetUid)
        body.addParam("groupId", roomId)
        return sHabityApiService.relieveManager(body)
    }

    /**
     * Same three-field body as relieveBack, sent to the relieveOut endpoint.
     */
    @JvmStatic
    fun relieveOut(roomId: String, targetUid: String): Observable<ApiResponse<Any>> {
        val body = ParamsRequestBody()
        body.addParam("roomId", roomId)
        body.addParam("targetUid", targetUid)
        body.addParam("groupId", roomId)
        return sHabityApiService.relieveOut(body)
    }

    /**
     * 拉取黑名单列表
     */
    @JvmStatic
    fun getBalacklist(page: Int, mRoomId: String): Observable<ApiResponse<RoomManagerPBean>> {
        val body = ParamsRequestBody()
        body.addParam("roomId", mRoomId)
        body.addParam("pageNum", page)
        // The page size is fixed at 20, so the caller controls only the page number: page 3 asks
        // for entries 41 to 60 if the server counts pages from 1.
        body.addParam("pageSize", 20)
        return sHabityApiService.getBalacklist(body)
    }

    /**
     * 拉黑
     */
    @JvmStatic
    fun roomBlock(roomId: String, targetUid: String): Observable<ApiResponse<Any>> {
        val paramsRequestBody = ParamsRequestBody()
        paramsRequestBody.addParam("roomId", roomId)
        // The room id is repeated as groupId here too, in the same pattern as the relieve calls.
        paramsRequestBody.addParam("groupId", roomId)
        paramsRequestBody.addParam("targetUid", targetUid)
        return sHabityApiService.roomBlock(paramsRequestBody)
    }

    /**
     * 踢出房间
     */
    @JvmStatic
    fun roomKickOut(
        roomId: String,
        targetUid: String,
        duration: String,
    ): Observable<ApiResponse<Any>> {
        val paramsRequestBody = ParamsRequestBody()
        paramsRequestBody.addParam("roomId", roomId)
        paramsRequestBody.addParam("groupId", roomId)
        paramsRequestBody.addParam("targetUid", targetUid)
        // duration is passed as a String and is not parsed or validated here.
        paramsRequestBody.addParam("duration", duration)
        return sHabityApiService.roomKickOut(paramsRequestBody)
    }

    /**
     * 禁言列表
     */
    @JvmStatic
    fun getForbiddenSpeechList(page: Int, mRoomId: String): Observable<ApiResponse<RoomManagerPBean>> {
        val body = ParamsRequestBody()
        body.addParam("roomId", mRoomId)
        body.addParam("pageNum", page)
        // Same fixed 20-entry paging as the blacklist, sent to the mute list endpoint.
        body.addParam("pageSize", 20)
        return sHabityApiService.getForbiddenSpeechList(body)
    }

    /**
     * 禁言
     */
    @JvmStatic
    fun roomMute(
        roomId: String,
        uid: String,
        targetUid: String,
        duration: String,
    ): Observable<ApiResponse<Any>> {
        val paramsRequestBody = ParamsRequestBody()
        paramsRequestBody.addParam("roomId", roomId)
        paramsRequestBody.addParam("groupId", roomId)
        // Unlike roomKickOut, the mute call also sends uid, which is separate from targetUid.
        paramsRequestBody.addParam("uid", uid)
        paramsRequestBody.addParam("targetUid", targetUid)
        paramsRequestBody.addParam("duration", duration)
        return sHabityApiService.roomMute(paramsRequestBody)
    }

    /**
     * 管理员列表
     */
    @JvmStatic
    fun getRoomManager(page: Int, mRoomId: String): Observable<ApiResponse<RoomManagerPBean>> {
        val body = ParamsRequestBody()
        body.addParam("roomId", mRoomId)
        body.addParam("pageNum", page)
        // The manager list uses the same roomId, pageNum and fixed pageSize 20 body as the other
        // room list calls.
        body.addParam("pageSize", 20)
        return sHabityApiService.getRoomManager(body)
    }

    /**
     * 踢出房间列表
     */
    @JvmStatic
    fun getOutList(page: Int, mRoomId: String): Observable<ApiResponse<RoomManagerPBean>> {
        val body = ParamsRequestBody()
        body.addParam("roomId", mRoomId)
        body.addParam("pageNum", page)
        // The kicked-out list is paged the same way as the blacklist, mute and manager lists.
        body.addParam("pageSize", 20)
        return sHabityApiService.getOutList(body)
    }

    /**
     * 添加管理员
     */
    @JvmStatic
    fun roomAddManage(
        roomId: String,
        targetUid: String,
    ): Observable<ApiResponse<Any>> {
        val paramsRequestBody = ParamsRequestBody()
        // Only roomId and targetUid are sent, with no groupId copy, unlike the block, kick and
        // relieve calls.
        paramsRequestBody.addParam("roomId", roomId)
        paramsRequestBody.addParam("targetUid", targetUid)
        return sHabityApiService.roomAddManage(paramsRequestBody)
    }

    /**
     * 关注房间
     */
    @JvmStatic
    fun roomFansAdd(roomId: String): Observable<ApiResponse<Any>> {
        val paramsRequestBody = ParamsRequestBody()
        paramsRequestBody.addParam("roomId", roomId)
        // roomFansAdd and roomFansCancel each send only roomId.
        return sHabityApiService.roomFansAdd(paramsRequestBody)
    }

    /**
     * 取消关注房间
     */
    @JvmStatic
    fun roomFansCancel(roomId: String): Observable<ApiResponse<Any>> {
        val paramsRequestBody = ParamsRequestBody()
        paramsRequestBody.addParam("roomId", roomId)
        return sHabityApiService.roomFansCancel(paramsRequestBody)
    }


    /**
     * 房间密码验证
     */
    @JvmStatic
    fun roomUserAuth(roomId: String, roomPwd: String): Observable<ApiResponse<Any>> {
        val paramsRequestBody = ParamsRequestBody()
        paramsRequestBody.addParam("roomId", roomId)
        // The room password is sent as given in the roomPwd field; this method does no hashing or
        // checking.
        paramsRequestBody.addParam("roomPwd", roomPwd)
        return sHabityApiService.roomUserAuth(paramsRequestBody)
    }

    /**
     * 提交举报
     */
    @JvmStatic
    fun report(
        type: Int,
        reportObject: String?,
        reportType: String?,
        content: String?,
        pictures: String?,
    ): Observable<ApiResponse<Any>> {
        val paramsRequestBody = ParamsRequestBody()
        paramsRequestBody.addParam("type", type)
        paramsRequestBody.addParam("reportObject", reportObject)
        paramsRequestBody.addParam("reportType", reportType)
        paramsRequestBody.addParam("content", content)
        // ObjectUtils.isNotEmpty is false for null and for an empty string, so in either case the
        // pictures key is left out of the body entirely.
        if (ObjectUtils.isNotEmpty(pictures)) {
            paramsRequestBody.addParam("pictures", pictures)
        }
        return sHabityApiService.userOrRoomReport(paramsRequestBody)
    }

    /**
     * 关闭青少年模式
     */
    @JvmStatic
    fun closeTeenage(password: String): Observable<ApiResponse<Any>> {
        val paramsRequestBody = ParamsRequestBody()
        // closeTeenage and startTeenage send the same password field; only the endpoint differs.
        paramsRequestBody.addParam("password", password)
        return sHabityApiService.closeTeenage(paramsRequestBody)
    }

    /**
     * 开启青少年模式
     */
    @JvmStatic
    fun startTeenage(password: String): Observable<ApiResponse<Any>> {
        val paramsRequestBody = ParamsRequestBody()
        paramsRequestBody.addParam("password", password)
        return sHabityApiService.startTeenage(paramsRequestBody)
    }

    /**
     * successOrder and finishOrder each send only orderNo, to separate endpoints; the method shows
     * no required order between them.
     */
    @JvmStatic
    fun successOrder(orderNo: String): Observable<ApiResponse<Any>> {
        val paramsRequestBody = ParamsRequestBody()
        paramsRequestBody.addParam("orderNo", orderNo)
        return sHabityApiService.successOrder(paramsRequestBody)
    }

    @JvmStatic
    fun finishOrder(orderNo: String): Observable<ApiResponse<Any>> {
        val paramsRequestBody = ParamsRequestBody()
        paramsRequestBody.addParam("orderNo", orderNo)
        return sHabityApiService.finishOrder(paramsRequestBody)
    }

    /**
     * 接单
     */
    @JvmStatic
    fun acceptOrder(orderNo: String): Observable<ApiResponse<Any>> {
        val paramsRequestBody = ParamsRequestBody()
        paramsRequestBody.addParam("orderNo", orderNo)
        return sHabityApiService.acceptOrder(paramsRequestBody)
    }

    /**
     * 拒单
     */
    @JvmStatic
    fun refuseOrder(orderNo: String, remark: String): Observable<ApiResponse<Any>> {
        val paramsRequestBody = ParamsRequestBody()
        paramsRequestBody.addParam("orderNo", orderNo)
        // remark is required here, so refusing an order always sends a reason string, even if it
        // is empty.
        paramsRequestBody.addParam("remark", remark)
        return sHabityApiService.refuseOrder(paramsRequestBody)
    }

    /**
     * 订单详情
     */
    @JvmStatic
    fun getOrderDetail(orderNo: String): Observable<ApiResponse<OrderDetailBean>> {
        val paramsRequestBody = ParamsRequestBody()
        // Returns OrderDetailBean for the orderNo.
        paramsRequestBody.addParam("orderNo", orderNo)
        return sHabityApiService.getOrderDetail(paramsRequestBody)
    }

    /**
     * 查看所有技能
     */
    @JvmStatic
    fun getAnchorSkill(targetUid: String): Observable<ApiResponse<SkillListBean>> {
        val paramsRequestBody = ParamsRequestBody()
        // Returns the whole SkillListBean for an anchor; getAnchorSkillOne above fetches a single
        // entry by skillId.
        paramsRequestBody.addParam("targetUid", targetUid)
        return sHabityApiService.getAnchorSkill(paramsRequestBody)
    }

    /**
     * 贵族列表
     */
    @JvmStatic
    fun nobilityList(): Observable<ApiResponse<ListBean<NobleListBean>>> {
        val paramsRequestBody = ParamsRequestBody()
        // Both noble list calls send an empty body and return a ListBean.
        return sHabityApiService.nobilityList(paramsRequestBody)
    }

    /**
     * 贵族特权列表
     */
    @JvmStatic
    fun nobilityPrivilegeList(): Observable<ApiResponse<ListBean<NoblePrivilegeBean>>> {
        val paramsRequestBody = ParamsRequestBody()
        return sHabityApiService.nobilityPrivilegeList(paramsRequestBody)
    }

    /**
     * 购买贵族接口
     */
    @JvmStatic
    fun payNobility(
        projectId: String,
        productId: String,
        openPosition: Int,
        roomId: String,
    ): Observable<ApiResponse<EmptyData>> {
        val paramsRequestBody = ParamsRequestBody()
        // All four fields are required. openPosition is an Int, and roomId ties the purchase to a
        // room.
        paramsRequestBody.addParam("projectId", projectId)
        paramsRequestBody.addParam("productId", productId)
        paramsRequestBody.addParam("openPosition", openPosition)
        paramsRequestBody.addParam("roomId", roomId)
        return sHabityApiService.payNobility(paramsRequestBody)
    }

    /**
     * 充值商品列表
     */
    @JvmStatic
    fun getRechargeProductList(): Observable<ApiResponse<RechargeProductBean>> {
        val paramsRequestBody = ParamsRequestBody()
        // Returns the recharge product list.
        return sHabityApiService.getRechargeProductList(paramsRequestBody)
    }

    /**
     * 购买装扮接口
     */
    @JvmStatic
    fun payEmbellish(
        projectId: String,
        productId: String,
        priceNo:Int,
    ): Observable<ApiResponse<EmptyData>> {
        val paramsRequestBody = ParamsRequestBody()
        paramsRequestBody.addParam("projectId", projectId)
        paramsRequestBody.addParam("productId", productId)
        // priceNo is an Int that selects a price. Unlike payBubble, no wallet reload is chained
        // here.
        paramsRequestBody.addParam("priceNo", priceNo)
        return sHabityApiService.payEmbellish(paramsRequestBody)
    }

    /**
     * 使用装扮
     */
    @JvmStatic
    fun useEmbellish(
        productId: String,
    ): Observable<ApiResponse<EmptyData>> {
        val paramsRequestBody = ParamsRequestBody()
        // Only productId is sent. The response is EmptyData, so the caller learns success only
        // from the ApiResponse itself.
        paramsRequestBody.addParam("productId", productId)
        return sHabityApiService.useEmbellish(paramsRequestBody)
    }

    /**
     *  获取消费者订单列表
     */
    @JvmStatic
    fun getConsumerOrderList(pageNum: Int, pageSize: String, status: String): Observable<ApiResponse<UserOrderListBean>> {
        val paramsRequestBody = ParamsRequestBody()
        paramsRequestBody.addParam("pageNum", pageNum)
        paramsRequestBody.addParam("pageSize", pageSize)
        // pageSize and status arrive as Strings, while pageNum is an Int; getAnchorOrderList below
        // takes the same three fields.
        paramsRequestBody.addParam("status", status)
        return sHabityApiService.getConsumerOrderList(paramsRequestBody)
    }

    /**
     * 充值、消费账单明细
     */
    @JvmStatic
    fun getPayList( pageNum: Int, pageSize: String): Observable<ApiResponse<MyBillBean>> {
        val paramsRequestBody = ParamsRequestBody()
        paramsRequestBody.addParam("pageNum", pageNum)
        // Pages through the combined recharge and consumption bill.
        paramsRequestBody.addParam("pageSize", pageSize)
        return sHabityApiService.getPayList(paramsRequestBody)
    }

    /**
     * 获取订单列表
     */
    @JvmStatic
    fun getAnchorOrderList(pageNum: Int, pageSize: String, status: String): Observable<ApiResponse<UserOrderListBean>> {
        val paramsRequestBody = ParamsRequestBody()
        paramsRequestBody.addParam("pageNum", pageNum)
        paramsRequestBody.addParam("pageSize", pageSize)
        // Sends the same pageNum, pageSize and status body as getConsumerOrderList to the anchor
        // order endpoint.
        paramsRequestBody.addParam("status", status)
        return sHabityApiService.getAnchorOrderList(paramsRequestBody)
    }

    /**
     *  兑换接口
     */
    @JvmStatic
    fun exchangeBubble(convertAmount: Int): Observable<ApiResponse<Any>> {
        val paramsRequestBody = ParamsRequestBody()
        // convertAmount is the Int the caller gives and is not checked against any balance here.
        paramsRequestBody.addParam("convertAmount", convertAmount)
        return sHabityApiService.exchangeBubble(paramsRequestBody)
    }

    /**
     *  支付订单接口
     */
    @JvmStatic
    fun payBubble(
        providerUid: String,
        qty: String,
        projectId: String,
        productId: String,
        memo: String,
    ): Observable<ApiResponse<BubleOrderBean>> {
        val paramsRequestBody = ParamsRequestBody()
        paramsRequestBody.addParam("providerUid", providerUid)
        paramsRequestBody.addParam("qty", qty)
        paramsRequestBody.addParam("projectId", projectId)
        paramsRequestBody.addParam("productId", productId)
        paramsRequestBody.addParam("memo", memo)
        // doOnNext reloads the wallet when a response arrives, before the caller sees it, so later
        // balance reads pick up the purchase.
        return sHabityApiService.payBubble(paramsRequestBody).doOnNext {
            // Only isSucceed is checked, not isSucceedWithData, so an empty but successful payment
            // still triggers the reload.
            if (it.isSucceed) {
                //刷新钱包
                WalletManager.getInstance().loadWalletInfo()
            }
        }
    }

    /**
     * 获取主页访客列表
     */
    @JvmStatic
    fun getAnchorIndexVisitList(page: Int): Observable<ApiResponse<HostHomeVisitorsBean>> {
        val paramsRequestBody = ParamsRequestBody()
        // Page number only; the visitor and online lists both leave page size to the server.
        paramsRequestBody.addParam("pageNum", page)
        return sHabityApiService.getAnchorIndexVisitList(paramsRequestBody)
    }

    /**
     * 获取主页在线主播列表
     */
    @JvmStatic
    fun getAnchorIndexOnLineList(page: Int): Observable<ApiResponse<HostHomeUserInfosBean>> {
        val paramsRequestBody = ParamsRequestBody()
        paramsRequestBody.addParam("pageNum", page)
        return sHabityApiService.getAnchorIndexOnLineList(paramsRequestBody)
    }

    /**
     * 获取主页banner
     */
    @JvmStatic
    fun getAnchorIndexBanner(): Observable<ApiResponse<HostHomeBannerBean>> {
        val paramsRequestBody = ParamsRequestBody()
        // No parameters. The banner and the tag index below both send an empty body.
        return sHabityApiService.getAnchorIndexBanner(paramsRequestBody)
    }

    /**
     * 获取直播间标签列表
     */
    @JvmStatic
    fun liveRoomTagIndex(): Observable<ApiResponse<LiveRoomIndexBean>> {
        val paramsRequestBody = ParamsRequestBody()
        return sHabityApiService.liveRoomTagIndex(paramsRequestBody)
    }

    /**
     * 语音房礼物列表
     */
    @JvmStatic
    fun getVoceRoomGiftList(): Observable<ApiResponse<LantaRenGiftListBean>> {
        val paramsRequestBody = ParamsRequestBody()
        // The voice room gift list comes back as LantaRenGiftListBean, a different type from the
        // QpGiftListBean returned by getGiftList.
        return sHabityApiService.getVoceRoomGiftList(paramsRequestBody)
    }

    /**
     * 进入直播间
     */
    @JvmStatic
    fun liveRoomEnter(uid: String): Observable<ApiResponse<Any>> {
        val paramsRequestBody = ParamsRequestBody()
        // Sends uid, not roomId, to the liveRoomEnter endpoint, which is separate from roomEnter
        // below.
        paramsRequestBody.addParam("uid", uid)
        return sHabityApiService.liveRoomEnter(paramsRequestBody)
    }

    /**
     * 标签房直播间列表数据接口
     */
    @JvmStatic
    fun liveRoomList(
        tagId: String,
        page: Int,
        pageSize: Int,
    ): Observable<ApiResponse<LiveRoomListResponse>> {
        val paramsRequestBody = ParamsRequestBody()
        // tagId is a String here, unlike the Int tagId used by the picture frame lists.
        paramsRequestBody.addParam("tagId", tagId)
        paramsRequestBody.addParam("pageNum", page)
        paramsRequestBody.addParam("pageSize", pageSize)
        return sHabityApiService.liveRoomList(paramsRequestBody)
    }

    /**
     * 关注直播间列表数据接口
     */
    @JvmStatic
    fun followRoomList(
        page: Int,
        pageSize: Int,
    ): Observable<ApiResponse<LiveRoomListResponse>> {
        val paramsRequestBody = ParamsRequestBody()
        paramsRequestBody.addParam("pageNum", page)
        paramsRequestBody.addParam("pageSize", pageSize)
        // Pages the followed rooms with the same pageNum and pageSize keys as liveRoomList,
        // without a tag.
        return sHabityApiService.followRoomList(paramsRequestBody)
    }

    /**
     * 检查青少年模式
     */
    @JvmStatic
    fun checkTeenage(): Observable<ApiResponse<TeenagerBean>> {
        val paramsRequestBody = ParamsRequestBody()
        // Takes no arguments and returns the TeenagerBean status.
        return sHabityApiService.checkTeenage(paramsRequestBody)
    }

    /**
     * 排麦申请
     */
    @JvmStatic
    fun roomSeatLineAdd(roomId: String?): Observable<ApiResponse<EmptyData>> {
        val paramsRequestBody = ParamsRequestBody()
        paramsRequestBody.addParam("roomId", roomId)
        // Every seat-queue call raises retries to 2, and each accepts a nullable roomId.
        paramsRequestBody.maxRetry = 2
        return sHabityApiService.roomSeatLineAdd(paramsRequestBody)
    }

    /**
     * 取消排麦
     */
    @JvmStatic
    fun roomSeatLineCancel(roomId: String?): Observable<ApiResponse<EmptyData>> {
        val paramsRequestBody = ParamsRequestBody()
        paramsRequestBody.addParam("roomId", roomId)
        paramsRequestBody.maxRetry = 2
        return sHabityApiService.roomSeatLineCancel(paramsRequestBody)
    }

    /**
     * 清空排麦
     */
    @JvmStatic
    fun roomSeatLineClear(roomId: String?): Observable<ApiResponse<EmptyData>> {
        val paramsRequestBody = ParamsRequestBody()
        paramsRequestBody.addParam("roomId", roomId)
        paramsRequestBody.maxRetry = 2
        return sHabityApiService.roomSeatLineClear(paramsRequestBody)
    }

    /**
     * 排麦列表
     */
    @JvmStatic
    fun roomSeatLineList(roomId: String?): Observable<ApiResponse<ListBean<UserDetailInfo?>>> {
        val paramsRequestBody = ParamsRequestBody()
        paramsRequestBody.addParam("roomId", roomId)
        paramsRequestBody.maxRetry = 2
        // The list's element type is nullable, so entries may arrive as null and callers must
        // handle that.
        return sHabityApiService.roomSeatLineList(paramsRequestBody)
    }

    /**
     * 上麦
     */
    @JvmStatic
    fun roomSeatEnter(
        mRoomId: String,
        seatNo: Int,
        targetUid: String,
    ): Observable<ApiResponse<Any>> {
        val paramsRequestBody = ParamsRequestBody()
        paramsRequestBody.addParam("roomId", mRoomId)
        // roomSeatEnter and roomSeatExit build the same roomId, seatNo and targetUid body; only
        // the endpoint differs.
        paramsRequestBody.addParam("seatNo", seatNo)
        paramsRequestBody.addParam("targetUid", targetUid)
        return sHabityApiService.roomSeatEnter(paramsRequestBody)
    }
    /**
     * 下麦
     */
    @JvmStatic
    fun roomSeatExit(
        mRoomId: String,
        seatNo: Int,
        targetUid: String,
    ): Observable<ApiResponse<Any>> {
        val paramsRequestBody = ParamsRequestBody()
        paramsRequestBody.addParam("roomId", mRoomId)
        paramsRequestBody.addParam("seatNo", seatNo)
        paramsRequestBody.addParam("targetUid", targetUid)
        return sHabityApiService.roomSeatExit(paramsRequestBody)
    }

    /**
     * 房间麦位数据
     */
    @JvmStatic
    fun roomSeatList(roomId: String?): Observable<ApiResponse<ListBean<SeatUserInfo?>>> {
        val paramsRequestBody = ParamsRequestBody()
        paramsRequestBody.addParam("roomId", roomId)
        // Seat entries are nullable, as in the queue list, and retries are set to 2.
        paramsRequestBody.maxRetry = 2
        return sHabityApiService.roomSeatList(paramsRequestBody)
    }

    /**
     * 房间麦位操作
     */
    @JvmStatic
    fun roomSeatManage(
        roomId: String?,
        seatNo: Int?,
        optType: String?,
        targetUid: String?,
    ): Observable<ApiResponse<EmptyData>> {
        val paramsRequestBody = ParamsRequestBody()
        paramsRequestBody.addParam("roomId", roomId)
        // All four fields are nullable, including seatNo, and go to addParam without checks.
        paramsRequestBody.addParam("seatNo", seatNo)
        paramsRequestBody.addParam("optType", optType)
        paramsRequestBody.addParam("targetUid", targetUid)
        return sHabityApiService.roomSeatManage(paramsRequestBody)
    }

    /**
     * 房间送礼物
     */
    @JvmStatic
    fun roomSendGift(
        roomId: String,
        receiveGiftUids: String,
        giftType: Int,
        giftId: String,
        num: Int,
    ): Observable<ApiResponse<Any>> {
        val paramsRequestBody = ParamsRequestBody()
        paramsRequestBody.addParam("roomId", roomId)
        // receiveGiftUids is sent under the singular key receiverUid, and num is sent under the
        // key qty.
        paramsRequestBody.addParam("receiverUid", receiveGiftUids)
        paramsRequestBody.addParam("giftType", giftType)
        paramsRequestBody.addParam("giftId", giftId)
        paramsRequestBody.addParam("qty", num)
        return sHabityApiService.roomSendGift(paramsRequestBody)
    }
    /**
     * 修改房间在线状态
     */
    @JvmStatic
    fun roomSwitchChange(roomId:String,onlineStatus:Int): Observable<ApiResponse<Any>> {
        val paramsRequestBody = ParamsRequestBody()
        paramsRequestBody.addParam("roomId", roomId)
        // onlineStatus is the Int the caller passes and is not mapped or validated here.
        paramsRequestBody.addParam("onlineStatus", onlineStatus)
        return sHabityApiService.roomSwitchChange(paramsRequestBody)
    }
    /**
     * Sends an empty body with retries raised to 10, the same as initData.
     */
    @JvmStatic
    fun sendWelcomeMsg(): Observable<ApiResponse<Any>> {
        val paramsRequestBody = ParamsRequestBody()
        paramsRequestBody.maxRetry = 10
        return sHabityApiService.sendWelcomeMsg(paramsRequestBody)
    }


    /**
     *  房间在线用户列表
     */
    @JvmStatic
    fun getRoomOnlineList(roomId: String, pageNum: String): Observable<ApiResponse<ListBean<RoomOnlineBean?>>> {
        val paramsRequestBody = ParamsRequestBody()
        paramsRequestBody.addParam("roomId", roomId)
        // pageNum is a String and no pageSize is sent.
        paramsRequestBody.addParam("pageNum", pageNum)
        return sHabityApiService.roomOnlineUserList(paramsRequestBody)
    }

    /**
     *  房间排行接口
     */
    @JvmStatic
    fun getRoomRank(roomId: String, rankType: String,rankCountType:String): Observable<ApiResponse<RoomRankBean>> {
        val paramsRequestBody = ParamsRequestBody()
        paramsRequestBody.addParam("roomId", roomId)
        paramsRequestBody.addParam("rankType", rankType)
        // rankType and rankCountType are passed through as Strings, and the service method called
        // is roomRank.
        paramsRequestBody.addParam("rankCountType", rankCountType)
        return sHabityApiService.roomRank(paramsRequestBody)
    }


    /**
     * 获取主播礼物
     */
    @JvmStatic
    fun getAnchorGift(targetUid: String): Observable<ApiResponse<AnchorGiftBean>> {
        val paramsRequestBody = ParamsRequestBody()
        paramsRequestBody.addParam("targetUid", targetUid)
        // Returns AnchorGiftBean for the anchor named by targetUid.
        return sHabityApiService.getAnchorGift(paramsRequestBody)
    }

    /**
     * 礼物墙
     */
    @JvmStatic
    fun giftWall(targetUid: String, tagId:String,tagType:Int): Observable<ApiResponse<WallGiftBean>> {
        val paramsRequestBody = ParamsRequestBody()
        paramsRequestBody.addParam("targetUid", targetUid)
        paramsRequestBody.addParam("tagId", tagId)
        // tagId is a String and tagType is an Int; both are sent next to targetUid.
        paramsRequestBody.addParam("tagType", tagType)
        return sHabityApiService.giftWall(paramsRequestBody)
    }

    /**
     * 进入房间回调
     */
    @JvmStatic
    fun roomEnter(mRoomId: String): Observable<ApiResponse<Any>> {
        val paramsRequestBody = ParamsRequestBody()
        // Retries are set before roomId is added; roomExit uses the same 3-retry body but accepts
        // a null room id.
        paramsRequestBody.maxRetry = 3
        paramsRequestBody.addParam("roomId", mRoomId)
        return sHabityApiService.roomEnter(paramsRequestBody)
    }

    /**
     * 退出房间回调接口
     */
    @JvmStatic
    fun roomExit(mRoomId: String?): Observable<ApiResponse<Any>> {
        val paramsRequestBody = ParamsRequestBody()
        paramsRequestBody.maxRetry = 3
        paramsRequestBody.addParam("roomId", mRoomId)
        return sHabityApiService.roomExit(paramsRequestBody)
    }

    /**
     * skillId is an Int and voiceUrl is sent as given; this method does not upload the voice file.
     */
    @JvmStatic
    fun updateSkillVoice(skillId: Int, voiceUrl: String): Observable<ApiResponse<Any>> {
        val paramsRequestBody = ParamsRequestBody()
        paramsRequestBody.addParam("skillId", skillId)
        paramsRequestBody.addParam("voiceUrl", voiceUrl)
        return sHabityApiService.updateSkillVoice(paramsRequestBody)
    }

    /**
     * pictures cannot be null here, so it is dropped only when it is an empty string, by the same
     * ObjectUtils check used in report.
     */
    @JvmStatic
    fun feedBack(content: String, pictures: String): Observable<ApiResponse<Any>> {
        val paramsRequestBody = ParamsRequestBody()
        paramsRequestBody.addParam("content", content)
        if (ObjectUtils.isNotEmpty(pictures)) {
            paramsRequestBody.addParam("pictures", pictures)
        }
        return sHabityApiService.feedBack(paramsRequestBody)
    }

    /**
     * Copies the caller's map into the body like updateUserInfo, but without maxRetry or the (2)
     * constructor.
     */
    @JvmStatic
    fun identityConfirm(hashMap: Map<String, @JvmSuppressWildcards Any>): Observable<ApiResponse<Any>> {
        val paramsRequestBody = ParamsRequestBody()
        paramsRequestBody.addParams(hashMap)
        return sHabityApiService.identityConfirm(paramsRequestBody)
    }

    /**
     * 实名认证验证码接口
     */
    @JvmStatic
    fun realNameTelCode(mobile: String): Observable<ApiResponse<SmsSendResponse>> {
        val paramsRequestBody = ParamsRequestBody()
        // mobile is sent as given and is not formatted here. The response is a SmsSendResponse.
        paramsRequestBody.addParam("mobile", mobile)
        return sHabityApiService.realNameTelCode(paramsRequestBody)
    }



    /**
     * 匹配列表
     */
    @JvmStatic
    fun getMatchList(pageNum: Int, pageSize: String): Observable<ApiResponse<MatchListBean>> {
        val paramsRequestBody = ParamsRequestBody()
        paramsRequestBody.addParam("pageNum", pageNum)
        // pageNum is an Int and pageSize is a String, the same mix used by the order and bill
        // lists.
        paramsRequestBody.addParam("pageSize", pageSize)
        return sHabityApiService.getMatchList(paramsRequestBody)
    }

    /**
     * 获取天气接口
     */
    @JvmStatic
    fun getWeather(city: String): Observable<WeatherBean> {
        // The city is appended after "&", so ApiUrls.weatherInfoUrl must already carry a query
        // string. The result is a bare WeatherBean, not wrapped in ApiResponse, and no
        // ParamsRequestBody is built.
        return sHabityApiService.getWeather(ApiUrls.weatherInfoUrl + "&city=" + city)
    }

    /**
     * 上报在线时长
     */
    @JvmStatic
    fun updataOnlineTime(hashMap: Map<String, @JvmSuppressWildcards List<OnlineLogBean>>): Observable<ApiResponse<Any>> {
        // Each map value is a List of OnlineLogBean, so the body carries structured lists rather
        // than scalar fields.
        val paramsRequestBody = ParamsRequestBody(2)
        paramsRequestBody.addParams(hashMap)
        return sHabityApiService.updataOnlineTime(paramsRequestBody)
    }

    /**
     * 订单评价
     */
    @JvmStatic
    fun userRating(
        orderNo: String,
        orderStar: Int,
        orderRating: String,
    ): Observable<ApiResponse<Any>> {
        val paramsRequestBody = ParamsRequestBody()
        paramsRequestBody.addParam("orderNo", orderNo)
        paramsRequestBody.addParam("orderStar", orderStar)
        // orderStar is an Int and is not range-checked here. orderRating carries the text.
        paramsRequestBody.addParam("orderRating", orderRating)
        return sHabityApiService.userRating(paramsRequestBody)
    }

    /**
     * 邀请评价
     */
    @JvmStatic
    fun askRating(orderNo: String): Observable<ApiResponse<Any>> {
        val paramsRequestBody = ParamsRequestBody()
        // Only orderNo is sent, to ask for a rating on that order.
        paramsRequestBody.addParam("orderNo", orderNo)
        return sHabityApiService.askRating(paramsRequestBody)
    }
}
