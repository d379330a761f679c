package app.gift.panel;

import com.lanrorex.bubble.core.im.gift.imp.GiftInfo;

/**
 * The gift picked in a gift panel, with its place in the panel's list.
 */
public class GiftPanelItem {
    public final int position;
    public final GiftInfo giftInfo;

    public GiftPanelItem(int position, GiftInfo giftInfo) {
        this.position = position;
        this.giftInfo = giftInfo;
    }
}
