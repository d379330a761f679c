/*
 * Declares the backend endpoints as a Retrofit interface, where each function becomes one HTTP
 * call whose result arrives as an RxJava Observable. Every function except getWeather and
 * upLoadFile is a POST that sends a caller-built ParamsRequestBody. Each of those POSTs takes its
 * target from an @Url parameter that defaults to a HabityApiUrl constant. Responses come wrapped
 * in ApiResponse with a typed payload, except getWeather, which returns WeatherBean directly. The
 * interface holds no state, so any required order between calls is kept by the callers.
 */
package app.network.bubble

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

import app.account.api.ParamsRequestBody
import app.config.HabityApiUrl

import io.reactivex.rxjava3.core.Observable

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url

interface BubbleApiService {

    //删除点赞
    @POST
    fun fansCancelAttention(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.fansCancelAttention): Observable<ApiResponse<Any>>

    //点赞用户
    @POST
    fun fansAttention(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.fansAttention):  Observable<ApiResponse<Any>>

    //主播列表
    @POST
    fun getUserIndexList(@Body params: ParamsRequestBody, @Url url : String = HabityApiUrl.userIndexList): Observable<ApiResponse<UserIndexAnchorListBean>>

    //获取用户列表
    @POST
    fun getUserIndex(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.userIndex): Observable<ApiResponse<UserIndexBean>>
    //获取里程
    @POST
    fun getTrackList(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.getTrackList): Observable<ApiResponse<TrackBean>>

    /**
     * The payload type is Any, so the data has no declared shape and callers can only rely on the
     * ApiResponse wrapper. The other Any-typed calls below work the same way.
     */
    @POST
    fun updataOnlineTime (@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.sUpdataOnlineTime): Observable<ApiResponse<Any>>

    //获取用户信息
    @POST
    fun getUserDetailInfo(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.userDetailInfo): Observable<ApiResponse<UserDetailInfo>>

    //修改用户信息
    @POST
    fun updateUserInfo(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.updateUserInfo): Observable<ApiResponse<Any>>

    //获取钱包信息
    @POST
    fun getWalletInfo(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.sGetWalletInfo): Observable<ApiResponse<MyWalletBean>>

    /**
     * The default is HabityApiUrl.spayMoney, a constant whose name differs from the function's.
     * Search for that constant, not for getPayOrder, when tracing or changing the endpoint.
     */
    @POST
    fun getPayOrder(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.spayMoney): Observable<ApiResponse<PayBean>>

    //我的账单
    @POST
    fun getPayList(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.getPayList): Observable<ApiResponse<MyBillBean>>

    //兑现泡泡
    @POST
    fun exchangeBubble(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.exchangeBubble): Observable<ApiResponse<Any>>

    //android 更新
    @POST
    fun getUpdate(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.sCheckUpdate):  Observable<ApiResponse<UpdateBean>>

    /**
     * The payload type comes from the shared basebiz account package rather than this app's bean
     * packages. Changing AnchorInfoBean's fields therefore changes how this response is parsed as
     * well as every other use of that type.
     */
    @POST
    fun getAnchorInfo(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.getAnchorInfo): Observable<ApiResponse<AnchorInfoBean>>

    /**
     * The banner, online-list and visit-list calls each have their own payload type and default
     * url. No call here takes another's result, so they can be requested and parsed independently
     * in any order.
     */
    @POST
    fun getAnchorIndexBanner(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.anchorIndexBanner): Observable<ApiResponse<HostHomeBannerBean>>

    @POST
    fun getAnchorIndexOnLineList(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.anchorIndexOnLineList): Observable<ApiResponse<HostHomeUserInfosBean>>

    @POST
    fun getAnchorIndexVisitList(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.anchorIndexVisitList): Observable<ApiResponse<HostHomeVisitorsBean>>

    @POST
    fun userRating(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.userRating): Observable<ApiResponse<Any>>

    @POST
    fun updateUserTag(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.updateUserTag): Observable<ApiResponse<Any>>

