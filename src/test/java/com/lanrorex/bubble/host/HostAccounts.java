/*
 * Turns a phone number into an approved host. It logs in, requests a real-name SMS code, submits
 * the identity form with that code, approves the review on the backend, then logs in again. It
 * returns the backend's user record.
 */
package com.lanrorex.bubble.host;

import com.lanrorex.bubble.AppTestSupport;

import java.util.HashMap;

import backend.BackendServer;
import backend.BackendState;
import cn.torsavex.manage.api.HabityApi;

/** A host account for the host screens' tests: real-name application, its review, and a new login. */
public final class HostAccounts {
    private HostAccounts() {
    }

    public static BackendState.User loginHost(String mobile) {
        AppTestSupport.login(mobile);
        BackendState.User user = BackendServer.state().userByMobile(mobile);
        // blockingFirst holds each API call until its first reply, so the steps run in order.
        HabityApi.realNameTelCode(mobile).blockingFirst();
        HashMap<String, Object> params = new HashMap<>();
        params.put("name", "张三");
        params.put("idcardNo", "11010519900307123X");
        params.put("frontUrl", "front.jpg");
        params.put("rearUrl", "rear.jpg");
        params.put("persionUrl", "hand.jpg");
        params.put("smsPassword", BackendServer.state().smsCode(mobile));
        HabityApi.identityConfirm(params).blockingFirst();
        BackendServer.state().reviewIdentity(user.getUid(), true);
        // The second login starts a new session after the approval.
        AppTestSupport.login(mobile);
        return user;
    }
}
