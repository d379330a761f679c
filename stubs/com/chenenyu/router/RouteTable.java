// Stand-in for chenenyu Router (com.chenenyu.router), not served by the registry. The library
// generates this table from the @Route annotations; here it is written by hand from the @Route
// values in src/main/java. Classes are looked up by name when a route is used, so the table does
// not need every activity to be built.
package com.chenenyu.router;

import java.util.HashMap;
import java.util.Map;

final class RouteTable {
    private static final Map<String, String> ROUTES = new HashMap<>();

    static {
        ROUTES.put("/app/chat", "com.lanrorex.bubble.user.ChatActivity");
        ROUTES.put("/app/webview", "com.lanrorex.bubble.biz.h5.WebPageActivity");
        ROUTES.put("/app/userorder", "com.lanrorex.bubble.user.userorder.activity.UserOrderDetailActivity");
        ROUTES.put("/app/hostorder", "com.lanrorex.bubble.host.hostorder.activity.HostOrderDetailActivity");
    }

    private RouteTable() {
    }

    static Class<?> find(String path) {
        String className = ROUTES.get(path);
        if (className == null) {
            return null;
        }
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