    /**
     * Returns UserIndexDetailsBean, not the UserDetailInfo that getUserDetailInfo returns. The two
     * user lookups therefore give different models and cannot stand in for each other.
     */
    @POST
    fun getUserInfoByUid(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.getUserInfoByUid): Observable<ApiResponse<UserIndexDetailsBean>>

    /**
     * Shares UserOrderListBean with getConsumerOrderList, so one list model can show either
     * result. Only the default url tells the two calls apart.
     */
    @POST
    fun getAnchorOrderList(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.getAnchorOrderList): Observable<ApiResponse<UserOrderListBean>>

    @POST
    fun getConsumerOrderList(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.getConsumerOrderList): Observable<ApiResponse<UserOrderListBean>>

    /**
     * Returns OrderDetailBean, a different type from the UserOrderListBean used by the two
     * order-list calls. A detail screen parses its own model rather than reusing a list item.
     */
    @POST
    fun getOrderDetail(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.sGetOrderDetail): Observable<ApiResponse<OrderDetailBean>>

    @POST
    fun getVoceRoomGiftList(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.getVoceRoomGiftList): Observable<ApiResponse<LantaRenGiftListBean>>

    @POST
    fun feedBack(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.feedBack): Observable<ApiResponse<Any>>

    /**
     * payBubble yields a BubleOrderBean and payCallback yields a PayStatuBean. Nothing in this
     * interface links the two calls, so any sequence between them is kept by the caller.
     */
    @POST
    fun payBubble(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.sPayBubble): Observable<ApiResponse<BubleOrderBean>>

    @POST
    fun payCallback(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.payCallback): Observable<ApiResponse<PayStatuBean>>

    @POST
    fun identityConfirm(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.identityConfirm): Observable<ApiResponse<Any>>

    @POST
    fun userOrRoomReport(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.userOrRoomReport): Observable<ApiResponse<Any>>

    @POST
    fun updateRoomLive(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.updateRoomLive): Observable<ApiResponse<Any>>

    @POST
    fun updataAppStart(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.sUpdataAppStart): Observable<ApiResponse<Any>>

    //room
    @POST
    fun roomEnter(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.roomEnter): Observable<ApiResponse<Any>>

    /**
     * roomEnter and roomExit are independent calls with no shared state here. Matching each enter
     * with an exit is the caller's job.
     */
    @POST
    fun roomExit(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.roomExit): Observable<ApiResponse<Any>>

    @POST
    fun realNameTelCode(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.realNameTelCode): Observable<ApiResponse<SmsSendResponse>>

    /**
     * Only checkTeenage returns a typed payload (TeenagerBean). startTeenage and closeTeenage
     * return Any, so their callers learn the new state only from the wrapper or from a later
     * checkTeenage call.
     */
    @POST
    fun checkTeenage(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.checkTeenage): Observable<ApiResponse<TeenagerBean>>

    @POST
    fun startTeenage(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.startTeenage): Observable<ApiResponse<Any>>

    @POST
    fun closeTeenage(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.closeTeenage): Observable<ApiResponse<Any>>

    //礼物列表
    @POST
    fun giftWall(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.giftWall): Observable<ApiResponse<WallGiftBean>>

    //送礼物
    @POST
    fun roomSendGift(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.roomSendGift): Observable<ApiResponse<Any>>

    /**
     * Returns InitConfigBean inside the usual ApiResponse wrapper. Its url default is
     * HabityApiUrl.initData, like the other POSTs.
     */
    @POST
    fun initData(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.initData): Observable<ApiResponse<InitConfigBean>>

    /**
     * This is the only GET and the only call with no default url, so every caller must supply the
     * full address. An absolute URL to another host works here. The body is parsed straight into
     * WeatherBean with no ApiResponse wrapper, so there is no wrapper status to check.
     */
    @GET
    fun getWeather(@Url url: String): Observable<WeatherBean>

    @POST
    fun getMatching(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.getMatching): Observable<ApiResponse<MatchingBean>>

    /**
     * The default is HabityApiUrl.sGetCustomerServiceInfo, whose name carries an s prefix that the
     * function name lacks.
     */
    @POST
    fun getCustomerServiceInfo(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.sGetCustomerServiceInfo): Observable<ApiResponse<CustomerSericeInfo>>

