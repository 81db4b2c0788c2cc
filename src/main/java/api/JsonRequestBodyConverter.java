/*
 * Serializes a request object to a UTF-8 JSON RequestBody by writing it through Gson's JsonWriter
 * into an in-memory okio Buffer.
 */
package api;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.regex.Pattern;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import com.google.gson.stream.JsonWriter;

import retrofit2.Converter;

/**
 * 将请求对象封装到RequestBody
 * @param <T> 请求对象类型
 */
public final class JsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    /**
     * This is sent as the body's content type, and its charset matches the UTF8 charset used to
     * encode the characters below.
     */
    public static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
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
        Writer writer = new OutputStreamWriter(buffer.outputStream(), UTF8);
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        adapter.write(jsonWriter, value);
        // Closing flushes the OutputStreamWriter into the buffer; reading the buffer before this
        // could give a truncated or empty body.
        jsonWriter.close();
        return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
    }
}
