/*
 * Sets a twelve-second timeout that the Piano API client uses for connect and read.
 */
@file:JvmName("PianoApiKt")

package pl.lordator.android.lib.paywall.piano.api

import java.time.Duration

val CONNECTION_TIMEOUT: Duration = Duration.ofSeconds(12)
