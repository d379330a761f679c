/*
 * Shows the members of one group in a list built in code and lets the user pick one, returning the
 * pick to the caller through the activity result. onCreate reads the group from the intent extra
 * and starts loadMembers at sequence 0. Each successful page appends its members, except the
 * logged-in account, to the members list and the adapter together, then requests the next page
 * until the IM service reports sequence 0. The tap handler relies on that shared order, since the
 * list position is used to index members.
 */
package com.lanrorex.bubble.core.im.uikit.modules.group.info;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.lanrorex.bubble.core.im.uikit.modules.chat.base.ChatInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the members of the group given in the "groupInfo" extra. Tapping one returns result code
 * 3 with its id ("user_id_select") and its name card ("user_namecard_select").
 */
public class StartGroupMemberSelectActivity extends Activity {
    /**
     * Callers compare the result code with this value; it is not RESULT_OK, so a plain OK check
     * will miss a selection.
     */
    public static final int RESULT_MEMBER_SELECTED = 3;

    /**
     * Kept parallel to the adapter: entry i here is the member whose display name is adapter row
     * i.
     */
    private final List<V2TIMGroupMemberFullInfo> members = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView listView = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Position indexes members directly because each member is added here and to the
            // adapter in the same step.
            V2TIMGroupMemberFullInfo member = members.get(position);
            Intent result = new Intent();
            result.putExtra("user_id_select", member.getUserID());
            result.putExtra("user_namecard_select", displayName(member));
            setResult(RESULT_MEMBER_SELECTED, result);
            finish();
        });
        setContentView(listView);

        // With no extra, or an empty group id, nothing is loaded and the list stays empty.
        ChatInfo groupInfo = (ChatInfo) getIntent().getSerializableExtra("groupInfo");
        if (groupInfo != null && !TextUtils.isEmpty(groupInfo.getId())) {
            setTitle(groupInfo.getChatName());
            // Sequence 0 requests the first page of members.
            loadMembers(groupInfo.getId(), 0);
        }
    }

    /**
     * Falls back from name card to nickname to user id. For example, an empty card and the
     * nickname "Ann" give "Ann"; both empty give the id.
     */
    private static String displayName(V2TIMGroupMemberFullInfo member) {
        if (!TextUtils.isEmpty(member.getNameCard())) {
            return member.getNameCard();
        }
        return TextUtils.isEmpty(member.getNickName()) ? member.getUserID() : member.getNickName();
    }

    private void loadMembers(String groupId, long nextSeq) {
        V2TIMManager.getGroupManager().getGroupMemberList(groupId, V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_ALL, nextSeq,
                new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {
                    @Override
                    public void onSuccess(V2TIMGroupMemberInfoResult result) {
                        // The callback can arrive after the screen is closing, so the list is left
                        // untouched then.
                        if (isFinishing()) {
                            return;
                        }
                        // The current account is skipped so the user cannot pick themselves.
                        String self = V2TIMManager.getInstance().getLoginUser();
                        for (V2TIMGroupMemberFullInfo member : result.getMemberInfoList()) {
                            if (!TextUtils.equals(self, member.getUserID())) {
                                members.add(member);
                                adapter.add(displayName(member));
                            }
                        }
                        // A non-zero sequence means more members remain; each page starts the next
                        // request, so pages are appended in order.
                        if (result.getNextSeq() != 0) {
                            loadMembers(groupId, result.getNextSeq());
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        if (isFinishing()) {
                            return;
                        }
                        // Members from pages already loaded stay in the list; no retry is made.
                        Toast.makeText(StartGroupMemberSelectActivity.this,
                                "Failed to load group members (" + code + "): " + desc, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
