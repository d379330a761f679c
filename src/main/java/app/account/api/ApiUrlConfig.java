package app.account.api;

/**
 * The domains of the account API (set by DomainConfig.set) and the log tag of the HTTP layer.
 */
public class ApiUrlConfig {

    public static final String TAG = "HttpApi";

    public static String userDomain;
    public static String toolDomain;

    /**
     * Builds the ITApiUrlConfig endpoints from the domains. Domains are written without a
     * trailing "/".
     */
    public static void init() {
        ITApiUrlConfig.sAccountLoginMobile = userDomain + "/" + ITApiUrlConfig.PATH_LOGIN_MOBILE;
        ITApiUrlConfig.sAccountLoginOneKey = userDomain + "/" + ITApiUrlConfig.PATH_LOGIN_ONE_KEY;
        ITApiUrlConfig.sAccountThirdLogin = userDomain + "/" + ITApiUrlConfig.PATH_LOGIN_THIRD;
        ITApiUrlConfig.sAccountLoginVisitor = userDomain + "/" + ITApiUrlConfig.PATH_LOGIN_VISITOR;
        ITApiUrlConfig.sAccountAutoLogin = userDomain + "/" + ITApiUrlConfig.PATH_LOGIN_AUTO;
        ITApiUrlConfig.sAccountExist = userDomain + "/" + ITApiUrlConfig.PATH_EXIST;
        ITApiUrlConfig.sAccountBindMobile = userDomain + "/" + ITApiUrlConfig.PATH_BIND_MOBILE;
        ITApiUrlConfig.sAccountBindThirdAccount = userDomain + "/" + ITApiUrlConfig.PATH_BIND_THIRD;
        ITApiUrlConfig.sAccountNewPrize = userDomain + "/" + ITApiUrlConfig.PATH_NEW_PRIZE;
        ITApiUrlConfig.sSendSms = userDomain + "/" + ITApiUrlConfig.PATH_SEND_SMS;
        ITApiUrlConfig.sToolGetLocation = toolDomain + "/" + ITApiUrlConfig.PATH_GET_LOCATION;
    }
}
