/*
 * Wraps AccountApi with static helpers that Java can call. Each helper turns plain arguments into
 * a ParamsRequestBody and returns the service's Observable. Every login and bind helper attaches
 * one of the nested Consumer objects through doOnNext. When a reply succeeds with data, that
 * consumer updates AccountManager's stored user info before subscribers receive the item. The
 * existence check, SMS, prize, location and raw helpers pass replies through unchanged. Nothing is
 * sent until the returned Observable is subscribed, and each subscription makes its own request
 * and runs its own update.
 */
package app.account.api

import app.account.AccountManager
import com.lanrorex.basebiz.account.bean.AccountExistBean
import com.lanrorex.basebiz.account.bean.NewPrizeBean
import com.lanrorex.basebiz.account.bean.UserInfoData
import com.lanrorex.basebiz.api.ApiResponse
import com.lanrorex.basebiz.location.LocationInfo
import com.lanrorex.basebiz.verify.bean.SmsInfo
import com.lanrorex.sharelib.bean.OAuthUserInfo
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer

object AccountApiClient {

    @JvmField
    val api = ServiceFactory.create2(AccountApi::class.java)

    @JvmStatic
    fun checkAccountExist(accountName: String, userType: Int
    ): Observable<ApiResponse<AccountExistBean>> {
        // apply fills the body and returns it, then run hands that same body to the service. The
        // helpers below repeat this apply-then-run pattern.
        return ParamsRequestBody().apply {
            addParam("accountname", accountName)
            // The Int is sent as its decimal text, for example 3 becomes "3".
            addParam("usertype", userType.toString())
        }.run {
            api.checkAccountExist(this)
        }
    }

    @JvmStatic
    fun bindPhone(
        mobile: String,
        smsCode: String,
        fromVisitor: String
    ): Observable<ApiResponse<UserInfoData>> {
        return ParamsRequestBody().apply {
            addParam("mobile", mobile)
            addParam("sms_code", smsCode)
            addParam("from_visitor", fromVisitor)
        }.run {
            // doOnNext runs BindPhoneConsumer on each emitted response before it reaches the
            // subscriber. A failed request emits an error instead, so the consumer does not run.
            api.bindPhone(this).doOnNext(BindPhoneConsumer)
        }
    }

    /**
     * Stateless singleton reused by every bindPhone call. It writes to AccountManager only when
     * isSucceedWithData() holds, passing 1 as the second argument. Failed or empty replies leave
     * the stored user untouched.
     */
    object BindPhoneConsumer : Consumer<ApiResponse<UserInfoData>> {

        override fun accept(t: ApiResponse<UserInfoData>) {
            if (t.isSucceedWithData()) {
                AccountManager.getInstance().updateUserInfo(
                    t.data,
                    1
                )
            }
        }

    }

    @JvmStatic
    fun bindThirdAccount(
        userInfo: OAuthUserInfo
    ): Observable<ApiResponse<UserInfoData>> {
        return ParamsRequestBody().apply {
            // The OAuthUserInfo fields map to server keys: userId goes out as unionid and
            // headImgUrl as figureurl. loginThird sends these same six keys.
            addParam("unionid", userInfo.userId)
            addParam("openid", userInfo.openId)
            addParam("usertype", userInfo.userType)
            addParam("sex", userInfo.sex)
            addParam("figureurl", userInfo.headImgUrl)
            addParam("nickname", userInfo.nickName)
        }.run {
            api.bindThirdAccount(this).doOnNext(BindThirdConsumer)
        }
    }

    /**
     * Same success check as BindPhoneConsumer, but it passes 2 to updateUserInfo.
     */
    object BindThirdConsumer : Consumer<ApiResponse<UserInfoData>> {

        override fun accept(t: ApiResponse<UserInfoData>) {
            if (t.isSucceedWithData()) {
                AccountManager.getInstance().updateUserInfo(
                    t.data,
                    2
                )
            }
        }

    }

    @JvmStatic
    fun getRaw(url: String, request: ParamsRequestBody): Observable<ApiResponse<Any>> {
        // No consumer is attached, so a raw reply never updates AccountManager.
        return api.getRaw(url, request)
    }

    @JvmStatic
    fun getNewMemberPrize(): Observable<ApiResponse<NewPrizeBean>> {
        // Sends a body with no added parameters. The interface's default URL selects the prize
        // endpoint.
        return api.getNewMemberPrize(ParamsRequestBody())
    }

    @JvmStatic
    fun locationByServer(): Observable<ApiResponse<LocationInfo>> {
        // Unlike the other helpers, this body is built with the constructor argument 2 and gets no
        // added parameters.
        return ParamsRequestBody(2).run {
            api.locationByServer(this)
        }
    }

    @JvmStatic
    fun loginAuto(): Observable<ApiResponse<UserInfoData>> {
        return ParamsRequestBody().run {
            // A successful reply with data updates AccountManager through AutoLoginConsumer, which
            // passes 7.
            api.loginAuto(this).doOnNext(AutoLoginConsumer)
        }
    }

