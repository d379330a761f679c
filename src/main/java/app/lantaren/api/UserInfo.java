/*
 * Holds a user's id, name, avatar and detail object; toString prints only the first three fields
 * and leaves userDetail out.
 */
package app.lantaren.api;

import com.lanrorex.basebiz.account.bean.UserDetailInfo;

public class UserInfo {
    public String userId;
    public String userName;
    public String userAvatar;
    public UserDetailInfo userDetail;

    @Override
    public String toString() {
        return "UserInfo{" +
                "userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", userAvatar='" + userAvatar + '\'' +
                '}';
    }
}
