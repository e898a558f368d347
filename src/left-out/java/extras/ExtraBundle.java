/*
 * Keeps a map of extras copied from Android Bundles and reads one boolean flag from it; both
 * methods synchronize on the instance.
 */
package extras;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class ExtraBundle {

    private final Map<String, Object> values;

    public ExtraBundle() {
        this.values = new HashMap<String, Object>();
    }

    /**
     * Copies only keys that are not yet present and have non-null values, so the first value
     * stored for a key survives repeated merges.
     */
    public synchronized void mergeAbsent(Bundle source) {
        for (String key : source.keySet()) {
            Object value = source.get(key);

            if (value != null && !values.containsKey(key)) {
                values.put(key, value);
            }
        }
    }

    /**
     * Returns false unless the value under "usingExtractorStream" is a Boolean true; a missing key
     * or a value of another type also gives false.
     */
    public synchronized boolean isUsingExtractorStream() {
        Object value = values.get("usingExtractorStream");
        boolean using = false;
        if(value instanceof Boolean) using = (boolean) value;

        return using;
    }
}
