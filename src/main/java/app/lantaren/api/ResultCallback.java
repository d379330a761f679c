/*
 * Single-method callback receiving a result code and its description.
 */
package app.lantaren.api;

public interface ResultCallback {
    void onResult(int code, String desc);
}
