// Stand-in for chenenyu Router (com.chenenyu.router), not served by the registry: builds a request
// for a route path, collects its extras and starts the activity registered for that path.
package com.chenenyu.router;

public final class Router {
    private Router() {
    }

    public static RouteRequest build(String path) {
        return new RouteRequest(path);
    }
}
