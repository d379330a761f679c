// Stand-in for AndroidPicker (cn.qqtheme.framework.entity), not served by the registry: a city and
// its counties ("counties" as in the library's JSON).
package cn.qqtheme.framework.entity;

import java.util.ArrayList;
import java.util.List;

public class City extends Area {
    private String provinceId;
    private List<County> counties = new ArrayList<>();

    public List<County> getCounties() {
        return counties != null ? counties : new ArrayList<>();
    }
}
