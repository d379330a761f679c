// Stand-in for the Tencent IM SDK 5.1 (com.tencent.imsdk:imsdk, package com.tencent.imsdk.v2), served by Maven but
// unusable here: it loads libImSDK.so, which this JVM cannot load, and needs Tencent's servers.
package com.tencent.imsdk.v2;

import java.util.List;

public abstract class V2TIMConversationListener {
    public void onNewConversation(List<V2TIMConversation> conversationList) {
    }

    public void onConversationChanged(List<V2TIMConversation> conversationList) {
    }
}
