/*
 * Callback delivering a result code, a description and the fetched users.
 */
package app.lantaren.api;

import java.util.List;

public interface UserListCallback {
    void onUserListResult(int code, String desc, List<UserInfo> users);
}
