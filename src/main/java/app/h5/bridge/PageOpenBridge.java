/*
 * Opens an app page on request from web content: it reads the page type and optional parameters
 * from the JSON payload and passes them to RouteDispatcher.
 */
package app.h5.bridge;

import app.route.RouteDispatcher;
import app.route.RouteRequest;
import app.util.CommonUtils;

import java.util.Map;

import org.json.JSONObject;

public class PageOpenBridge {

    public void openPage(JSONObject data) {

        RouteRequest request = new RouteRequest();
        // An absent "page" key yields an empty type rather than null.
        String type = data.optString("page", "");
        Map<String, Object> params = CommonUtils.jsonToMap(data.optJSONObject("params"));
        request.type = type;
        request.params = params;
        RouteDispatcher.dispatchRoute(request);
    }

}
