/*
 * Declares a single no-argument callback, onFinished, for implementers to receive a completion
 * signal.
 */
package app.player2

internal interface FinishListener {

    fun onFinished()

}
