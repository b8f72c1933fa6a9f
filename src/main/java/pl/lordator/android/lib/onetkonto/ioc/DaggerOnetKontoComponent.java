/*
 * Builds the objects OnetKonto needs from one OnetKontoModule and writes them into an OnetKonto
 * through OnetKonto_MembersInjector. A caller gets a Builder, passes the module and calls build;
 * inject then calls each accessor. Each accessor calls the module factories' static methods again,
 * so nothing is cached here. Two Retrofit instances sit under the APIs, OnetAccountConfiguration
 * and TokenStorage feed both AccountDashboard and OAuth, and the License value comes from a
 * BaseDataSource the module supplies.
 */
package pl.lordator.android.lib.onetkonto.ioc;

import auth.License;

import dagger.internal.Preconditions;

import pl.lordator.android.lib.onetkonto.OnetKonto;
import pl.lordator.android.lib.onetkonto.OnetKonto_MembersInjector;
import pl.lordator.android.lib.onetkonto.account.AccountDashboard;
import pl.lordator.android.lib.onetkonto.network.api.ProfileApi;
import pl.lordator.android.lib.onetkonto.network.api.TemporaryCodeApi;
import pl.lordator.android.lib.onetkonto.oauth.OAuth;

import retrofit2.Retrofit;

public final class DaggerOnetKontoComponent {
  private DaggerOnetKontoComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class OnetKontoComponentImpl implements OnetKontoComponent {
    private final OnetKontoModule onetKontoModule;

    private final OnetKontoComponentImpl onetKontoComponentImpl = this;

    public OnetKontoComponentImpl(OnetKontoModule onetKontoModuleParam) {
      this.onetKontoModule = onetKontoModuleParam;
    }

    @Override
    public void inject(OnetKonto oKontoActivity) {
      injectOnetKonto(oKontoActivity);
    }

    /**
     * Uses namedRetrofit, which the module builds through provideTemporaryCodeRetrofit; profileApi
     * uses the session Retrofit instead.
     */
    public TemporaryCodeApi temporaryCodeApi() {
      return OnetKontoModule_ProvideTemporaryCodeApiFactory.provideTemporaryCodeApi(onetKontoModule, namedRetrofit());
    }

    public ProfileApi profileApi() {
      return OnetKontoModule_ProvideProfileApiFactory.provideProfileApi(onetKontoModule, namedRetrofit2());
    }

    /**
     * Asks the module again for the configuration and token storage on every call, so whether
     * AccountDashboard, OAuth and OnetKonto share one TokenStorage depends on what the module
     * returns.
     */
    public AccountDashboard accountDashboard() {
      return OnetKontoModule_ProvidesAccountDashboardFactory.providesAccountDashboard(onetKontoModule, OnetKontoModule_ProvidesAuthConfigOKonto$onetkonto_releaseFactory.providesAuthConfigOKonto$onetkonto_release(onetKontoModule), OnetKontoModule_ProvidesTokenStorage$onetkonto_releaseFactory.providesTokenStorage$onetkonto_release(onetKontoModule), temporaryCodeApi());
    }

    public OAuth oAuth() {
      return OnetKontoModule_ProvidesAuthOKonto$onetkonto_releaseFactory.providesAuthOKonto$onetkonto_release(onetKontoModule, OnetKontoModule_ProvidesAuthConfigOKonto$onetkonto_releaseFactory.providesAuthConfigOKonto$onetkonto_release(onetKontoModule), OnetKontoModule_ProvidesTokenStorage$onetkonto_releaseFactory.providesTokenStorage$onetkonto_release(onetKontoModule), authorizationService(), OnetKontoModule_ProvidesUserAgentHeaders$onetkonto_releaseFactory.providesUserAgentHeaders$onetkonto_release(onetKontoModule));
    }

    public License authorizationService() {
      return OnetKontoModule_ProvidesAuthorizationService$onetkonto_releaseFactory.providesAuthorizationService$onetkonto_release(onetKontoModule, OnetKontoModule_ProvidesAppAuthConfiguration$onetkonto_releaseFactory.providesAppAuthConfiguration$onetkonto_release(onetKontoModule));
    }

    /**
     * Both Retrofit accessors ask the module for an OkHttpClient on each call and differ only in
     * which module method turns it into a Retrofit.
     */
    public Retrofit namedRetrofit() {
      return OnetKontoModule_ProvideTemporaryCodeRetrofitFactory.provideTemporaryCodeRetrofit(onetKontoModule, OnetKontoModule_ProvidesOkHttpClient$onetkonto_releaseFactory.providesOkHttpClient$onetkonto_release(onetKontoModule));
    }

    public Retrofit namedRetrofit2() {
      return OnetKontoModule_ProvideSessionRetrofitFactory.provideSessionRetrofit(onetKontoModule, OnetKontoModule_ProvidesOkHttpClient$onetkonto_releaseFactory.providesOkHttpClient$onetkonto_release(onetKontoModule));
    }

    /**
     * Writes the five fields in a fixed order, and each line builds its own chain of dependencies.
     * One injection therefore calls the module's token storage method three times: once for OAuth,
     * once for AccountDashboard and once directly.
     */
    private OnetKonto injectOnetKonto(OnetKonto instance) {
      OnetKonto_MembersInjector.injectOAuth(instance, oAuth());
      OnetKonto_MembersInjector.injectAccountDashboard(instance, accountDashboard());
      OnetKonto_MembersInjector.injectProfileApi(instance, profileApi());
      OnetKonto_MembersInjector.injectGson(instance, OnetKontoModule_ProvideGsonFactory.provideGson(onetKontoModule));
      OnetKonto_MembersInjector.injectTokenStorage(instance, OnetKontoModule_ProvidesTokenStorage$onetkonto_releaseFactory.providesTokenStorage$onetkonto_release(onetKontoModule));
      return instance;
    }
  }

  public static final class Builder {
    private OnetKontoModule onetKontoModule;

    private Builder() {
    }

    public OnetKontoComponent build() {
      // Throws IllegalStateException when onetKontoModule was never called, since every accessor
      // needs the module.
      Preconditions.checkBuilderRequirement(onetKontoModule, OnetKontoModule.class);
      return new OnetKontoComponentImpl(onetKontoModule);
    }

    public Builder onetKontoModule(OnetKontoModule onetKontoModule) {
      // Rejects null at once, so build never sees a null module through this path.
      this.onetKontoModule = Preconditions.checkNotNull(onetKontoModule);
      return this;
    }
  }
}
