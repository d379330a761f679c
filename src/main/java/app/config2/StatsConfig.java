/*
 * Holds the act id the reporters use when callers pass none.
 */
package app.config2;

public class StatsConfig {
    // 默认区：客户端
    public static String defaultActId = "qp";
}
