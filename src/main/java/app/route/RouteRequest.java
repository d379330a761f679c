/*
 * Holds a route type and its parameters for RouteDispatcher.dispatchRoute.
 */
package app.route;

import java.util.Map;

public class RouteRequest {
    public String type;

    public Map<String, Object> params;

}
