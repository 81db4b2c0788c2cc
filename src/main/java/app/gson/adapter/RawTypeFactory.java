/*
 * Gson factory that returns its adapter when the requested raw class is exactly rawType, ignoring
 * type arguments, and null otherwise.
 */
package app.gson.adapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public final class RawTypeFactory implements TypeAdapterFactory {
    public final Class<?> rawType;
    public final TypeAdapter<?> adapter;

    public RawTypeFactory(Class<?> type, TypeAdapter<?> typeAdapter) {
        this.rawType = type;
        this.adapter = typeAdapter;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // With rawType List, both List<String> and List<Integer> match, but ArrayList does not.
        return type.getRawType() == rawType ? (TypeAdapter<T>) adapter : null;
    }

    @Override
    public String toString() {
        return "Factory[type=" + rawType.getName() + ",adapter=" + adapter + "]";
    }
}
