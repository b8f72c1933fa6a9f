/*
 * Supplies OcdnUrlProvider for dependency injection. The factory itself is one shared instance
 * held lazily by InstanceHolder, while get builds a new provider on every call because the
 * constructor takes no arguments.
 */
package pl.lordator.android.lib.apptemplate.internal.ocdn;

public final class OcdnUrlProvider_Factory implements dagger.internal.Factory<pl.lordator.android.lib.apptemplate.internal.ocdn.OcdnUrlProvider> {
  @java.lang.Override
  public pl.lordator.android.lib.apptemplate.internal.ocdn.OcdnUrlProvider get() {
    return newInstance();
  }

  public static OcdnUrlProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static pl.lordator.android.lib.apptemplate.internal.ocdn.OcdnUrlProvider newInstance() {
    return new pl.lordator.android.lib.apptemplate.internal.ocdn.OcdnUrlProvider();
  }

  public static final class InstanceHolder {
    static final OcdnUrlProvider_Factory INSTANCE = new OcdnUrlProvider_Factory();

    private InstanceHolder() {
    }
  }
}
