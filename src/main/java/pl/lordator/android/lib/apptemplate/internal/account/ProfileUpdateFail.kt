/*
 * Event that keeps the previous profile after a failed update; the mediator has no branch for it.
 */
package pl.lordator.android.lib.apptemplate.internal.account

data class ProfileUpdateFail<out AD : AccountData>(val oldProfile: AD) : AccountEvent
