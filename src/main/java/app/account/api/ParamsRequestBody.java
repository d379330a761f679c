/*
 * Request body that collects parameters into a map and serializes them as JSON when it is written.
 * When encryptType is non-zero, the JSON is encrypted with the matching CipherHelper and sent as a
 * form field named params. The body also carries retry and response-cache state that
 * RetryInterceptor reads and updates while it retries the call. Because of this, one instance is
 * mutated across attempts.
 */
package app.account.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.util.CipherHelper;

import kotlin.text.Charsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求参数类
 */
public class ParamsRequestBody extends RequestBody {
    static {
        // 结果未使用
        MediaType.parse("text/plain; charset=utf-8");
    }

    public static final MediaType CONTENT_TYPE_FORM = MediaType.parse("application/x-www-form-urlencoded");
    public static final MediaType CONTENT_TYPE_JSON = MediaType.parse("application/json;charset=UTF-8");
    /**
     * Created on the first addParam or addParams call and stays null until then. Later puts with
     * the same key overwrite earlier values.
     */
    public Map<String, Object> params;
    /**
     * 最大重试次数
     */
    public int maxRetry = 1;
    /**
     * Incremented by RetryInterceptor before each try; nothing in this class resets it.
     */
    public int attempt = 0;
    /**
     * 0 means plain JSON. Any other value selects a cipher and switches the content type to
     * form-encoded.
     */
    public int encryptType = 1;
    public boolean keepResponse = false;
    /**
     * Filled by RetryInterceptor with the decrypted response text, but only when keepResponse is
     * true.
     */
    public String cachedResponse;

    public ParamsRequestBody() {
        // Defaults to encryptType 1 and maxRetry 1, which gives one encrypted attempt.
        this(1);
    }

    public ParamsRequestBody(int encryptType) {
        this(encryptType, 1);
    }

    public ParamsRequestBody(int encryptType, int maxRetry) {
        this.encryptType = encryptType;
        this.maxRetry = maxRetry;
    }

    public String toJson() {
        // A null or empty map gives "", so an encrypted body with no params still sends params=
        // followed by the encryption of "".
        return ObjectUtils.isEmpty(params) ? "" : GsonUtils.toJson(params);
    }

    public int getAttempt() {
        return attempt;
    }

    public int getEncryptType() {
        return encryptType;
    }

    @Nullable
    @Override
    public MediaType contentType() {
        // Has to agree with writeTo: encrypted bodies are written as a form field, plain ones as
        // raw JSON.
        return isEncrypted() ? CONTENT_TYPE_FORM : CONTENT_TYPE_JSON;
    }

    public String getCachedResponse() {
        return cachedResponse;
    }

    public int getMaxRetry() {
        return maxRetry;
    }

    public boolean isKeepResponse() {
        return keepResponse;
    }

    public boolean isEncrypted() {
        return encryptType != 0;
    }

    public ParamsRequestBody addParam(@NonNull String key, Object value) {
        if (params == null) {
            params = new HashMap<>();
        }
        params.put(key, value);
        return this;
    }

    /**
     * If a JSONException occurs, the keys added before it are kept, the remaining keys are
     * skipped, and the exception is only printed.
     */
    public ParamsRequestBody addJsonParams(JSONObject jsonObject) {
        if (jsonObject != null) {
            try {
                Iterator<String> iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    addParam(key, jsonObject.get(key));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return this;
    }

    /**
     * HashMap.putAll throws NullPointerException for a null map. Keys already present are replaced
     * by the map's values.
     */
    public ParamsRequestBody addParams(Map<String, ? extends Object> map) {
        if (params == null) {
            params = new HashMap<>();
        }
        params.putAll(map);
        return this;
    }

    public void setAttempt(int attempt) {
        this.attempt = attempt;
    }

    public void setKeepResponse(boolean keepResponse) {
        this.keepResponse = keepResponse;
    }

    public void setCachedResponse(String cachedResponse) {
        this.cachedResponse = cachedResponse;
    }

    public ParamsRequestBody setMaxRetry(int maxRetry) {
        this.maxRetry = maxRetry;
        return this;
    }

    @Override
    public void writeTo(@NotNull BufferedSink sink) throws IOException {
        // toJson is recomputed on every write, so params that the interceptor adds before calling
        // proceed are included. Example: {a:1} with encryptType 1 is written as "params=" followed
        // by the encryption of {"a":1}.
        String plainText = toJson();
        if (isEncrypted()) {
            final CipherHelper cipherHelper = CipherHelper.getCipher(encryptType);
            LogUtils.d("encryptType=" + encryptType);
            plainText = "params=" + cipherHelper.encrypt(plainText);
        }
        sink.writeString(plainText, Charsets.UTF_8);
        sink.flush();
    }
}
