// Stand-in for the Tencent IM SDK 5.1 (com.tencent.imsdk:imsdk, package com.tencent.imsdk.v2), served by Maven but
// unusable here: it loads libImSDK.so, which this JVM cannot load, and needs Tencent's servers.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class V2TIMGroupManager {
    private static final V2TIMGroupManager INSTANCE = new V2TIMGroupManager();

    protected V2TIMGroupManager() {
    }

    static V2TIMGroupManager getInstance() {
        return INSTANCE;
    }

    /** One result per id: code 0 with the group's profile, or 10010 for a group that doesn't exist. */
    public void getGroupsInfo(List<String> groupIDList, V2TIMValueCallback<List<V2TIMGroupInfoResult>> callback) {
        List<V2TIMGroupInfoResult> results = new ArrayList<>();
        try {
            synchronized (IMStandInServer.LOCK) {
                V2TIMManager.getInstance().requireLogin();
                if (groupIDList == null || groupIDList.isEmpty()) {
                    throw new IMStandInServer.Failure(IMStandInServer.ERR_INVALID_PARAMETERS, "groupIDList is empty");
                }
                for (String groupID : groupIDList) {
                    results.add(IMStandInServer.groupInfoResult(groupID));
                }
            }
        } catch (IMStandInServer.Failure failure) {
            IMStandInServer.fail(callback, failure);
            return;
        }
        IMStandInServer.succeed(callback, results);
    }

    /** Adds or overwrites the given attributes. */
    public void setGroupAttributes(String groupID, HashMap<String, String> attributes, V2TIMCallback callback) {
        changeAttributes(groupID, callback, user -> IMStandInServer.putGroupAttributes(user, groupID, attributes));
    }

    private interface AttributeChange {
        Map<String, String> apply(String user) throws IMStandInServer.Failure;
    }

    private void changeAttributes(String groupID, V2TIMCallback callback, AttributeChange change) {
        String user;
        Map<String, String> attributes;
        try {
            synchronized (IMStandInServer.LOCK) {
                user = V2TIMManager.getInstance().requireLogin();
                attributes = change.apply(user);
            }
        } catch (IMStandInServer.Failure failure) {
            IMStandInServer.fail(callback, failure);
            return;
        }
        IMStandInServer.succeed(callback);
        IMStandInServer.postGroupEvent(user, listener -> listener.onGroupAttributeChanged(groupID, attributes));
    }

    /** The given keys that are set, or every attribute when keys is null or empty. */
    public void getGroupAttributes(String groupID, List<String> keys, V2TIMValueCallback<Map<String, String>> callback) {
        Map<String, String> attributes;
        try {
            synchronized (IMStandInServer.LOCK) {
                String user = V2TIMManager.getInstance().requireLogin();
                attributes = IMStandInServer.getGroupAttributes(user, groupID, keys);
            }
        } catch (IMStandInServer.Failure failure) {
            IMStandInServer.fail(callback, failure);
            return;
        }
        IMStandInServer.succeed(callback, attributes);
    }

    /** All members that pass the filter (V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_*) in one page (nextSeq 0). */
    public void getGroupMemberList(String groupID, int filter, long nextSeq, V2TIMValueCallback<V2TIMGroupMemberInfoResult> callback) {
        V2TIMGroupMemberInfoResult result = new V2TIMGroupMemberInfoResult();
        try {
            synchronized (IMStandInServer.LOCK) {
                String user = V2TIMManager.getInstance().requireLogin();
                result.memberInfoList = IMStandInServer.members(user, groupID, filter);
                result.nextSeq = 0;
            }
        } catch (IMStandInServer.Failure failure) {
            IMStandInServer.fail(callback, failure);
            return;
        }
        IMStandInServer.succeed(callback, result);
    }
}
