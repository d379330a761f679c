/*
 * Listener contract that adds a panel-dismissed callback to LantaRenListener.
 */
package app.lantaren.manager;

import app.lantaren.api.LantaRenListener;

public interface PanelCallback extends LantaRenListener {
    void onPanelDismiss();
}
