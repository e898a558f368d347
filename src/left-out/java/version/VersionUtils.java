package version;

import kotlinlang.KotlinVersion;

public final class VersionUtils {
    // Returns null when the Kotlin runtime is not on the classpath.
    public static String getVersion() {
        try {
            return KotlinVersion.CURRENT.toString();
        } catch (NoClassDefFoundError ex) {
            return null;
        }
    }
}
