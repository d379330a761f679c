package app.gift.panel;

/**
 * Told when the gift panel's recharge entry is tapped.
 */
public interface ChargeListener {
    void onChargeClick();
}
