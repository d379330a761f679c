// Stand-in for the Tencent IM SDK 5.1 (com.tencent.imsdk:imsdk, package com.tencent.imsdk.v2), served by Maven but
// unusable here: it loads libImSDK.so, which this JVM cannot load, and needs Tencent's servers.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMConversationManager {
    private static final V2TIMConversationManager INSTANCE = new V2TIMConversationManager();

    protected V2TIMConversationManager() {
    }

    static V2TIMConversationManager getInstance() {
        return INSTANCE;
    }

    /** The logged-in account's conversations, latest first, count at a time; nextSeq is the position to go on from. */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        V2TIMConversationResult result = new V2TIMConversationResult();
        try {
            synchronized (IMStandInServer.LOCK) {
                String user = V2TIMManager.getInstance().requireLogin();
                List<V2TIMConversation> all = IMStandInServer.conversationList(user);
                int from = (int) Math.min(Math.max(nextSeq, 0), all.size());
                int to = (int) Math.min((long) from + Math.max(count, 0), all.size());
                result.conversationList = new ArrayList<>(all.subList(from, to));
                result.nextSeq = to;
                result.finished = to >= all.size();
            }
        } catch (IMStandInServer.Failure failure) {
            IMStandInServer.fail(callback, failure);
            return;
        }
        IMStandInServer.succeed(callback, result);
    }

    /** Deletes the conversation and its messages for the logged-in account only. */
    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        try {
            synchronized (IMStandInServer.LOCK) {
                String user = V2TIMManager.getInstance().requireLogin();
                IMStandInServer.deleteConversation(user, conversationID);
            }
        } catch (IMStandInServer.Failure failure) {
            IMStandInServer.fail(callback, failure);
            return;
        }
        IMStandInServer.succeed(callback);
    }
}
