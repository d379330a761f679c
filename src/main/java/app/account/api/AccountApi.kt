/*
 * Declares the Retrofit service for account calls. Each method sends a ParamsRequestBody to the
 * address given by its @Url argument and returns an RxJava Observable of ApiResponse wrapping the
 * typed result. Most methods default that URL to an ITApiUrlConfig constant, so callers only build
 * the body. AccountApiClient creates an instance through ServiceFactory and calls these methods.
 */
package app.account.api

import com.lanrorex.basebiz.account.bean.AccountExistBean
import com.lanrorex.basebiz.account.bean.NewPrizeBean
import com.lanrorex.basebiz.account.bean.UserInfoData
import com.lanrorex.basebiz.api.ApiResponse
import com.lanrorex.basebiz.location.LocationInfo
import com.lanrorex.basebiz.verify.bean.SmsInfo
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * 账号相关
 */
interface AccountApi {
    /**
     * 手机登录
     */
    @POST
    fun loginByPhone(
        @Body request: ParamsRequestBody,
        @Url url: String = ITApiUrlConfig.sAccountLoginMobile
    ): Observable<ApiResponse<UserInfoData>>

    /**
     * 一键登录
     */
    @POST
    fun loginOneKey(
        @Body request: ParamsRequestBody,
        @Url url: String = ITApiUrlConfig.sAccountLoginOneKey
    ): Observable<ApiResponse<UserInfoData>>

    /**
     * 三方登录
     */
    @POST
    fun loginThird(
        @Body request: ParamsRequestBody,
        @Url url: String = ITApiUrlConfig.sAccountThirdLogin
    ): Observable<ApiResponse<UserInfoData>>

    /*
    * 登录游客
    * */
    @POST
    fun loginVisit(
        @Body request: ParamsRequestBody,
        @Url url: String = ITApiUrlConfig.sAccountLoginVisitor
    ): Observable<ApiResponse<UserInfoData>>

    /**
     * 自动登录
     */
    @POST
    fun loginAuto(
        @Body request: ParamsRequestBody,
        @Url url: String = ITApiUrlConfig.sAccountAutoLogin
    ): Observable<ApiResponse<UserInfoData>>

    /**
     * Returns an AccountExistBean rather than UserInfoData. AccountApiClient forwards this reply
     * without touching the stored user info, unlike the login and bind calls.
     */
    @POST
    fun checkAccountExist(
        @Body request: ParamsRequestBody,
        @Url url: String = ITApiUrlConfig.sAccountExist
    ): Observable<ApiResponse<AccountExistBean>>

    /**
     * 绑定手机号
     */
    @POST
    fun bindPhone(
        @Body request: ParamsRequestBody,
        @Url url: String = ITApiUrlConfig.sAccountBindMobile
    ): Observable<ApiResponse<UserInfoData>>

    /**
     * 绑定第三方账号
     */
    @POST
    fun bindThirdAccount(
        @Body request: ParamsRequestBody,
        @Url url: String = ITApiUrlConfig.sAccountBindThirdAccount
    ): Observable<ApiResponse<UserInfoData>>

    /**
     * 新人礼包
     */
    @POST
    fun getNewMemberPrize(
        @Body request: ParamsRequestBody,
        @Url url: String = ITApiUrlConfig.sAccountNewPrize
    ): Observable<ApiResponse<NewPrizeBean>>

    /**
     * 发送短信验证码
     */
    @POST
    fun sendSms(
        @Body request: ParamsRequestBody,
        @Url url: String = ITApiUrlConfig.sSendSms
    ): Observable<ApiResponse<SmsInfo>>

    /**
     * 服务端位置定位
     */
    @POST
    fun locationByServer(
        @Body request: ParamsRequestBody = ParamsRequestBody(),
        @Url url: String = ITApiUrlConfig.sToolGetLocation
    ): Observable<ApiResponse<LocationInfo>>

    /**
     * Generic POST with no default address, so the caller must supply the url. The payload stays
     * untyped as Any, and the caller must interpret the data itself. The url is nullable here, but
     * AccountApiClient.postRaw only passes a non-null String.
     */
    @POST
    fun postRaw(@Url url: String?, @Body requestBody: ParamsRequestBody): Observable<ApiResponse<Any>>

    /**
     * GET counterpart of postRaw, also taking a caller-supplied url and returning an untyped Any
     * result.
     */
    @GET
    fun getRaw(@Url url: String?, @Body requestBody: ParamsRequestBody): Observable<ApiResponse<Any>>
}
