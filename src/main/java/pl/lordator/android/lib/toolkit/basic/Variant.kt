package pl.lordator.android.lib.toolkit.basic

import androidx.annotation.CheckResult

object Variant {
    /**
     * Check current variant mode (DEBUG or RELEASE)
     * Based on BuildConfig.BUILD_TYPE field
     *
     * @param buildType provide here [BuildConfig.BUILD_TYPE] value
     * @return true if we are in DEBUG mode
     */
    @CheckResult
    @JvmStatic
    fun isDebug(buildType: String?): Boolean {
        // Only the exact string "release" counts as release. Null, an empty string or "Release"
        // with different case all count as debug.
        return "release" != buildType
    }

    /**
     * Run runnable if we are in Debug mode
     *
     * @param runnable runnable which one we need to run
     * @param buildType provide here [BuildConfig.BUILD_TYPE] value
     */
    @JvmStatic
    fun whenDebug(runnable: Runnable, buildType: String?) {
        if (isDebug(buildType)) {
            runnable.run()
        }
    }

    /**
     * Run runnable if we are not in Debug mode
     * Based on BuildConfig.BUILD_TYPE field
     *
     * @param runnable runnable which one we need to run
     * @param buildType provide here [BuildConfig.BUILD_TYPE] value
     */
    @JvmStatic
    fun whenNotDebug(runnable: Runnable, buildType: String?) {
        // Runs only when buildType is exactly "release".
        if (!isDebug(buildType)) {
            runnable.run()
        }
    }
}
