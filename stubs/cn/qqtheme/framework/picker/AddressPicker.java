// Stand-in for AndroidPicker (cn.qqtheme.framework.picker), not served by the registry: a
// province / city / county dialog over the given address data. Choosing a province lists its
// cities, choosing a city its counties; confirm reports the three (county null when hidden).
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import cn.qqtheme.framework.entity.Area;
import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

public class AddressPicker extends WheelPicker {
    private final ArrayList<Province> provinces = new ArrayList<>();
    private boolean hideProvince = false;
    private boolean hideCounty = false;
    private float provinceWeight = 1f;
    private float cityWeight = 1f;
    private float countyWeight = 1f;
    private int selectedProvinceIndex = 0;
    private int selectedCityIndex = 0;
    private int selectedCountyIndex = 0;
    private OnAddressPickListener onAddressPickListener;

    private Column cityColumn;
    private Column countyColumn;

    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        super(activity);
        if (provinces != null) {
            this.provinces.addAll(provinces);
        }
    }

    /** Hides the province column; the first (selected) province's cities are listed. */
    public void setHideProvince(boolean hideProvince) {
        this.hideProvince = hideProvince;
    }

    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    /** Weights of the two shown columns. */
    public void setColumnWeight(float firstColumnWeight, float secondColumnWeight) {
        if (hideProvince) {
            cityWeight = firstColumnWeight;
            countyWeight = secondColumnWeight;
        } else {
            provinceWeight = firstColumnWeight;
            cityWeight = secondColumnWeight;
        }
    }

    public void setColumnWeight(float provinceWeight, float cityWeight, float countyWeight) {
        this.provinceWeight = provinceWeight;
        this.cityWeight = cityWeight;
        this.countyWeight = countyWeight;
    }

    /** Preselects by name; names not found leave that column on its first choice. */
    public void setSelectedItem(String province, String city, String county) {
        selectedProvinceIndex = Math.max(0, indexOf(provinces, province));
        selectedCityIndex = Math.max(0, indexOf(citiesOf(selectedProvinceIndex), city));
        selectedCountyIndex = Math.max(0, indexOf(countiesOf(selectedProvinceIndex, selectedCityIndex), county));
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        this.onAddressPickListener = listener;
    }

    @Override
    protected void makeCenterView(LinearLayout body) {
        if (!hideProvince) {
            Column provinceColumn = addColumn(body, provinceWeight);
            provinceColumn.setItems(names(provinces), selectedProvinceIndex);
            provinceColumn.setOnSelectListener(index -> {
                selectedProvinceIndex = index;
                selectedCityIndex = 0;
                selectedCountyIndex = 0;
                fillCities();
                fillCounties();
            });
        }
        cityColumn = addColumn(body, cityWeight);
        cityColumn.setOnSelectListener(index -> {
            selectedCityIndex = index;
            selectedCountyIndex = 0;
            fillCounties();
        });
        if (!hideCounty) {
            countyColumn = addColumn(body, countyWeight);
            countyColumn.setOnSelectListener(index -> selectedCountyIndex = index);
        }
        fillCities();
        fillCounties();
    }

    @Override
    protected void onSubmit() {
        if (onAddressPickListener == null || provinces.isEmpty()) {
            return;
        }
        Province province = provinces.get(selectedProvinceIndex);
        List<City> cities = citiesOf(selectedProvinceIndex);
        City city = selectedCityIndex < cities.size() ? cities.get(selectedCityIndex) : null;
        County county = null;
        if (!hideCounty) {
            List<County> counties = countiesOf(selectedProvinceIndex, selectedCityIndex);
            county = selectedCountyIndex < counties.size() ? counties.get(selectedCountyIndex) : null;
        }
        onAddressPickListener.onAddressPicked(province, city, county);
    }

    private void fillCities() {
        cityColumn.setItems(names(citiesOf(selectedProvinceIndex)), selectedCityIndex);
    }

    private void fillCounties() {
        if (countyColumn != null) {
            countyColumn.setItems(names(countiesOf(selectedProvinceIndex, selectedCityIndex)), selectedCountyIndex);
        }
    }

    private List<City> citiesOf(int provinceIndex) {
        return provinceIndex < provinces.size() ? provinces.get(provinceIndex).getCities() : new ArrayList<>();
    }

    private List<County> countiesOf(int provinceIndex, int cityIndex) {
        List<City> cities = citiesOf(provinceIndex);
        return cityIndex < cities.size() ? cities.get(cityIndex).getCounties() : new ArrayList<>();
    }

    private static int indexOf(List<? extends Area> areas, String name) {
        for (int i = 0; i < areas.size(); i++) {
            if (areas.get(i).getAreaName() != null && areas.get(i).getAreaName().equals(name)) {
                return i;
            }
        }
        return -1;
    }

    private static List<String> names(List<? extends Area> areas) {
        List<String> names = new ArrayList<>();
        for (Area area : areas) {
            names.add(area.getAreaName());
        }
        return names;
    }

    public interface OnAddressPickListener {
        void onAddressPicked(Province province, City city, County county);
    }
}
