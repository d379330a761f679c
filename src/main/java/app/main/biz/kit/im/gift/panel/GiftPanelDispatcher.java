package app.main.biz.kit.im.gift.panel;

import app.gift.panel.GiftPanelCallback;

/**
 * Holds the callback a gift panel gives its picks to.
 */
public class GiftPanelDispatcher {

    public GiftPanelCallback callback;

    public void setCallback(GiftPanelCallback callback) {
        this.callback = callback;
    }

    public void register(GiftPanelCallback callback) {
        setCallback(callback);
    }
}
