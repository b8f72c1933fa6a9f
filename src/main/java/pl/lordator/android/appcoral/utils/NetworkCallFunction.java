/*
 * Wraps a URL, a label and a callback as a Kotlin one-argument function, and invoke passes all
 * three plus the argument to a handler picked by the integer selector.
 */
package pl.lordator.android.appcoral.utils;

import kotlin.jvm.functions.Function1;

// Forwards the invocation to one of the network call handlers, chosen by the selector.
public final class NetworkCallFunction implements Function1 {
    public final int selector;
    public final String url;
    public final String label;
    public final Function1 callback;

    public NetworkCallFunction(String url, String label, Function1 callback, int selector) {
        this.selector = selector;
        this.url = url;
        this.label = label;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object o) {
        // Selector 0 passes the raw argument to handleResult. Any other value unboxes the argument
        // as an Integer status code, so a non-Integer argument throws ClassCastException and a
        // null one throws NullPointerException.
        switch (selector) {
            case 0:
                return NetworkHelperKt$launchNetworkCall$3.handleResult(url, label, callback, o);
            default:
                int code = (Integer) o;
                return NetworkHelperKt$launchNetworkCall$3.handleCode(url, label, callback, code);
        }
    }
}
