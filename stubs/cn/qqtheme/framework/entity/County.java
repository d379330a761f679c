// Stand-in for AndroidPicker (cn.qqtheme.framework.entity), not served by the registry: a county.
package cn.qqtheme.framework.entity;

public class County extends Area {
    private String cityId;

    public County() {
    }

    public County(String areaId, String areaName) {
        super(areaId, areaName);
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }
}
