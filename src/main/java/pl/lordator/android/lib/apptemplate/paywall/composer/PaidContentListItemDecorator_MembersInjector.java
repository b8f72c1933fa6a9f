/*
 * Sets the paidContentVerifier field of an already built PaidContentListItemDecorator. The value
 * comes either from a stored provider through injectMembers, or is passed directly to the static
 * injectPaidContentVerifier, which the factory also calls.
 */
package pl.lordator.android.lib.apptemplate.paywall.composer;

import dagger.MembersInjector;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PaidContentListItemDecorator_MembersInjector implements MembersInjector<PaidContentListItemDecorator> {
  private final Provider paidContentVerifierProvider;

  private PaidContentListItemDecorator_MembersInjector(
      Provider paidContentVerifierProvider) {
    this.paidContentVerifierProvider = paidContentVerifierProvider;
  }

  public static MembersInjector<PaidContentListItemDecorator> create(
      Provider paidContentVerifierProvider) {
    return new PaidContentListItemDecorator_MembersInjector(paidContentVerifierProvider);
  }

  @Override
  public void injectMembers(PaidContentListItemDecorator instance) {
    // Fetches a value from the provider on each call, so injecting the same instance twice can
    // replace its verifier.
    injectPaidContentVerifier(instance, (PaidContentVerifier) paidContentVerifierProvider.get());
  }

  public static void injectPaidContentVerifier(PaidContentListItemDecorator instance,
      PaidContentVerifier paidContentVerifier) {
    // Writes the package-visible field directly, which works because this injector sits in the
    // same package as the decorator.
    instance.paidContentVerifier = paidContentVerifier;
  }
}
