package com.evrolio.audioplayer.internal.utils

/**
 * Whole seconds only: 125_400 ms gives 125_000.
 */
internal fun Long.getMillisRounded(): Long = this / 1000 * 1000

/**
 * Seconds to minutes, rounded up: 61 s gives 2.
 */
internal fun Long.getCeilToMinutes(): Long = (this + 59) / 60

/**
 * Milliseconds to minutes, rounded up: 90_000 ms gives 2.
 */
internal fun Long.getCeilMillisToMinutes(): Long = (this + 59_999) / 60_000

internal fun getSecondsToMillis(seconds: Long): Long = seconds * 1000

/**
 * A radio stream's title names the audition on air.
 */
internal fun String.getAuditionName(): String = trim()
