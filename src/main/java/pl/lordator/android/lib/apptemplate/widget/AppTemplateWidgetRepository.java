/*
 * Adapts the app's configuration, sneak-peek and magazine interactors to the widget repository.
 * getCategories turns config categories into widget categories. getNews looks a category up by
 * codename, loads its items according to the category type and maps each item to widget news
 * tagged with that codename. Config loading is subscribed on the injected thread executor.
 * Failures leave as a WidgetException carrying a localized message, and the category-removed case
 * stays distinct from the generic one.
 */
package pl.lordator.android.lib.apptemplate.widget;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import java.util.List;

import pl.lordator.android.lib.apptemplate.R;
import pl.lordator.android.lib.domain.onet.interactor.GetConfig;
import pl.lordator.android.lib.domain.onet.interactor.GetMagazine;
import pl.lordator.android.lib.domain.onet.interactor.GetSneakPeekList;
import pl.lordator.android.lib.domain.onet.model.Category;
import pl.lordator.android.lib.domain.onet.model.Magazine;
import pl.lordator.android.lib.domain.onet.model.SneakPeekList;
import pl.lordator.android.lib.domain.onet.model.sneakpeek.SneakPeek;
import pl.lordator.android.lib.toolkit.domain.executor.ThreadExecutor;
import pl.lordator.android.lib.toolkit.domain.interactor.Unchecked;
import pl.lordator.android.lib.toolkit.domain.provider.ImageUrlProvider;
import pl.lordator.android.lib.widget.data.WidgetException;
import pl.lordator.android.lib.widget.domain.model.WidgetCategory;
import pl.lordator.android.lib.widget.domain.model.WidgetNews;
import pl.lordator.android.lib.widget.domain.repository.WidgetRepository;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class AppTemplateWidgetRepository implements WidgetRepository {

  @NonNull private final GetConfig getConfig;
  @NonNull private final Context context;
  @NonNull private final GetSneakPeekList getSneakPeekList;
  @NonNull private final GetMagazine getMagazine;
  @NonNull private final ImageUrlProvider imageUrlProvider;
  @NonNull private final ThreadExecutor threadExecutor;
  @NonNull private final WidgetMapper mapper;

  public AppTemplateWidgetRepository(@NonNull GetConfig getConfig,
                                     @NonNull GetSneakPeekList getSneakPeekList,
                                     @NonNull GetMagazine getMagazine,
                                     @NonNull ImageUrlProvider imageUrlProvider,
                                     @NonNull ThreadExecutor threadExecutor,
                                     @NonNull WidgetMapper mapper,
                                     @NonNull Context context) {

    this.getConfig = getConfig;
    this.getSneakPeekList = getSneakPeekList;
    this.getMagazine = getMagazine;
    this.imageUrlProvider = imageUrlProvider;
    this.threadExecutor = threadExecutor;
    this.mapper = mapper;
    this.context = context;
  }

  @Override
  public Observable<List<WidgetCategory>> getCategories(boolean forceRefresh) {

    // Walks the whole category tree from config, drops types 5 and 8, maps the rest and gathers
    // them into one list. Any error along the way, including one thrown by the mapper, is replaced
    // by the generic WidgetException.
    return getConfig.bareObservable(new GetConfig.Request(0, forceRefresh))
        .subscribeOn(Schedulers.from(threadExecutor))
        .flatMapIterable(config -> config.getCategoryTree().getCategories())
        .filter(category -> category.getType() != 5 && category.getType() != 8)
        .map(mapper::toCategory)
        .toList()
        .onErrorResumeNext(this::categoriesError);
  }

  /**
   * The raw Observable return type lets this serve as the resume function for the typed chain. The
   * third WidgetException argument is false here and in every other wrap in this class.
   */
  private Observable categoriesError(Throwable throwable) {
    return Observable.error(new WidgetException(
        throwable,
        context.getString(R.string.apptemplate_widget_error_generic_message),
        false
    ));
  }

  @Override
  public Observable<List<WidgetNews>> getNews(String categoryCodename, boolean forceRefresh) {

    // A WidgetException from findCategory (category removed) passes through newsError unchanged,
    // so the caller sees that specific message rather than the generic one.
    return findCategory(categoryCodename)
        .flatMap(category -> fetchNewsByCategory(category, forceRefresh))
        .onErrorResumeNext(this::newsError);
  }

  @NonNull
  private Observable<Category> findCategory(String categoryCodename) {
    // Always reads config without forcing a refresh, whatever the caller passed, so the refresh
    // flag only reaches the news fetch. Only the first category with a matching codename is used.
    // If none matches, the stream errors instead of completing empty.
    return getConfig.bareObservable(new GetConfig.Request(0, false))
        .subscribeOn(Schedulers.from(threadExecutor))
        .flatMapIterable(config -> config.getCategoryTree().getCategories())
        .filter(category -> categoryCodename.equals(category.getCodename()))
        .take(1)
        .switchIfEmpty(Observable.error(new WidgetException(
            context.getString(R.string.apptemplate_widget_error_category_removed),
            false
        )));
  }

  private Observable<List<WidgetNews>> fetchNewsByCategory(Category c, boolean forceRefresh) {
    return fetchSneakPeeksByCategory(c, forceRefresh)
        .flatMap(newsListOf())
        .onErrorResumeNext(this::newsError);
  }

  /**
   * Rewraps only foreign errors, so applying it twice (here and in getNews) never nests one
   * WidgetException inside another.
   */
  private Observable newsError(Throwable throwable) {
    return throwable instanceof WidgetException
        ? Observable.error(throwable)
        : Observable.error(new WidgetException(
        throwable,
        context.getString(R.string.apptemplate_widget_error_generic_message),
        false
    ));
  }

  private Observable<Pair<List<SneakPeek>, String>> fetchSneakPeeksByCategory(
      Category category, boolean forceRefresh) {
    Observable<List<SneakPeek>> sneakPeeks;
    // Only types 4 and 6 load anything. Any other type leaves the stream empty, so getNews then
    // completes without emitting a list.
    switch (category.getType()) {
      case 4:
        sneakPeeks = Unchecked.cast(SneakPeekList.class,
            getSneakPeekList.bareObservable(category.getQuery(), forceRefresh))
            .map(SneakPeekList::getItems);
        break;
      // Each magazine category contributes its entries through categoryEntries, and toList merges
      // them into one list in order of arrival.
      case 6:
        sneakPeeks = Unchecked.cast(Magazine.class,
            getMagazine.bareObservable(category.getQuery(), forceRefresh))
            .flatMapIterable(Magazine::getCategories)
            .flatMap(AppTemplateWidgetRepository::categoryEntries)
            .toList();
        break;
      default:
        sneakPeeks = Observable.empty();
    }
    // The codename travels with the entries so each mapped news item can be tagged with the
    // category it came from.
    return sneakPeeks.map(entries -> Pair.create(entries, category.getCodename()));
  }

  // Live home page categories contribute only their first entry; failures yield no entries.
  private static Observable<SneakPeek> categoryEntries(Category category) {
    category.getType();
    // For example, a live category with three entries yields one and a non-live one yields all
    // three. A null entry list yields nothing.
    return Observable.just(category.getEntries())
        .filter(entries -> entries != null)
        .flatMap(entries -> Observable.from(entries).take(category.isHpLive() ? 1 : entries.size()))
        .onErrorResumeNext(throwable -> Observable.empty());
  }

  private Func1<Pair<List<SneakPeek>, String>, Observable<List<WidgetNews>>> newsListOf() {
    // Maps every sneak peek in the pair's list to a WidgetNews carrying the same codename and
    // collects them. An empty list still emits one empty list.
    return idPair -> Observable.from(idPair.first)
        .map(sneakPeek -> buildWidgetNews(idPair, sneakPeek))
        .toList();
  }

  private WidgetNews buildWidgetNews(Pair<List<SneakPeek>, String> idPair, SneakPeek sneakPeek) {
    return mapper.toNews(imageUrlProvider, sneakPeek, idPair.second);
  }
}
