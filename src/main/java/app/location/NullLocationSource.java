/*
 * Singleton: the private constructor leaves the static instance as the only one.
 */
package app.location;

public final class NullLocationSource implements LocationSource {

    public static final NullLocationSource instance = new NullLocationSource();

    private NullLocationSource() {
    }

}