    object AutoLoginConsumer : Consumer<ApiResponse<UserInfoData>> {

        override fun accept(t: ApiResponse<UserInfoData>) {
            if (t.isSucceedWithData()) {
                AccountManager.getInstance().updateUserInfo(
                    t.data, 7
                )
            }
        }

    }

    @JvmStatic
    fun loginByPhone(
        mobile: String, smsCode: String, fromVisitor: String, reRegisterConfirm: Int
    ): Observable<ApiResponse<UserInfoData>> {
        return ParamsRequestBody().apply {
            addParam("mobile", mobile)
            addParam("sms_code", smsCode)
            addParam("from_visitor", fromVisitor)
            // reRegisterConfirm is added as an Int here, while loginOneKey adds the same key as a
            // String.
            addParam("re_register_confirm", reRegisterConfirm)
        }.run {
            api.loginByPhone(this).doOnNext(LoginByPhoneConsumer)
        }
    }

    /**
     * Passes 6, the same value OneKeyLoginConsumer uses. Phone login and one-key login therefore
     * give AccountManager the same second argument.
     */
    object LoginByPhoneConsumer : Consumer<ApiResponse<UserInfoData>> {

        override fun accept(t: ApiResponse<UserInfoData>) {
            if (t.isSucceedWithData()) {
                AccountManager.getInstance().updateUserInfo(
                    t.data,
                    6
                )
            }
        }

    }

    @JvmStatic
    fun loginOneKey(
        loginToken: String, from_visitor: String, re_register_confirm: String
    ): Observable<ApiResponse<UserInfoData>> {
        return ParamsRequestBody().apply {
            // The token key is camelCase, unlike the snake_case keys used by the other calls.
            addParam("loginToken", loginToken)
            addParam("from_visitor", from_visitor)
            addParam("re_register_confirm", re_register_confirm)
        }.run {
            api.loginOneKey(this).doOnNext(OneKeyLoginConsumer)
        }
    }

    object OneKeyLoginConsumer : Consumer<ApiResponse<UserInfoData>> {

        override fun accept(t: ApiResponse<UserInfoData>) {
            if (t.isSucceedWithData()) {
                AccountManager.getInstance().updateUserInfo(
                    t.data,
                    6
                )
            }
        }

    }


    @JvmStatic
    fun loginThird(
        userInfo: OAuthUserInfo,
        fromVisitor: String,
        reRegisterConfirm: Int
    ): Observable<ApiResponse<UserInfoData>> {
        return ParamsRequestBody().apply {
            addParam("unionid", userInfo.userId)
            addParam("openid", userInfo.openId)
            addParam("usertype", userInfo.userType)
            addParam("sex", userInfo.sex)
            addParam("figureurl", userInfo.headImgUrl)
            addParam("nickname", userInfo.nickName)
            // On top of the six keys that bindThirdAccount sends, third-party login adds
            // from_visitor and re_register_confirm, matching loginByPhone.
            addParam("from_visitor", fromVisitor)
            addParam("re_register_confirm", reRegisterConfirm)
        }.run {
            api.loginThird(this).doOnNext(ThirdLoginConsumer)
        }
    }

    /**
     * Passes 9 to updateUserInfo on a successful reply with data.
     */
    object ThirdLoginConsumer : Consumer<ApiResponse<UserInfoData>> {

        override fun accept(t: ApiResponse<UserInfoData>) {
            if (t.isSucceedWithData()) {
                AccountManager.getInstance().updateUserInfo(
                    t.data,
                    9
                )
            }
        }

    }

    @JvmStatic
    fun loginVisit(): Observable<ApiResponse<UserInfoData>> {
        return ParamsRequestBody().run {
            // Guest login adds no parameters. A successful reply still replaces the stored user
            // info through VisitLoginConsumer.
            api.loginVisit(this).doOnNext(VisitLoginConsumer)
        }
    }

    /**
     * Passes 8 to updateUserInfo when the reply succeeds with data.
     */
    object VisitLoginConsumer : Consumer<ApiResponse<UserInfoData>> {

        override fun accept(t: ApiResponse<UserInfoData>) {
            if (t.isSucceedWithData()) {
                AccountManager.getInstance().updateUserInfo(
                    t.data, 8
                )
            }
        }

    }


    @JvmStatic
    fun postRaw(
        url: String, request: ParamsRequestBody
    ): Observable<ApiResponse<Any>> {
        // Passthrough like getRaw: the url is required here, and the untyped reply is not stored.
        return api.postRaw(url, request)
    }

    @JvmStatic
    fun sendSms(mobile: String, smsType: String
    ): Observable<ApiResponse<SmsInfo>> {
        return ParamsRequestBody().apply {
            addParam("mobile", mobile)
            addParam("sms_type", smsType)
        }.run {
            // No consumer is attached, so the SmsInfo reply reaches the caller unchanged and
            // nothing is written to AccountManager.
            api.sendSms(this)
        }
    }


}
