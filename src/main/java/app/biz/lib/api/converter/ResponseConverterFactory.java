package app.biz.lib.api.converter;

import com.blankj.utilcode.util.GsonUtils;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Reads answers (already decrypted by RetryInterceptor) as JSON into the service method's return
 * type, with the app's Gson. Request bodies are RequestBody objects (ParamsRequestBody, multipart
 * parts) that Retrofit sends as they are, so no request converter is offered.
 */
public class ResponseConverterFactory extends Converter.Factory {

    private final GsonConverterFactory gsonFactory = GsonConverterFactory.create(GsonUtils.getGson());

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return gsonFactory.responseBodyConverter(type, annotations, retrofit);
    }
}
