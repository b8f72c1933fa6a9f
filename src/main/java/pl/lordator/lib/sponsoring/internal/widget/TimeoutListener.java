/*
 * Callback contract with one argument-free method, timeout, returning nothing.
 */
package pl.lordator.lib.sponsoring.internal.widget;

public interface TimeoutListener {

    void timeout();
}
