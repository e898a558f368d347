/*
 * Bundle helpers: a typed read with a fallback value, and a write of one value under the fixed key
 * "value".
 */
package app.measurement;

import android.os.Bundle;

public final class BundleUtils {
    /**
     * A missing or null entry gives defaultValue; an instance of type or a subclass is returned as
     * is, and any other class throws IllegalStateException.
     */
    public static <T> T getTypedValue(Bundle bundle, String key, Class<T> type, T defaultValue) {
        Object value = bundle.get(key);
        if (value == null) {
            return defaultValue;
        }
        if (type.isAssignableFrom(value.getClass())) {
            return (T) value;
        }
        throw new IllegalStateException(String.format("Invalid conditional user property field type. '%s' expected [%s] but was [%s]", key, type.getCanonicalName(), value.getClass().getCanonicalName()));
    }

    /**
     * Double and Long keep their numeric type; anything else is stored through toString, so an
     * Integer 5 becomes the string "5".
     */
    public static void putValue(Bundle bundle, Object value) {
        if (value instanceof Double) {
            bundle.putDouble("value", ((Double) value).doubleValue());
        } else if (value instanceof Long) {
            bundle.putLong("value", ((Long) value).longValue());
        } else {
            bundle.putString("value", value.toString());
        }
    }
}
