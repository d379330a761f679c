package app.lantaren.api2.callback;

/**
 * The outcome of an IM login.
 */
public interface ImLoginCallback {

    void onSuccess(Object data);

    void onError(String module, int errCode, String errMsg);
}
