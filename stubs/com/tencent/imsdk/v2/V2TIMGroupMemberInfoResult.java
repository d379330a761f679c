// Stand-in for the Tencent IM SDK 5.1 (com.tencent.imsdk:imsdk, package com.tencent.imsdk.v2), served by Maven but
// unusable here: it loads libImSDK.so, which this JVM cannot load, and needs Tencent's servers.
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMGroupMemberInfoResult {
    long nextSeq;
    List<V2TIMGroupMemberFullInfo> memberInfoList;

    public long getNextSeq() {
        return nextSeq;
    }

    public List<V2TIMGroupMemberFullInfo> getMemberInfoList() {
        return memberInfoList;
    }
}
