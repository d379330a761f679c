// Stand-in for chenenyu Router (com.chenenyu.router), not served by the registry: marks an
// activity with the path it is reached by. There is no annotation processor here; the paths are
// listed by hand in com.chenenyu.router.RouteTable.
package com.chenenyu.router.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface Route {
    String value();
}
