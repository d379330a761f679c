/*
 * Loads province, city and county data from the "city.json" asset on a background thread, then
 * shows an address picker on the main thread. The picker is preselected with the values passed to
 * execute; when nothing loads, the listener is told instead. The activity is held only weakly, so
 * each step re-reads it and stops if it is gone. Callers set the listener, the hide flags and
 * optionally progressDialog before execute, and onPostExecute dismisses that dialog.
 */
package app.address.picker;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPicker;
import cn.qqtheme.framework.util.ConvertUtils;

import app.stats.task.JsonUtils2;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 选择省市区异步Task
 */

public class AddressLoadTask extends AsyncTask<String, Void, ArrayList<Province>> {

    public WeakReference<Activity> activityRef;
    /**
     * Never created here; onPostExecute dismisses it only if a caller assigned one.
     */
    public ProgressDialog progressDialog;
    public AddressLoadListener listener;
    /**
     * These default to empty strings, are overwritten from the execute arguments in
     * doInBackground, and are passed to setSelectedItem.
     */
    public String province = "";
    public String city = "";
    public String county = "";
    public boolean hideProvince = false;
    public boolean hideCounty = false;

    /**
     * Adds onNoAddressData to the pick callback; it is called instead of showing a picker when the
     * loaded list is empty.
     */
    public interface AddressLoadListener extends AddressPicker.OnAddressPickListener {
        void onNoAddressData();
    }

    public AddressLoadTask(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onPreExecute() {
        Activity activity = activityRef.get();
    }

    /**
     * @param objects 选中的省、市、区[县]
     */
    @Override
    public ArrayList<Province> doInBackground(String... objects) {
        if (objects != null) {
            // Arguments fill from the front: execute("A", "B") sets province and city and leaves
            // county as it was. Lengths 0 or above 3 match no case and change nothing.
            switch (objects.length) {
                case 3:
                    province = objects[0];
                    city = objects[1];
                    county = objects[2];
                    break;
                case 2:
                    province = objects[0];
                    city = objects[1];
                    break;
                case 1:
                    province = objects[0];
                    break;
            }
        }
        ArrayList<Province> data = new ArrayList<>();
        try {
            Activity activity = activityRef.get();
            if (activity != null) {
                // An IOException from opening or reading is caught below, leaving the list empty,
                // so onPostExecute takes the onNoAddressData branch.
                InputStream is = activity.getAssets().open("city.json");
                data.addAll(JsonUtils2.fromJsonList(ConvertUtils.toString(is), Province.class));
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return data;
    }

    @Override
    public void onPostExecute(ArrayList<Province> result) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // The empty branch calls the listener without a null check, so setListener must be called
        // before execute.
        if (result.size() > 0) {
            Activity activity = activityRef.get();
            // If the activity is gone, nothing is shown and the listener is not notified either.
            if (activity == null) {
                return;
            }
            AddressPicker picker = new AddressPicker(activity, result);
            picker.setHideProvince(hideProvince);
            picker.setHideCounty(hideCounty);
            if (hideCounty) {
                picker.setColumnWeight(1 / 3.0f, 2 / 3.0f);//将屏幕分成3份，省级和地级的比例为1:2
            } else {
                picker.setColumnWeight(2 / 8.0f, 3 / 8.0f, 3 / 8.0f);//省级、地级和县级的比例为2:3:3
            }
            // Preselects the stored names; any left as empty strings are passed through unchanged.
            picker.setSelectedItem(province, city, county);

            picker.setOnAddressPickListener(listener);
            picker.show();
        } else {
            listener.onNoAddressData();
        }
    }

    public void setListener(AddressLoadListener listener) {
        this.listener = listener;
    }

    /**
     * Besides hiding the county column, this flag switches onPostExecute to the two-column
     * weights.
     */
    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }
}
