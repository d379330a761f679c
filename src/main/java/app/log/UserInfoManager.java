/*
 * Shares one user-detail model across the app through a lazily created singleton. Callers read the
 * cached detail info, which starts a load when it is empty, and the teenager flag. They can also
 * ask the model to update host or user information, which returns LiveData results.
 */
package app.log;

import androidx.lifecycle.MutableLiveData;

import com.lanrorex.basebiz.account.bean.UserDetailInfo;
import com.lanrorex.bubble.biz.user.UserDetailInfoModel;
import com.lanrorex.bubble.host.bean.UploadImageBean;

import app.dravino.CallManager;

import java.util.List;

/*
 * 用户信息管理器
 *
 */
public class UserInfoManager {

    public static volatile UserInfoManager instance;

    public UserDetailInfoModel model = new UserDetailInfoModel();

    public static UserInfoManager getInstance() {
        // Double-checked locking. The volatile field makes a fully built instance visible to
        // threads that skip the lock.
        if (instance == null) {
            synchronized (UserInfoManager.class) {
                if (instance == null) {
                    instance = new UserInfoManager();
                }
            }
        }
        return instance;
    }


    public boolean isTeenager() {
        // True only when the loaded flag equals 1. An empty cache yields a blank object, so the
        // result is false until data arrives.
        return (getDetailInfo() != null && getDetailInfo().getIsTeenage() == 1);
    }


    public MutableLiveData<UserDetailInfo> getMainDataLiveData() {
        return model.getMainData();
    }


    public UserDetailInfo getDetailInfo() {
        UserDetailInfo detailInfo = model.getMainData().getValue();
        // The blank placeholder is returned without being stored in the LiveData, so later calls
        // still see no value until the request fills it.
        if (detailInfo == null) {
            detailInfo = new UserDetailInfo();
            getDetailInfoLiveData();//发起请求
        }

        return detailInfo;
    }


    public MutableLiveData<UserDetailInfo> getDetailInfoLiveData() {
        return model.getUserDetailInfo();
    }


    public boolean isSuccess() {

        return model.isSuccess();
    }




    /**
     * Writes the flag to the current detail info and tells CallManager whether teenager equals 1;
     * for example, 1 passes true and 0 passes false.
     */
    public void setTeenager(int teenager){
        getDetailInfo().setIsTeenage(teenager);
        CallManager.obtainInstance().setEndOnStart(1 == teenager);
    }

    public MutableLiveData<Boolean> updateHostInfo(UserDetailInfo detailInfo,
                                                   List<UploadImageBean> imageBeanList) {
        return model.updateHost(detailInfo, imageBeanList);
    }

    public MutableLiveData<Boolean> updateUserInfo(UserDetailInfo info) {
        return model.updateUser(info);
    }

}
