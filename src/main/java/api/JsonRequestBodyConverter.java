package api;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.regex.Pattern;

import json.adapter.Gson;
import json.adapter.TypeAdapter;

import qg.MediaType;
import qg.RequestBody;

import eh.Buffer;

import r8.JsonWriter;

import qh.Converter;

/**
 * 将请求对象封装到RequestBody
 * @param <T> 请求对象类型
 */
public final class JsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    static {
        // 读取静态字段，触发MediaType类初始化
        Pattern typeSubtype = MediaType.d;
    }

    /**
     * The declared charset must match UTF8 below, which encodes the characters written into the
     * body.
     */
    public static final MediaType MEDIA_TYPE = MediaType.a_2.a("application/json; charset=UTF-8");
    public static final Charset UTF8 = Charset.forName("UTF-8");


    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public JsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public final RequestBody convert(T value) throws IOException {
        Buffer buffer = new Buffer();
        Writer writer = new OutputStreamWriter(new eh.e_2(buffer), UTF8);
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        adapter.write(jsonWriter, value);
        // Close before the buffer is read. OutputStreamWriter holds encoded characters until it is
        // flushed, so reading earlier can yield a short body.
        jsonWriter.close();
        return RequestBody.create(MEDIA_TYPE, buffer.z());
    }
}
