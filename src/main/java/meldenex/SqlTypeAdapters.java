package meldenex;

import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.DefaultDateTypeAdapter;

/**
 * Type adapters for {@code java.sql} types.
 */
public final class SqlTypeAdapters {
    /** True if {@link java.sql.Date} is supported. */
    public static final boolean SQL_DATE_SUPPORTED;
    static {
        // Probed once at class load. Without java.sql the flag stays false and every field below
        // stays null.
        boolean sqlDateSupported = false;
        try {
            Class.forName("java.sql.Date");
            sqlDateSupported = true;
        }
        catch (ClassNotFoundException ignored) {}
        finally {
            // Assigned in finally so the blank final field is set on every path through the try.
            SQL_DATE_SUPPORTED = sqlDateSupported;
        }
    }

    public static DefaultDateTypeAdapter.DateType sqlDateFactory = null;

    static {
        // Static blocks run in textual order, so SQL_DATE_SUPPORTED is already set here.
        if (SQL_DATE_SUPPORTED) {
            sqlDateFactory = new DefaultDateTypeAdapter.DateType(java.sql.Date.class) {
                @Override
                public java.util.Date deserialize(java.util.Date date) {
                    // Only the millisecond value of the incoming date is kept.
                    return new java.sql.Date(date.getTime());
                }
            };
        }
    }

    public static DefaultDateTypeAdapter.DateType sqlTimestampFactory = null;
    static {
        if (SQL_DATE_SUPPORTED) {
            sqlTimestampFactory = new DefaultDateTypeAdapter.DateType(java.sql.Timestamp.class) {
                @Override
                public java.util.Date deserialize(java.util.Date date) {
                    return new java.sql.Timestamp(date.getTime());
                }
            };
        }
    }

    public static TypeAdapterFactory sqlDateAdapterFactory = null;
    static {
        if (SQL_DATE_SUPPORTED) {
            sqlDateAdapterFactory = SqlDateTypeAdapter.FACTORY;
        }
    }

    public static TypeAdapterFactory sqlTimeAdapterFactory = null;
    static {
        if (SQL_DATE_SUPPORTED) {
            sqlTimeAdapterFactory = SqlTimeTypeAdapter.FACTORY;
        }
    }

    /**
     * Null when java.sql is absent, like the fields above.
     */
    public static final TypeAdapterFactory sqlTimestampAdapterFactory = SQL_DATE_SUPPORTED
            ? SqlTimestampTypeAdapter.FACTORY : null;
}
