/*
 * Gson factory that serves one adapter for a base type and all its subtypes. It wraps the adapter
 * so each read is checked against the type actually requested.
 */
package app.gson.adapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class HierarchyTypeFactory implements TypeAdapterFactory {
    public final Class<?> baseType;
    public final TypeAdapter<?> adapter;

    public HierarchyTypeFactory(Class<?> type, TypeAdapter<?> typeAdapter) {
        this.baseType = type;
        this.adapter = typeAdapter;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> rawType = type.getRawType();
        // isAssignableFrom accepts baseType itself and any subclass or implementer. Everything
        // else gets null, so Gson keeps searching.
        if (!baseType.isAssignableFrom(rawType)) {
            return null;
        }

        // A new wrapper is built per call, and writes go straight to the shared adapter.
        return new TypeAdapter<T>() {
            @Override
            @SuppressWarnings("unchecked")
            public void write(JsonWriter out, Object value) throws IOException {
                ((TypeAdapter<Object>) adapter).write(out, value);
            }

            @Override
            public T read(JsonReader in) throws IOException {
                Object result = adapter.read(in);
                // Null results pass through. Example: with baseType Number, an Integer request
                // whose adapter reads a Double fails here, reporting the JSON path.
                if (result != null && !rawType.isInstance(result)) {
                    throw new com.google.gson.JsonSyntaxException("Expected a " + rawType.getName()
                            + " but was " + result.getClass().getName() + "; at path " + in.getPath());
                }
                return (T) result;
            }
        };
    }

    @Override
    public String toString() {
        return "Factory[typeHierarchy=" + baseType.getName() + ",adapter=" + adapter + "]";
    }
}
