/*
 * Holds a list of skills, each with nested sub-entries. SkillList and its SubListBean are
 * non-static inner classes, so each instance is tied to an enclosing instance. Most SkillList
 * fields have getter and setter pairs, but subList and uid are reached only through their public
 * fields.
 */
package com.lanrorex.bubble.user.home.bean;

import java.util.List;

public class SkillListBean {

    /**
     * Public and also exposed through the accessors below, so it can be read or replaced either
     * way.
     */
    public List<SkillList> list;

    public List<SkillList> getList() {
        return list;
    }

    public void setList(List<SkillList> list) {
        this.list = list;
    }

    /**
     * Non-static, so creating one from outside needs an existing SkillListBean instance.
     */
    public class SkillList {
        public String icon3;
        public int id;
        public String name;
        public int orderAmount;
        public int price;
        /**
         * Has no accessor; read and write the field directly. It stays null until assigned.
         */
        public List<SubListBean> subList;

        /**
         * Declared inside SkillList and also non-static, so each instance needs a SkillList
         * instance to create it.
         */
        public class SubListBean {
            public int id;
            public String name;
            public int price;
        }

        /**
         * Like subList, it has no getter or setter.
         */
        public String uid;
        public int voiceLength;
        public String voiceUrl;

        public String getIcon3() {
            return icon3;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getOrderAmount() {
            return orderAmount;
        }

        public int getPrice() {
            return price;
        }

        public int getVoiceLength() {
            return voiceLength;
        }

        public String getVoiceUrl() {
            return voiceUrl;
        }

        public void setIcon3(String icon3) {
            this.icon3 = icon3;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOrderAmount(int orderAmount) {
            this.orderAmount = orderAmount;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setVoiceLength(int voiceLength) {
            this.voiceLength = voiceLength;
        }

        public void setVoiceUrl(String voiceUrl) {
            this.voiceUrl = voiceUrl;
        }

    }
}
