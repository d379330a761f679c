package app.main.biz.kit.im.gift.panel;

import app.gift.panel.GiftPanelCallback;
import app.gift.panel.GiftPanelItem;

/**
 * The gift panels' GiftPanelCallback. The panels take their picks through GiftPagerHelper's
 * listeners, so a pick reported here needs no further work.
 */
public class GiftPanelCallbackImpl extends GiftPanelCallback {

    @Override
    public void onItemSelected(GiftPanelItem item) {
    }
}
