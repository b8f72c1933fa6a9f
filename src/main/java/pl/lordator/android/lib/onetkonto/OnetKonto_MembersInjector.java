/*
 * Fills the five dependency fields of an OnetKonto object through Dagger's MembersInjector
 * contract. A caller can get an instance from create, passing one Provider per dependency, and
 * then call injectMembers, which asks every provider for a value on each call. A caller can
 * instead skip the providers and call the static inject methods directly, as
 * DaggerOnetKontoComponent does. Each static method is a plain field write, so the target fields
 * on OnetKonto must stay reachable from this package.
 */
package pl.lordator.android.lib.onetkonto;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.Provider;

import pl.lordator.android.lib.onetkonto.account.AccountDashboard;
import pl.lordator.android.lib.onetkonto.network.api.ProfileApi;
import pl.lordator.android.lib.onetkonto.oauth.OAuth;
import pl.lordator.android.lib.onetkonto.storage.TokenStorage;

public final class OnetKonto_MembersInjector implements MembersInjector<OnetKonto> {
  private final Provider<OAuth> oAuthProvider;

  private final Provider<AccountDashboard> accountDashboardProvider;

  private final Provider<ProfileApi> profileApiProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<TokenStorage> tokenStorageProvider;

  /**
   * Private so instances come only from create; it stores the providers without calling them, so
   * no dependency is built until injectMembers runs.
   */
  private OnetKonto_MembersInjector(Provider<OAuth> oAuthProvider,
      Provider<AccountDashboard> accountDashboardProvider,
      Provider<ProfileApi> profileApiProvider, Provider<Gson> gsonProvider,
      Provider<TokenStorage> tokenStorageProvider) {
    this.oAuthProvider = oAuthProvider;
    this.accountDashboardProvider = accountDashboardProvider;
    this.profileApiProvider = profileApiProvider;
    this.gsonProvider = gsonProvider;
    this.tokenStorageProvider = tokenStorageProvider;
  }

  public static MembersInjector<OnetKonto> create(Provider<OAuth> oAuthProvider,
      Provider<AccountDashboard> accountDashboardProvider,
      Provider<ProfileApi> profileApiProvider, Provider<Gson> gsonProvider,
      Provider<TokenStorage> tokenStorageProvider) {
    return new OnetKonto_MembersInjector(oAuthProvider, accountDashboardProvider, profileApiProvider, gsonProvider, tokenStorageProvider);
  }

  @Override
  public void injectMembers(OnetKonto instance) {
    injectOAuth(instance, oAuthProvider.get());
    injectAccountDashboard(instance, accountDashboardProvider.get());
    injectProfileApi(instance, profileApiProvider.get());
    injectGson(instance, gsonProvider.get());
    injectTokenStorage(instance, tokenStorageProvider.get());
  }

  public static void injectOAuth(OnetKonto instance, OAuth oAuth) {
    instance.oAuth = oAuth;
  }

  public static void injectAccountDashboard(OnetKonto instance,
      AccountDashboard accountDashboard) {
    instance.accountDashboard = accountDashboard;
  }

  public static void injectProfileApi(OnetKonto instance, ProfileApi profileApi) {
    instance.profileApi = profileApi;
  }

  public static void injectGson(OnetKonto instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectTokenStorage(OnetKonto instance, TokenStorage tokenStorage) {
    instance.tokenStorage = tokenStorage;
  }
}
