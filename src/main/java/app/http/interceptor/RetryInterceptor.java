/*
 * Application interceptor that gives encrypted ParamsRequestBody calls shared parameters, retries
 * with a growing delay, and replaces encrypted responses with decrypted JSON. Retry state is kept
 * on the body, so the attempt count persists between intercept calls for the same body. Upload and
 * multipart requests run with write and read timeouts disabled. All other requests pass through
 * unchanged.
 */
package app.http.interceptor;

import com.blankj.utilcode.util.LogUtils;

import app.account.api.ApiUrlConfig;
import app.account.api.ParamsRequestBody;
import app.account.api.UploadRequestBody;
import app.util.CommonParams;
import app.util.CipherHelper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class RetryInterceptor implements Interceptor {

    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json;charset=UTF-8");

    /**
     * Matches a body that is exactly {"code":"..."}. The class [0-f] is the ASCII range from '0'
     * to 'f', so besides 0-9 and a-f it also accepts upper-case letters and some punctuation.
     */
    public static final Pattern RESPONSE_CODE_PATTERN = Pattern.compile("^\\{\"code\":\"([0-f]+)\"\\}$");

    @Override
    public Response intercept(Chain chain) throws IOException {
        final Request request = chain.request();
        RequestBody requestBody = request.body();
        if (requestBody instanceof ParamsRequestBody && ((ParamsRequestBody) requestBody).getEncryptType() != 0) {
            ParamsRequestBody paramsRequestBody = (ParamsRequestBody) requestBody;
            // putAll means common params replace caller params that have the same key.
            paramsRequestBody.addParams(CommonParams.getParams());
            if (LogUtils.getConfig().isLogSwitch()) {
                LogUtils.dTag(ApiUrlConfig.TAG, "请求参数", request.url(), paramsRequestBody.toJson());
            }
            Response response = null;
            // Example with maxRetry 3: the first try runs with no wait, the second after 5000 ms
            // and the third after 10000 ms. From attempt 3 on, the delay is capped at 15000 ms.
            while (paramsRequestBody.getAttempt() < paramsRequestBody.getMaxRetry()) {
                if (paramsRequestBody.getAttempt() >= 1) {
                    try {
                        int delay = Math.min(paramsRequestBody.getAttempt() * 5000, 15000);
                        LogUtils.eTag(ApiUrlConfig.TAG, request.url(), "下次请求等待(ms):" + (delay));
                        // Sleeping blocks the calling thread. An interrupt only cuts the wait
                        // short, and the attempt still goes ahead.
                        Thread.sleep(delay);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                paramsRequestBody.setAttempt(paramsRequestBody.getAttempt() + 1);
                LogUtils.dTag(ApiUrlConfig.TAG, request.url(), "进行第" + paramsRequestBody.getAttempt() + "次请求");
                try {
                    // A response from an earlier, unsuccessful attempt is closed before proceeding
                    // again so its connection is released.
                    if (response != null) {
                        response.close();
                    }
                    response = chain.proceed(request);
                    // An unsuccessful HTTP status does not throw; the loop tries again. After the
                    // last attempt, that unsuccessful response is what gets returned.
                    if (response.isSuccessful()) {
                        ResponseBody body = response.body();
                        // string() reads and consumes the whole body, which is why a new body has
                        // to be built before the response is returned.
                        String responseBody = body.string();
                        final Matcher matcher = RESPONSE_CODE_PATTERN.matcher(responseBody);
                        if (matcher.matches()) {
                            String parameter = matcher.group(1);
                            CipherHelper cipherHelper = CipherHelper.getCipher(paramsRequestBody.getEncryptType());
                            responseBody = cipherHelper.decrypt(parameter);
                        }
                        if (LogUtils.getConfig().isLogSwitch()) {
                            LogUtils.dTag(ApiUrlConfig.TAG, "响应", request.url(), responseBody);
                        }
                        body.close();
                        if (paramsRequestBody.isKeepResponse()) {
                            paramsRequestBody.setCachedResponse(responseBody);
                        }
                        // The rebuilt body is always typed as JSON, whatever content type the
                        // server sent.
                        body = ResponseBody.create(JSON_MEDIA_TYPE, responseBody);
                        response = response.newBuilder().body(body).build();
                        response.close();
                        break;
                    }
                } catch (Exception e) {
                    LogUtils.eTag(ApiUrlConfig.TAG, "发生异常", request.url(), e);
                    // The attempt counter was incremented before proceed. Example with maxRetry 2:
                    // the first failure (attempt 1) retries, and the second failure (attempt 2) is
                    // rethrown.
                    if (paramsRequestBody.getAttempt() >= paramsRequestBody.getMaxRetry()) {
                        throw e;
                    } else {
                        e.printStackTrace();
                    }
                }
            }
            return response;
        }
        // In OkHttp a timeout of 0 means no timeout, so long uploads are never cut off by the
        // write or read timeout.
        if (requestBody instanceof UploadRequestBody || requestBody instanceof MultipartBody) {
            return chain
                    .withWriteTimeout(0, TimeUnit.MILLISECONDS)
                    .withReadTimeout(0, TimeUnit.MILLISECONDS)
                    .proceed(request);
        }
        return chain.proceed(request);
    }
}
