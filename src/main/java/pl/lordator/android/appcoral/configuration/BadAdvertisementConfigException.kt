/*
 * Declares a message-carrying exception that any NullPointerException handler also catches.
 */
package pl.lordator.android.appcoral.configuration

class BadAdvertisementConfigException(message: String) : NullPointerException(message)
