/*
 * Base for values that a subclass computes in invoke. getValue ignores both of its arguments and
 * returns invoke().
 */
package app.reflect;

public abstract class NullSafeValue {
    // Marker stored in place of null values.
    public static final Object NULL_SENTINEL = new Object();

    public abstract Object invoke();

    public final Object getValue(Object ignored, Object ignoredProp) {
        return invoke();
    }

    /**
     * Maps null to NULL_SENTINEL, and unescape maps it back, so escape(null) then unescape gives
     * null. Other values pass through both methods unchanged.
     */
    public Object escape(Object value) {
        return value == null ? NULL_SENTINEL : value;
    }

    public Object unescape(Object value) {
        return value == NULL_SENTINEL ? null : value;
    }
}
