/*
 * Holds a flag and an untyped object and serves one of two roles. As a mapping function, apply
 * casts the object to NewsSection and the argument to CategoryDefinition for
 * FragmentFactory.mapSubcategoryEntry; as an emitter source, subscribe casts the object to
 * TermsAndPricesFetcher for emitTermsAndPrices.
 */
package pl.lordator.android.lib.apptemplate.view.activity.main;

import pl.lordator.android.lib.paywall.fetch.TermsAndPricesFetcher;

import app.category.CategoryDefinition;
import app.config.NewsSection;

import reactive.DismissClickListener;
import reactive.Emitter;

import functional.ExtraTitle2;

public final class TermsAndPricesLoader
  implements ExtraTitle2,
DismissClickListener {
  public final boolean switching;
  public final Object collection;

  public TermsAndPricesLoader(boolean switching, Object collection) {
    this.collection = collection;
    this.switching = switching;
  }

  @Override
  public Object apply(Object value) {
    // Each method casts collection to a different type and throws ClassCastException on a
    // mismatch, so one instance suits only one role.
    Object source = this.collection;
    boolean flag = this.switching;
    CategoryDefinition categoryDefinition = (CategoryDefinition)value;
    NewsSection newsSection = (NewsSection)source;
    return FragmentFactory.mapSubcategoryEntry(flag, newsSection, categoryDefinition);
  }

  @Override
  public void subscribe(Emitter emitter) {
    TermsAndPricesFetcher termsAndPricesFetcher = (TermsAndPricesFetcher)this.collection;
    TermsAndPricesFetcher.emitTermsAndPrices(this.switching, termsAndPricesFetcher, emitter);
  }
}
