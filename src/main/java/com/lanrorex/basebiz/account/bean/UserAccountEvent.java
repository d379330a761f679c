/*
 * Immutable event pairing an AccountInfo with an int type code, posted as a LiveEvent.
 */
package com.lanrorex.basebiz.account.bean;

import com.jeremyliao.liveeventbus.core.LiveEvent;

import app.account.AccountManager;

public class UserAccountEvent implements LiveEvent {

    public final Integer eventType;
    public final AccountInfo user;

    public UserAccountEvent(AccountInfo user, int type) {
        this.user = user;
        eventType = type;
    }

    public boolean isLoginEvent() {
        // Classification is left to AccountManager.isMemberType; eventType is boxed but never
        // null, since the constructor takes an int.
        return AccountManager.isMemberType(eventType);
    }

}