    @POST
    fun getGiftList(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.getGiftList): Observable<ApiResponse<QpGiftListBean>>

    /**
     * getMenus points at HabityApiUrl.sMyIndex, a constant whose name differs from the function's.
     */
    @POST
    fun getMenus(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.sMyIndex): Observable<ApiResponse<MenuBean>>

    @POST
    fun sendWelcomeMsg(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.sendWelcomeMsg): Observable<ApiResponse<Any>>

    @POST
    fun getMatchingPrice(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.getMatchingPrice): Observable<ApiResponse<MatchingPriceBean>>

    //liveroom
    @POST
    fun getPictureFrameList(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.getPictureFrameList): Observable<ApiResponse<EmbellishListBean>>

    /**
     * Uses EmptyData as the payload, as payEmbellish, payNobility and the seat-line calls do,
     * while most write calls use Any. The converter parses these two types differently, so
     * switching one for the other changes the data type callers receive.
     */
    @POST
    fun useEmbellish(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.useEmbellish): Observable<ApiResponse<EmptyData>>

    @POST
    fun getMyPictureFrameList(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.getMyPictureFrameList): Observable<ApiResponse<EmbellishListBean>>

    @POST
    fun payEmbellish(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.payEmbellish): Observable<ApiResponse<EmptyData>>

    @Multipart
    @POST
    fun upLoadFile(@Header("token") token: String, @Part file: MultipartBody.Part, @Url url: String = HabityApiUrl.upLoadFile): Observable<ApiResponse<UploadFileResponse>>

    @POST
    fun liveRoomTagIndex(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.liveRoomTagIndex): Observable<ApiResponse<LiveRoomIndexBean>>

    /**
     * Returns LiveRoomListResponse, the same type that followRoomList returns. Both room lists can
     * share one model and view.
     */
    @POST
    fun liveRoomList(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.liveRoomList): Observable<ApiResponse<LiveRoomListResponse>>

    @POST
    fun matchingSwitch(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.matchingSwitch): Observable<ApiResponse<SwitchResponse>>

    @POST
    fun liveRoomEnter(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.liveRoomEnter): Observable<ApiResponse<Any>>

    @POST
    fun liveRoomInfo(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.liveRoomInfo): Observable<ApiResponse<LiveRoomInfo>>

    @POST
    fun liveRoomTimedInfo(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.liveRoomTimedInfo): Observable<ApiResponse<RoomTimedInfoBean>>

    /**
     * The element type is nullable, so the list may contain null entries and each item must be
     * null-checked before use. roomOnlineUserList and roomSeatLineList declare their elements the
     * same way.
     */
    @POST
    fun roomSeatList(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.roomSeatList): Observable<ApiResponse<ListBean<SeatUserInfo?>>>

    @POST
    fun roomOnlineUserList(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.roomOnlineUserList): Observable<ApiResponse<ListBean<RoomOnlineBean?>>>

    @POST
    fun roomUserAuth(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.roomUserAuth): Observable<ApiResponse<Any>>

    @POST
    fun roomSeatEnter(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.roomSeatEnter): Observable<ApiResponse<Any>>

    @POST
    fun roomSeatExit(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.roomSeatExit): Observable<ApiResponse<Any>>

    @POST
    fun userTagDictList(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.userTagDictList): Observable<ApiResponse<UserTagResponse>>

    /**
     * Unlike the seat and online-user lists, the elements here are declared non-null. A null entry
     * from the server would break Kotlin's null guarantee wherever it is read.
     */
    @POST
    fun getEmojiList(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.getEmojiList): Observable<ApiResponse<ListBean<EmojiBean>>>

    @POST
    fun roomAddManage(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.roomAddManage): Observable<ApiResponse<Any>>

    @POST
    fun roomFansAdd(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.roomFansAdd): Observable<ApiResponse<Any>>

    @POST
    fun roomFansCancel(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.roomFansCancel): Observable<ApiResponse<Any>>

