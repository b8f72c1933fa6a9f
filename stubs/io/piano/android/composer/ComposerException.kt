// Stand-in for the paywall composer SDK (io.piano.android:composer), which no registry here serves.
package io.piano.android.composer

class ComposerException(message: String?, cause: Throwable? = null) : Exception(message, cause)
