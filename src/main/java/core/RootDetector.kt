package core

import android.os.Build
import java.io.File

/** Tells a rooted phone: a build signed with test keys, or an su binary in one of the usual paths. */
class RootDetector {
    companion object {
        private val suPaths = listOf("/system/bin/su", "/system/xbin/su", "/system/sd/xbin/su",
                "/data/local/bin/su", "/data/local/xbin/su", "/su/bin/su")

        fun isRooted(): Boolean =
                Build.TAGS?.contains("test-keys") == true || suPaths.any { File(it).exists() }
    }
}
