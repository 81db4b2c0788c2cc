/*
 * Gson factory that hands one shared adapter to requests for exactly Calendar or
 * GregorianCalendar. It returns null for everything else, which lets Gson try its other factories.
 */
package app.gson.adapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.util.Calendar;
import java.util.GregorianCalendar;

public final class CalendarFactory implements TypeAdapterFactory {
    public final Class<?> calendarType;
    public final Class<?> gregorianType;
    public final TypeAdapter<?> adapter;

    public CalendarFactory(TypeAdapter<?> typeAdapter) {
        this.calendarType = Calendar.class;
        this.gregorianType = GregorianCalendar.class;
        this.adapter = typeAdapter;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> rawType = type.getRawType();
        // Comparison is by identity on the raw class, so other Calendar subclasses do not match.
        // The cast is unchecked, so the adapter must handle both types.
        return (rawType == calendarType || rawType == gregorianType) ? (TypeAdapter<T>) adapter : null;
    }

    @Override
    public String toString() {
        return "Factory[type=" + calendarType.getName()
                + "+" + gregorianType.getName() + ",adapter=" + adapter + "]";
    }
}
