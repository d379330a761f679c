package com.lanrorex.basebiz.account.bean;

/**
 * Whether an account with the given name and user type already exists.
 */
public class AccountExistBean {

    private boolean is_exists;

    public boolean isIs_exists() {
        return is_exists;
    }
}