    @POST
    fun roomSwitchChange(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.roomSwitchChange): Observable<ApiResponse<Any>>

    @POST
    fun roomMute(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.roomMute): Observable<ApiResponse<Any>>

    @POST
    fun roomKickOut(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.roomKickOut): Observable<ApiResponse<Any>>

    @POST
    fun roomBlock(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.roomBlock): Observable<ApiResponse<Any>>

    @POST
    fun roomRank(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.roomRank): Observable<ApiResponse<RoomRankBean>>

    /**
     * roomSeatLineClear, roomSeatLineAdd, roomSeatLineCancel and roomSeatManage return EmptyData.
     * roomSeatLineList returns the queue as nullable UserDetailInfo entries. Callers that need the
     * queue's state after a change must fetch the list again.
     */
    @POST
    fun roomSeatLineClear(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.roomSeatLineClear): Observable<ApiResponse<EmptyData>>

    @POST
    fun roomSeatLineAdd(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.roomSeatLineAdd): Observable<ApiResponse<EmptyData>>

    @POST
    fun roomSeatLineCancel(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.roomSeatLineCancel): Observable<ApiResponse<EmptyData>>

    @POST
    fun roomSeatLineList(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.roomSeatLineList): Observable<ApiResponse<ListBean<UserDetailInfo?>>>

    @POST
    fun roomSeatManage(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.roomSeatManage): Observable<ApiResponse<EmptyData>>

    /**
     * Returns the nested SkillListBean.SkillList type rather than the full SkillListBean that
     * getAnchorSkill returns. Both calls therefore share one model family.
     */
    @POST
    fun getAnchorSkillOne(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.getAnchorSkillOne): Observable<ApiResponse<SkillListBean.SkillList>>

    @POST
    fun getAnchorSkill(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.getAnchorSkill): Observable<ApiResponse<SkillListBean>>

    @POST
    fun updateSkillVoice(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.updateSkillVoice): Observable<ApiResponse<Any>>

    /**
     * getBalacklist, getRoomManager, getForbiddenSpeechList and getOutList all return
     * RoomManagerPBean. One list screen can serve all four, and only the url picks which list
     * comes back.
     */
    @POST
    fun getBalacklist(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.getBalacklist): Observable<ApiResponse<RoomManagerPBean>>

    @POST
    fun getRoomManager(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.getRoomManager): Observable<ApiResponse<RoomManagerPBean>>

    @POST
    fun getForbiddenSpeechList(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.getForbiddenSpeechList): Observable<ApiResponse<RoomManagerPBean>>

    @POST
    fun getOutList(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.getOutList): Observable<ApiResponse<RoomManagerPBean>>

    /**
     * The four relieve calls return Any. After one succeeds, a caller showing the matching
     * RoomManagerPBean list must fetch it again to see the change.
     */
    @POST
    fun relieveBack(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.relieveBack): Observable<ApiResponse<Any>>

    @POST
    fun relieveOut(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.relieveOut): Observable<ApiResponse<Any>>

    @POST
    fun relieveFs(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.relieveFs): Observable<ApiResponse<Any>>

    @POST
    fun relieveManager(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.relieveManager): Observable<ApiResponse<Any>>

    /**
     * getLuckyValue, getRecordGift, getBlindBoxGift, getBoxGift and getLuckyDraw each return their
     * own bean type. getLuckyDraw's payload is RecordResul, so a draw result and a gift record are
     * separate models.
     */
    @POST
    fun getLuckyValue(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.getLuckyValue): Observable<ApiResponse<LuckyValueBean>>

    @POST
    fun getRecordGift(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.getRecordGift): Observable<ApiResponse<RecordGiftBean>>

    @POST
    fun getBlindBoxGift(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.getBlindBoxGift): Observable<ApiResponse<BlindBoxGiftBean>>

    @POST
    fun getBoxGift(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.getBoxGift): Observable<ApiResponse<BoxGiftBean>>

    @POST
    fun getLuckyDraw(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.getLuckyDraw): Observable<ApiResponse<RecordResul>>

