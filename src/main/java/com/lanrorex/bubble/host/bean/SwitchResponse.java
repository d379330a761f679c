/*
 * The reply body of the matching-switch request. HostMySkillActivity treats matchingSwitch equal
 * to 1 as on and any other value as off.
 */
package com.lanrorex.bubble.host.bean;

public class SwitchResponse {
    /**
     * 匹配开关
     */
    private int matchingSwitch;

    public int getMatchingSwitch() {
        return matchingSwitch;
    }

    public void setMatchingSwitch(int matchingSwitch) {
        this.matchingSwitch = matchingSwitch;
    }

    @Override
    public String toString() {
        return "Response{" +
                "matchingSwitch = '" + matchingSwitch + '\'' +
                "}";
    }
}
