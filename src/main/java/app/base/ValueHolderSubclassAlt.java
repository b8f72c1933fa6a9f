/*
 * Abstract ValueHolder subclass whose constructor passes the value straight up.
 */
package app.base;

public abstract class ValueHolderSubclassAlt extends ValueHolder {

    public ValueHolderSubclassAlt(Object value) {
        super(value);
    }

}
