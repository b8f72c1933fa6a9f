/*
 * Produces PaidContentListItemDecorator instances. get builds one through the no-argument
 * constructor, then fills its paidContentVerifier field from the stored provider through the
 * members injector.
 */
package pl.lordator.android.lib.apptemplate.paywall.composer;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PaidContentListItemDecorator_Factory implements Factory {
  private final Provider paidContentVerifierProvider;

  private PaidContentListItemDecorator_Factory(
      Provider paidContentVerifierProvider) {
    this.paidContentVerifierProvider = paidContentVerifierProvider;
  }

  @Override
  public PaidContentListItemDecorator get() {
    // Construction must come before injection, because the field is set on the built instance. A
    // caller that uses newInstance alone gets a decorator whose verifier is still null.
    PaidContentListItemDecorator instance = newInstance();
    PaidContentListItemDecorator_MembersInjector.injectPaidContentVerifier(instance, (PaidContentVerifier) paidContentVerifierProvider.get());
    return instance;
  }

  public static PaidContentListItemDecorator_Factory create(
      Provider paidContentVerifierProvider) {
    return new PaidContentListItemDecorator_Factory(paidContentVerifierProvider);
  }

  public static PaidContentListItemDecorator newInstance() {
    return new PaidContentListItemDecorator();
  }
}
