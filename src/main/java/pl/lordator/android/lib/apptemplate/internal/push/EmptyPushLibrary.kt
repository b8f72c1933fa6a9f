/*
 * A push library that adds nothing and relies on the interface's default members.
 */
package pl.lordator.android.lib.apptemplate.internal.push

class EmptyPushLibrary: PushLibrary
