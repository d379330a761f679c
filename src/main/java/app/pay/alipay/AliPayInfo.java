package app.pay.alipay;

/**
 * The signed Alipay order string the backend returns for a payment.
 */
public class AliPayInfo {

    private String payInfo;

    public String getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(String payInfo) {
        this.payInfo = payInfo;
    }
}
