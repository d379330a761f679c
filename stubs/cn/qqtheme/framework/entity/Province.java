// Stand-in for AndroidPicker (cn.qqtheme.framework.entity), not served by the registry: a province
// and its cities ("cities" as in the library's JSON).
package cn.qqtheme.framework.entity;

import java.util.ArrayList;
import java.util.List;

public class Province extends Area {
    private List<City> cities = new ArrayList<>();

    public List<City> getCities() {
        return cities != null ? cities : new ArrayList<>();
    }
}