    /**
     * finishOrder, refuseOrder, successOrder and acceptOrder all return Any. An order's new state
     * is not in the reply and has to be read again through getOrderDetail or an order list.
     */
    @POST
    fun finishOrder(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.finishOrder): Observable<ApiResponse<Any>>

    @POST
    fun refuseOrder(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.refuseOrder): Observable<ApiResponse<Any>>

    @POST
    fun successOrder(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.successOrder): Observable<ApiResponse<Any>>

    @POST
    fun acceptOrder(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.acceptOrder): Observable<ApiResponse<Any>>

    @POST
    fun getMatchList(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.getMatchList): Observable<ApiResponse<MatchListBean>>

    @POST
    fun payNobility(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.payNobility): Observable<ApiResponse<EmptyData>>

    /**
     * Returns TagListBean, not the UserTagResponse that userTagDictList returns. The two tag lists
     * parse into different models.
     */
    @POST
    fun giftTagList(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.giftTagList): Observable<ApiResponse<TagListBean>>

    /**
     * chatCharge, chatStatusChange and chatApply all return BubbleChatInfo, so one model holds
     * whatever each call reports. chatApply's default url is HabityApiUrl.sChatOrder, a name that
     * does not match the function's.
     */
    @POST
    fun chatCharge(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.sChatCharge): Observable<ApiResponse<BubbleChatInfo>>

    @POST
    fun chatStatusChange(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.sChatStatusChange): Observable<ApiResponse<BubbleChatInfo>>

    @POST
    fun chatApply(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.sChatOrder): Observable<ApiResponse<BubbleChatInfo>>

    /**
     * Returns Any, so the reply holds nothing for callers beyond the wrapper.
     */
    @POST
    fun buriedPoint(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.sBuriedPoint): Observable<ApiResponse<Any>>

    /**
     * Shares LiveRoomListResponse with liveRoomList, so both lists decode into one model and
     * differ only by endpoint.
     */
    @POST
    fun followRoomList(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.followRoomList): Observable<ApiResponse<LiveRoomListResponse>>

    @POST
    fun getAnchorGift(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.getAnchorGift): Observable<ApiResponse<AnchorGiftBean>>

    /**
     * Returns RechargeProductBean inside ApiResponse. It is separate from getWalletInfo's
     * MyWalletBean and from the pay calls' PayBean.
     */
    @POST
    fun getRechargeProductList(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.getRechargeProductList): Observable<ApiResponse<RechargeProductBean>>

    /**
     * nobilityList and nobilityPrivilegeList wrap non-null NobleListBean and NoblePrivilegeBean
     * elements in ListBean. Unlike the room lists, their entries are not expected to be null.
     */
    @POST
    fun nobilityList(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.nobilityList): Observable<ApiResponse<ListBean<NobleListBean>>>

    @POST
    fun nobilityPrivilegeList(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.nobilityPrivilegeList): Observable<ApiResponse<ListBean<NoblePrivilegeBean>>>


    /**
     * Returns UserIdentityBean, while identityConfirm returns Any. Reading identity data and
     * submitting it are separate calls with different result types.
     */
    @POST
    fun userInfoIdentity(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.userInfoIdentity): Observable<ApiResponse<UserIdentityBean>>

    //获取粉丝用户列表
    @POST
    fun getFansList(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.getFansList): Observable<ApiResponse<UserFollowListBean>>

    //获取订阅用户列表
    @POST
    fun getSubscribeList(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.getSubscribeList): Observable<ApiResponse<UserFollowListBean>>

    /**
     * Returns WalletCoinDetailBean. It is distinct from getWalletInfo's MyWalletBean, so the
     * wallet summary and the coin detail parse into separate models.
     */
    @POST
    fun getWalletCoinDetail(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.sGetWalletCoinDetail): Observable<ApiResponse<WalletCoinDetailBean>>

    /**
     * askRating and userRating both return Any, with separate default urls. The interface ties
     * neither one to a typed result or to a call order.
     */
    @POST
    fun askRating(@Body params: ParamsRequestBody, @Url url: String = HabityApiUrl.askRating): Observable<ApiResponse<Any>>
}
