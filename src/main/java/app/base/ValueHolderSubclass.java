/*
 * Abstract ValueHolder subclass whose constructor passes the value straight up.
 */
package app.base;

public abstract class ValueHolderSubclass extends ValueHolder {

    public ValueHolderSubclass(Object value) {
        super(value);
    }

}
