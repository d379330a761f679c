package app.pay.callback;

import androidx.annotation.Nullable;

/**
 * Outcome of a payment handed to a payment provider. Exactly one method is called per payment, on
 * the main thread.
 */
public interface PayResultListener {

    void onSuccess();

    void onFailure(int code, @Nullable String message);

    void cancel();
}
