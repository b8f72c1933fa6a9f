/*
 * Serves per-category news lists to the widget UI and keeps each category's latest result in
 * memory. currentNewsForCategory answers from the cache or fetches once. updateNewsForCategory
 * forces a fresh fetch, stores the result and then signals a content change. Every fetch zips the
 * category's news with its category record, turns any error into an empty Optional and stores that
 * too, so failures are cached. With no repository injected, each fetching method returns an empty
 * Observable and nothing is cached.
 */
package pl.lordator.android.lib.widget.data;

import android.content.Context;
import android.util.Pair;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import pl.lordator.android.lib.toolkit.basic.L;
import pl.lordator.android.lib.widget.domain.model.WidgetCategory;
import pl.lordator.android.lib.widget.domain.model.WidgetNews;
import pl.lordator.android.lib.widget.domain.model.WidgetNewsList;
import pl.lordator.android.lib.widget.domain.repository.WidgetRepository;
import pl.lordator.android.lib.widget.ui.appwidget.UiEvents;
import pl.lordator.android.lib.widget.util.Optional;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;

@Singleton
public class WidgetContentProvider {

  /**
   * May be null after injection; each use copies it to a local first and returns
   * Observable.empty() when it is null, so callers see completion with no item.
   */
  @Nullable
  @Inject
  WidgetRepository widgetRepository;

  /**
   * Used only to send the content-changed event after a forced update.
   */
  @Inject
  Context context;

  /**
   * Last result per category id, including an empty Optional left by a failed fetch. An empty
   * entry still counts as a hit, so only updateNewsForCategory refetches that category. Reads
   * and writes lock the map.
   */
  private final Map<String, Optional<WidgetNewsList>> newsCache = new HashMap<>();

  /**
   * Fields are filled in after construction by the generated factory, not here.
   */
  @Inject
  public WidgetContentProvider() {
  }

  /**
   * A cached empty Optional is returned as is, without retrying; only a cache miss fetches, with
   * fresh=false.
   */
  public Observable<Optional<WidgetNewsList>> currentNewsForCategory(String categoryId) {
    Optional<WidgetNewsList> cached;
    synchronized (newsCache) {
      cached = newsCache.get(categoryId);
    }
    if (cached != null) {
      return Observable.just(cached);
    } else {
      return fetchNewsList(categoryId, false);
    }
  }

  public Observable<List<WidgetCategory>> getCategories() {
    WidgetRepository repository = widgetRepository;
    if (repository == null) {
      return Observable.empty();
    }
    return repository.getCategories(false);
  }

  /**
   * Looks the id up in the non-fresh category list; if no category matches, first() signals
   * NoSuchElementException rather than completing empty.
   */
  public Observable<WidgetCategory> getCategory(String categoryId) {
    WidgetRepository repository = widgetRepository;
    if (repository == null) {
      return Observable.empty();
    }
    return repository.getCategories(false)
        .flatMapIterable(new Func1<List<WidgetCategory>, Iterable<WidgetCategory>>() {
          @Override
          public Iterable<WidgetCategory> call(List<WidgetCategory> categories) {
            return categories;
          }
        })
        .filter(new Func1<WidgetCategory, Boolean>() {
          @Override
          public Boolean call(WidgetCategory category) {
            return category.getId().equals(categoryId);
          }
        })
        .first();
  }

  /**
   * share() lets the internal subscription and the returned Observable use one upstream; the
   * internal subscribe starts the fetch at once, so caching and the content-changed event do not
   * wait for the caller.
   */
  public Observable<Unit> updateNewsForCategory(String categoryId) {
    Observable<Optional<WidgetNewsList>> result = fetchNewsList(categoryId, true).share();
    result.subscribe(new Action1<Optional<WidgetNewsList>>() {
      @Override
      public void call(Optional<WidgetNewsList> newsListOpt) {
        notifyContentChanged(categoryId, newsListOpt);
      }
    }, new Action1<Throwable>() {
      @Override
      public void call(Throwable throwable) {
        logError(throwable);
      }
    });

    // Each emitted list is replaced by Unit.UNIT, so the caller learns only that an update
    // happened.
    return result.map(new Func1<Optional<WidgetNewsList>, Unit>() {
      @Override
      public Unit call(Optional<WidgetNewsList> _unused) {
        return Unit.UNIT;
      }
    });
  }

  /**
   * fresh reaches getNews only; the category always comes from getCategories(false). A news error
   * or a missing category from first() becomes Optional.empty() through onErrorReturn.
   */
  private Observable<Optional<WidgetNewsList>> fetchNewsList(String categoryId, boolean fresh) {
    WidgetRepository repository = widgetRepository;
    if (repository == null) {
      return Observable.empty();
    }
    return Observable
        .zip(repository.getNews(categoryId, fresh), getCategory(categoryId),
            new Func2<List<WidgetNews>, WidgetCategory, Pair<List<WidgetNews>, WidgetCategory>>() {
              @Override
              public Pair<List<WidgetNews>, WidgetCategory> call(List<WidgetNews> news,
                  WidgetCategory category) {
                return new Pair<>(news, category);
              }
            })
        .map(new Func1<Pair<List<WidgetNews>, WidgetCategory>, WidgetNewsList>() {
          @Override
          public WidgetNewsList call(Pair<List<WidgetNews>, WidgetCategory> pair) {
            return buildNewsList(pair);
          }
        })
        .map(Optional::with)
        .onErrorReturn(new Func1<Throwable, Optional<WidgetNewsList>>() {
          @Override
          public Optional<WidgetNewsList> call(Throwable throwable) {
            return Optional.empty();
          }
        })
        .doOnNext(new Action1<Optional<WidgetNewsList>>() {
          @Override
          public void call(Optional<WidgetNewsList> newsList) {
            storeNews(categoryId, newsList);
          }
        });
  }

  private static WidgetNewsList buildNewsList(Pair<List<WidgetNews>, WidgetCategory> pair) {
    return WidgetNewsList.builder()
        .news(pair.first)
        .category(pair.second)
        .build();
  }

  private static void logError(Throwable throwable) {
    L.e("Impossibru", throwable);
  }

  private void storeNews(String categoryId, Optional<WidgetNewsList> news) {
    synchronized (newsCache) {
      newsCache.put(categoryId, news);
    }
  }

  /**
   * The news list is ignored; only the category id goes with the event.
   */
  private void notifyContentChanged(String categoryId, Optional<WidgetNewsList> _unused) {
    UiEvents.sendOnContentChanged(context, categoryId);
  }


}
