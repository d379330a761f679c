/*
 * Base RxJava observer for API calls that hands its subscription to a view model, turns failures
 * into an ApiException with a display message, and optionally shows toasts. onSubscribe registers
 * the Disposable with the view model once. onNext inspects ApiResponse results for failure before
 * handing every value to onResult. onError(Throwable) classifies the exception by type and passes
 * the result through doOnError, which toasts and then calls the abstract onError(ApiException).
 */
package app.account.api;

import android.net.ParseException;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.JsonParseException;
import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.vm.BaseViewModel;
import com.lanrorex.bizlib.R;

import app.account.AccountManager;
import app.util.ToastUtils2;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.net.ConnectException;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.internal.http2.ConnectionShutdownException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * Desc: 封装APIObserver 统一异常和Toast<br/>
 */
public abstract class ApiObserver<T> implements Observer<T> {
    private static final int UNAUTHORIZED = 401;
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int GATEWAY_TIMEOUT = 504;
    /**
     * These messages are resolved from string resources each time an observer is constructed;
     * onError picks one according to the exception type and sets it as the display message.
     */
    private final String networkMsg = StringUtils.getString(R.string.network_http_error);
    private final String parseMsg = StringUtils.getString(R.string.network_parse_error);
    private final String connectMsg = StringUtils.getString(R.string.network_connect_error);
    private final String certMsg = StringUtils.getString(R.string.network_cert_verify_error);
    private final String unknownMsg = StringUtils.getString(R.string.network_unknown);
    /**
     * Held only until onSubscribe registers the Disposable, then cleared, so the observer does not
     * keep the view model alive for the rest of the stream.
     */
    private BaseViewModel viewModel;
    private boolean showErrorToast = true;

    public ApiObserver(BaseViewModel viewModel) {
        this(viewModel, true);
    }

    public ApiObserver(BaseViewModel viewModel, boolean showErrorToast) {
        this.viewModel = viewModel;
        this.showErrorToast = showErrorToast;
    }

    public void showSeverMessage(String msg) {

    }

    /**
     * Subclass hook for failures. It receives only exceptions built in onError(Throwable), after
     * the optional toast in doOnError.
     */
    public abstract void onError(@NonNull ApiException e);

    /**
     * Shows the toast first, when enabled, and then calls the subclass hook, so the message is
     * already on screen when onError runs.
     */
    public void doOnError(@NonNull ApiException e) {
        if (showErrorToast) {
            ToastUtils2.showLongToast(e.getDisplayMessage());
        }
        onError(e);
    }

    @Override
    public final void onNext(@NonNull T data) {
        if (data instanceof ApiResponse &&
                !((ApiResponse) data).isSucceed()) {
            ApiResponse response = (ApiResponse) data;
            if (showErrorToast && ObjectUtils.isNotEmpty(response.getMessage())) {
                ToastUtils2.showLongToast(response.getMessage());
            }
            // 错误码 -10001 时退出登录
            int code = response.getCode();
            if (code == -10001) {
                AccountManager.getInstance().logout();
            }
        }
        onResult(data);
    }

    public abstract void onResult(@NonNull T data);

    @Override
    public void onComplete() {
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        // The Disposable is registered only the first time; clearing the field afterwards means a
        // second onSubscribe on the same observer registers nothing.
        if (viewModel != null) {
            viewModel.addDisposable(d);
            viewModel = null;
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        LogUtils.eTag(ApiUrlConfig.TAG, e);
        // 取仍带有 cause 的最内层异常进行分类
        Throwable error = e;
        // Example: for a chain A caused by B caused by C, the loop ends with error = B. When A has
        // no cause, error stays A.
        while (e.getCause() != null) {
            error = e;
            e = e.getCause();
        }
        ApiException apiException;
        String errorMsg;
        // An HttpException keeps its HTTP status as the code. The other branches use fixed codes
        // 1000 to 1003, with 1000 for any type not listed.
        if (error instanceof HttpException) {
            apiException = new ApiException(error, ((HttpException) error).code());
            errorMsg = networkMsg;
        } else if (error instanceof ConnectException || error instanceof ConnectionShutdownException) {
            apiException = new ApiException(error, 1002);
            errorMsg = connectMsg;
        } else if (error instanceof JsonParseException || error instanceof JSONException || error instanceof ParseException) {
            apiException = new ApiException(error, 1001);
            errorMsg = parseMsg;
        } else if (error instanceof SSLHandshakeException) {
            apiException = new ApiException(error, 1003);
            errorMsg = certMsg;
        } else {
            apiException = new ApiException(error, 1000);
            errorMsg = unknownMsg;
        }
        // The display message is always one of the generic resource strings, never the exception's
        // own text.
        apiException.setDisplayMessage(errorMsg);
        doOnError(apiException);
    }

}
