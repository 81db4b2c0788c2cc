/*
 * Turns a response body into an object by reading it fully as UTF-8 text, logging that text at
 * error level under tag DecodeDebug, then parsing it with a Gson TypeAdapter.
 */
package com.mitator.saas.fresh.debug;

import android.util.Log;

import com.google.gson.TypeAdapter;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class DecodeResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    private final TypeAdapter<T> adapter;


    public DecodeResponseBodyConverter(TypeAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) {
        try {
            // bytes() loads the whole body into memory and consumes it, so it can be read only
            // once.
            String temp = new String(value.bytes(), "utf-8");
            Log.e("DecodeDebug", "DecodeResponseBodyConverter convert temp:" + temp);
            return adapter.fromJson(temp);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // rethrows the original throwable unchanged, checked or not
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
