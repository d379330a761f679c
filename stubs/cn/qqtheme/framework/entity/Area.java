// Stand-in for AndroidPicker (cn.qqtheme.framework.entity), not served by the registry: an area
// of the address data. Field names are the library's, as the app fills these with Gson.
package cn.qqtheme.framework.entity;

public abstract class Area {
    private String areaId;
    private String areaName;

    public String getAreaName() {
        return areaName;
    }

    @Override
    public String toString() {
        return areaName;
    }
}
