/*
 * Gson factory that serves its adapter only when the requested TypeToken equals the stored one,
 * generics included. A token for List<String> does not match List<Integer>, and every other type
 * gets null.
 */
package app.gson.adapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public final class ExactTypeFactory implements TypeAdapterFactory {
    public final TypeToken<?> exactType;
    public final TypeAdapter<?> adapter;

    public ExactTypeFactory(TypeToken<?> type, TypeAdapter<?> typeAdapter) {
        this.exactType = type;
        this.adapter = typeAdapter;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        return type.equals(exactType) ? (TypeAdapter<T>) adapter : null;
    }
}
