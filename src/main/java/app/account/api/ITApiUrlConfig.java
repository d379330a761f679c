package app.account.api;

/**
 * The AccountApi endpoints. Until ApiUrlConfig.init() runs they are paths relative to the
 * AccountApi base URL (ServiceFactory.create2: the user domain setting); init() makes them full
 * URLs on the user domain (account and SMS) and the tool domain (location).
 */
public class ITApiUrlConfig {

    public static final String PATH_LOGIN_MOBILE = "account/login/mobile";
    public static final String PATH_LOGIN_ONE_KEY = "account/login/oneKey";
    public static final String PATH_LOGIN_THIRD = "account/login/third";
    public static final String PATH_LOGIN_VISITOR = "account/login/visitor";
    public static final String PATH_LOGIN_AUTO = "account/login/auto";
    public static final String PATH_EXIST = "account/exist";
    public static final String PATH_BIND_MOBILE = "account/bind/mobile";
    public static final String PATH_BIND_THIRD = "account/bind/third";
    public static final String PATH_NEW_PRIZE = "account/newPrize";
    public static final String PATH_SEND_SMS = "verify/sms/send";
    public static final String PATH_GET_LOCATION = "location/getLocation";

    public static String sAccountLoginMobile = PATH_LOGIN_MOBILE;
    public static String sAccountLoginOneKey = PATH_LOGIN_ONE_KEY;
    public static String sAccountThirdLogin = PATH_LOGIN_THIRD;
    public static String sAccountLoginVisitor = PATH_LOGIN_VISITOR;
    public static String sAccountAutoLogin = PATH_LOGIN_AUTO;
    public static String sAccountExist = PATH_EXIST;
    public static String sAccountBindMobile = PATH_BIND_MOBILE;
    public static String sAccountBindThirdAccount = PATH_BIND_THIRD;
    public static String sAccountNewPrize = PATH_NEW_PRIZE;
    public static String sSendSms = PATH_SEND_SMS;
    public static String sToolGetLocation = PATH_GET_LOCATION;
}
