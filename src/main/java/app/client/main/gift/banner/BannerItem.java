package app.client.main.gift.banner;

/**
 * One banner of a banner strip: its picture, and what a tap opens. type 1 opens the host whose
 * uid is target and type 2 opens target as a web page.
 */
public class BannerItem {

    public String imageUrl;
    public int type;
    public String target;

    public BannerItem(String imageUrl, int type, String target) {
        this.imageUrl = imageUrl;
        this.type = type;
        this.target = target;
    }
}
