/*
 * Converts Retrofit request and response bodies with one shared Gson. For each declared type it
 * asks Gson for a TypeAdapter, then gives Gson and that adapter to a request or response
 * converter, so both directions follow the same serialization rules.
 */
package api;

import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 请求工厂类，关联请求数据对象和响应数据对象
 *
 * 请求：将请求对象封装到RequestBody
 * 响应：将ResponseBody关联到响应对象
 */
public final class JsonConverterFactory extends Converter.Factory {
    public final Gson gson;
    public JsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    /**
     * 请求：将请求对象封装到RequestBody
     */
    @Override
    public final Converter<?, RequestBody> requestBodyConverter(Type type,
                                                                Annotation[] parameterAnnotations,
                                                                Annotation[] methodAnnotations,
                                                                Retrofit retrofit) {
        // TypeToken.get keeps generic arguments, so a parameter declared as List<Foo> gets an
        // adapter for List<Foo> rather than for a raw List.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new JsonRequestBodyConverter<>(gson, adapter);
    }

    /**
     * 响应：将ResponseBody关联到响应对象
     */
    @Override
    public final Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                                  Retrofit retrofit) {
        // This is the same lookup as for requests, so a type that is sent and then received goes
        // through identically configured adapters.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new JsonResponseBodyConverter<>(gson, adapter);
    }


}
