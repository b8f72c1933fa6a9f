/*
 * Builds the OAuth object by handing four inputs to OnetKontoModule's
 * providesAuthOKonto$onetkonto_release: an OnetAccountConfiguration, a TokenStorage, a License and
 * a map of user-agent headers. The Factory form keeps one provider per input and resolves them all
 * on each get. The static form, used by DaggerOnetKontoComponent, takes values already built
 * there, with the License coming from the authorization-service factory and the map from the
 * module. Either path throws through checkNotNullFromProvides if the module returns null.
 */
package pl.lordator.android.lib.onetkonto.ioc;

import auth.License;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;

import pl.lordator.android.lib.onetkonto.configuration.OnetAccountConfiguration;
import pl.lordator.android.lib.onetkonto.oauth.OAuth;
import pl.lordator.android.lib.onetkonto.storage.TokenStorage;

public final class OnetKontoModule_ProvidesAuthOKonto$onetkonto_releaseFactory implements Factory<OAuth> {
  private final OnetKontoModule module;

  private final Provider<OnetAccountConfiguration> onetAccountConfigurationProvider;

  private final Provider<TokenStorage> tokenStorageProvider;

  private final Provider<License> authServiceProvider;

  /**
   * Passed to the module as is; this class neither reads nor changes the map.
   */
  private final Provider<Map<String, String>> userAgentHeadersProvider;

  private OnetKontoModule_ProvidesAuthOKonto$onetkonto_releaseFactory(OnetKontoModule module,
      Provider<OnetAccountConfiguration> onetAccountConfigurationProvider,
      Provider<TokenStorage> tokenStorageProvider, Provider<License> authServiceProvider,
      Provider<Map<String, String>> userAgentHeadersProvider) {
    this.module = module;
    this.onetAccountConfigurationProvider = onetAccountConfigurationProvider;
    this.tokenStorageProvider = tokenStorageProvider;
    this.authServiceProvider = authServiceProvider;
    this.userAgentHeadersProvider = userAgentHeadersProvider;
  }

  @Override
  public OAuth get() {
    // Providers are asked left to right, configuration first and headers last, with a new request
    // to each on every get.
    return providesAuthOKonto$onetkonto_release(module, onetAccountConfigurationProvider.get(), tokenStorageProvider.get(), authServiceProvider.get(), userAgentHeadersProvider.get());
  }

  public static OnetKontoModule_ProvidesAuthOKonto$onetkonto_releaseFactory create(
      OnetKontoModule module,
      Provider<OnetAccountConfiguration> onetAccountConfigurationProvider,
      Provider<TokenStorage> tokenStorageProvider, Provider<License> authServiceProvider,
      Provider<Map<String, String>> userAgentHeadersProvider) {
    return new OnetKontoModule_ProvidesAuthOKonto$onetkonto_releaseFactory(module, onetAccountConfigurationProvider, tokenStorageProvider, authServiceProvider, userAgentHeadersProvider);
  }

  public static OAuth providesAuthOKonto$onetkonto_release(OnetKontoModule instance,
      OnetAccountConfiguration onetAccountConfiguration, TokenStorage tokenStorage,
      License authService, Map<String, String> userAgentHeaders) {
    return Preconditions.checkNotNullFromProvides(instance.providesAuthOKonto$onetkonto_release(onetAccountConfiguration, tokenStorage, authService, userAgentHeaders));
  }
}
