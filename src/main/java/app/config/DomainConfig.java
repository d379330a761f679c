/*
 * Loads the service hosts from string resources and then derives the endpoint addresses from them.
 * set is the entry point: it fills the host fields, has ApiUrls build its addresses from them,
 * then copies the user and tool hosts into ApiUrlConfig before calling its init, an order each
 * later step relies on.
 */
package app.config;

import com.blankj.utilcode.util.StringUtils;
import com.lanrorex.bubble.R;

import app.account.api.ApiUrlConfig;

public class DomainConfig {

    /**
     * Null until set runs; ApiUrls reads these fields directly.
     */
    public static String h5Domain;// h5域名
    public static String updateDomain;// 更新域名
    public static String userDomain;// 用户域名
    public static String cultivateDomain;// 培育域名
    public static String logDomain;// 日志域名
    public static String toolDomain;// 工具域名
    public static String imDomain;// im域名

    private static void initDomains() {
        h5Domain = StringUtils.getString(R.string.h5_domain);
        updateDomain = StringUtils.getString(R.string.update_domain);
        userDomain = StringUtils.getString(R.string.user_domain);
        cultivateDomain = StringUtils.getString(R.string.cultivate_domain);
        logDomain = StringUtils.getString(R.string.log_domain);
        toolDomain = StringUtils.getString(R.string.tool_domain);
        StringUtils.getString(R.string.cloud_domain);
        StringUtils.getString(R.string.ad_domain);
        imDomain = StringUtils.getString(R.string.im);
    }

    public static void set() {
        initDomains();
        ApiUrls.initUrls();
        ApiUrlConfig.userDomain = userDomain;
        ApiUrlConfig.toolDomain = toolDomain;
        ApiUrlConfig.init();
    }
}
