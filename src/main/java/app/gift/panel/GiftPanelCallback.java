/*
 * Callback with a single method, which receives the gift item the user selects in the gift panel.
 */
package app.gift.panel;

public abstract class GiftPanelCallback {

    public abstract void onItemSelected(GiftPanelItem item);

}
