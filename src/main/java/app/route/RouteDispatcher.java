/*
 * Maps a RouteRequest's type to a Navigator call: four page types open HomeActivity with the type
 * as page id, "webpage" opens a web page from its url and title params, and other types do
 * nothing.
 */
package app.route;

import com.blankj.utilcode.util.ObjectUtils;

import app.util.CommonUtils;

import java.util.HashMap;
import java.util.Map;

public class RouteDispatcher {

    public static void dispatchRoute(RouteRequest request) {
        // A null request or empty type returns at once.
        if (ObjectUtils.isEmpty(request) || ObjectUtils.isEmpty(request.type)) {
            return ;
        }
        Map<String, Object> params = request.params;
        // A null params map is replaced with an empty one so the lookups below have a map to read.
        if (params == null) {
            params = new HashMap<>();
        }
        switch (request.type) {
            case "home":
            case "me":
            case "signin":
            case "activity":
                Navigator.openHomePage(request.type);
                break;
            case "webpage":
                String url = CommonUtils.getOrDefault(params,"url", "");
                Navigator.openWebPageNamed(CommonUtils.getOrDefault(params,"title", ""), "", url,"","");
                break;
            default:
                break;
        }
    }
}
