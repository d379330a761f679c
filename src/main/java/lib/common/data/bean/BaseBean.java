package lib.common.data.bean;

import java.io.Serializable;

/**
 * The fields every payment answer shares: the app id and merchant (partner) id it was made for,
 * its signature and timestamp.
 */
public class BaseBean implements Serializable {

    public String appid;
    public String partnerid;
    public String sign;
    public String timestamp;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getSign() {
        return sign;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
