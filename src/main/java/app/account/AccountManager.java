/*
 * Holds the signed-in account as one shared instance, restoring it at construction from JSON
 * stored under qp_account in the account key-value store and writing it back on every save.
 * updateUserInfo copies login fields from a server wrapper onto the nested account, marks the
 * session logged in, persists it and posts a UserAccountEvent on LiveEventBus. updateProfile and
 * logout also post events, and observe2, observeForever2 and removeObserver2 subscribe or
 * unsubscribe listeners on that same event channel. Methods that change login state are
 * synchronized on the instance.
 */
package app.account;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanrorex.basebiz.account.bean.AccountInfo;
import com.lanrorex.basebiz.account.bean.UserAccountEvent;
import com.lanrorex.basebiz.account.bean.UserDetailInfo;
import com.lanrorex.basebiz.account.bean.UserInfoData;

import app.core.storage.KvStore;

public class AccountManager {
    /**
     * Created lazily by getInstance; volatile so the double-checked read outside the lock sees a
     * fully constructed manager.
     */
    public static volatile AccountManager instance;
    public UserDetailInfo userDetailInfo;

    /**
     * Construction restores any stored account, so the first getInstance call reads storage.
     */
    public AccountManager() {
        loadAccount();
    }

    public static AccountManager getInstance() {
        if (instance == null) {
            synchronized (AccountManager.class) {
                if (instance == null) {
                    instance = new AccountManager();
                }
            }
        }
        return instance;
    }

    /**
     * True only for member_type 6, 7, 8 or 9; any other value, including 0, gives false.
     */
    public static boolean isMemberType(int member_type) {
        return member_type == 6 || member_type == 7 || member_type == 8 || member_type == 9;
    }

    public volatile AccountInfo accountInfo;

    /**
     * Set only by updateUserInfo and cleared by logout; a restored account leaves it false, so
     * isLoggedIn stays false after a restart until updateUserInfo runs.
     */
    public boolean loggedIn = false;


    public AccountInfo.PlatformInfoBean getPlatformInfo(int vipType) {
        return accountInfo != null ? accountInfo.findPlatformInfo(vipType) : null;
    }

    public AccountInfo getAccountInfo() {
        return accountInfo;
    }

    public String getLoginToken() {
        return accountInfo != null ? accountInfo.getLogin_token() : null;
    }


    public String getMobile() {
        return accountInfo != null ? accountInfo.getMobile() : null;
    }

    /**
     * Returns an empty string rather than null when there is no account, unlike getLoginToken and
     * getMobile.
     */
    public String getUid() {
        return accountInfo != null ? accountInfo.getUid() : "";
    }

    public UserDetailInfo getUserDetail() {
        return userDetailInfo;
    }

    public String getUserSig() {
        return accountInfo != null ? accountInfo.getUserSig() : "";
    }

    // Restores the account saved as JSON in the account store.
    public final synchronized void loadAccount() {
        String accountCache = KvStore.accountStore.getString("qp_account", null);
        if (ObjectUtils.isNotEmpty(accountCache)) {
            try {
                // A parse failure is logged and leaves accountInfo as it was; a successful parse
                // goes through saveAccount, which writes the re-serialized JSON back under the
                // same key.
                AccountInfo accountInfo1 = GsonUtils.fromJson(accountCache, AccountInfo.class);
                saveAccount(accountInfo1);
            } catch (Exception e) {
                LogUtils.e(e);
            }
        }

    }


    public boolean isIdentityVerified() {
        // Only the exact string "1" counts as verified.
        return accountInfo != null && ObjectUtils.equals("1", accountInfo.getIdentity());
    }

    public synchronized boolean isLoggedIn() {
        return accountInfo != null && loggedIn;
    }


    public boolean hasPlatformInfo() {
        // Checks the platform entry looked up with vipType 0.
        return getPlatformInfo(0) != null;
    }

    public synchronized void logout() {
        // Memory and the stored entry are cleared before posting, so observers of event type 4,
        // which carries a null account, already see isLoggedIn as false.
        accountInfo = null;
        loggedIn = false;
        KvStore.accountStore.remove("qp_account", true);
        LiveEventBus.get(UserAccountEvent.class).post(new UserAccountEvent(null, 4));
    }


    public void observe2(@NonNull LifecycleOwner owner, @NonNull Observer<UserAccountEvent> observer) {
        LiveEventBus.get(UserAccountEvent.class).observe(owner, observer);
    }

    public void observeForever2(@NonNull Observer<UserAccountEvent> observer) {
        LiveEventBus.get(UserAccountEvent.class).observeForever(observer);
    }

    /**
     * Replaces the in-memory account and persists it as JSON under qp_account, the key loadAccount
     * reads and logout removes.
     */
    public void saveAccount(AccountInfo accountInfo) {
        this.accountInfo = accountInfo;

        KvStore.accountStore.put("qp_account", GsonUtils.toJson(accountInfo));

    }

    public void removeObserver2(@NonNull Observer<UserAccountEvent> observer) {
        LiveEventBus.get(UserAccountEvent.class).removeObserver(observer);
    }

    public synchronized void updateUserInfo(UserInfoData userInfo, int eventType) {
        // A null wrapper, or one without nested account info, changes nothing and posts no event.
        AccountInfo accountInfo = userInfo != null ? userInfo.getUserInfo() : null;
        if (accountInfo != null) {
            loggedIn = true;
            // Login-time fields arrive on the wrapper, not on the nested account, so they are
            // copied onto it before it is stored.
            accountInfo.setFirst_login(userInfo.getFirst_login());
            accountInfo.setInvite_code(userInfo.getInvite_code());
            accountInfo.setLogin_token(userInfo.getLogin_token());
            accountInfo.setRegister_bonus(userInfo.getRegister_bonus());
            accountInfo.setIs_lock(userInfo.getIs_lock());
            accountInfo.setIs_member(userInfo.getIs_member());
            accountInfo.setMember_info(userInfo.getMember_info());
            saveAccount(accountInfo);
            // Posts the account just stored, tagged with the caller's eventType.
            LiveEventBus.get(UserAccountEvent.class).post(new UserAccountEvent(this.accountInfo, eventType));
        }
    }

    public void updateProfile(String nickname, String avatar) {
        // Edits the held account in place, persists it and posts event type 5; with no account
        // nothing happens.
        if (accountInfo != null) {
            accountInfo.setNickName( nickname);
            accountInfo.setAvatar( avatar);
            saveAccount(accountInfo);
            LiveEventBus.get(UserAccountEvent.class).post(new UserAccountEvent(this.accountInfo, 5));
        }
    }

    public void setUserDetail(UserDetailInfo userDetailInfo) {
        // Kept in memory only; unlike accountInfo it is neither persisted nor cleared by logout.
        this.userDetailInfo = userDetailInfo;
    }
}
