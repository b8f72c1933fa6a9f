/*
 * Null-safe bundle check: a null Resource or a null type gives false.
 */
@file:JvmName("ResourceKt")

package pl.lordator.android.lib.paywall.piano.model

fun Resource?.isBundle(): Boolean =
  this?.type == "bundle"
