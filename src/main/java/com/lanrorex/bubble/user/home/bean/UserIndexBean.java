/*
 * Carries the user index payload as two lists: banners of HostBannersBean, and skills of the inner
 * Skills type. Both lists are reachable through public fields and through getter and setter pairs.
 */
package com.lanrorex.bubble.user.home.bean;

import com.lanrorex.bubble.host.home.model.bean.HostBannersBean;

import java.io.Serializable;
import java.util.List;

public class UserIndexBean implements Serializable {

    /**
     * Both lists are null until set and are stored without copying.
     */
    public List<HostBannersBean> banners;
    public List<Skills> skills;

    public List<HostBannersBean> getBanners() {
        return banners;
    }

    public List<Skills> getSkills() {
        return skills;
    }

    public void setBanners(List<HostBannersBean> banners) {
        this.banners = banners;
    }

    public void setSkills(List<Skills> skills) {
        this.skills = skills;
    }

    /**
     * Non-static inner class, so each Skills instance refers to its enclosing UserIndexBean and
     * serializes together with it.
     */
    public class Skills implements Serializable {
        public String icon1;
        public String icon2;
        public int id;
        public String name;

        public String getIcon1() {
            return icon1;
        }

        public String getIcon2() {
            return icon2;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setIcon1(String icon1) {
            this.icon1 = icon1;
        }

        public void setIcon2(String icon2) {
            this.icon2 = icon2;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

    }
}
