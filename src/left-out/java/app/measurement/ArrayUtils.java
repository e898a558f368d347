package app.measurement;

import n2.r_2;

public final class ArrayUtils {
    // Returns the value paired with the first key equal to the given one, or null if none matches.
    public static String findMappedValue(String key, String[] keys, String[] values) {
        // Both arrays must be non-null before the scan below.
        r_2.j(keys);
        r_2.j(values);
        // Only pairs present in both arrays are checked. With 3 keys and 2 values, the third key
        // is never matched.
        int length = Math.min(keys.length, values.length);
        for (int i = 0; i < length; ++i) {
            String candidate = keys[i];
            // A null key matches the first null entry.
            if ((key == null && candidate == null ? true : key == null ? false : key.equals(candidate))) {
                return values[i];
            }
        }
        return null;
    }
}
