/*
 * Gson factory that shares one adapter between two exact raw classes, ignoring type arguments and
 * subclasses. Any other request gets null, so Gson tries its remaining factories.
 */
package app.gson.adapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public final class TwoRawTypeFactory implements TypeAdapterFactory {
    public final Class<?> firstRawType;
    public final Class<?> secondRawType;
    public final TypeAdapter<?> adapter;

    public TwoRawTypeFactory(Class<?> firstRawType, Class<?> secondRawType,
                             TypeAdapter<?> typeAdapter) {
        this.firstRawType = firstRawType;
        this.secondRawType = secondRawType;
        this.adapter = typeAdapter;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> rawType = type.getRawType();
        // The unchecked cast means the adapter must handle values of both classes.
        return (rawType == firstRawType || rawType == secondRawType) ? (TypeAdapter<T>) adapter : null;
    }

    @Override
    public String toString() {
        // The second type is listed before the first.
        return "Factory[type=" + secondRawType.getName()
                + "+" + firstRawType.getName() + ",adapter=" + adapter + "]";
    }
}
