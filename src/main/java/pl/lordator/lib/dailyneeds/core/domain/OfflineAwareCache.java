/*
 * Serves typed data through a cache of timestamped JSON records, preferring fresh data and falling
 * back on an older copy when the source fails. get reads the stored record, using an empty
 * TimeStampedData when nothing is stored. It then either decodes that record or subscribes to the
 * source, and valid source data is saved with the current time before it is passed on.
 * getWithoutValidity decodes whatever is stored, whatever its age.
 */
package pl.lordator.lib.dailyneeds.core.domain;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Objects;

import lombok.ToString;

import pl.lordator.lib.dailyneeds.core.cache.DailyNeedsCacheHelper;
import pl.lordator.lib.dailyneeds.core.cache.DataConverter;

import rx.Observable;

public class OfflineAwareCache<T extends OfflineAwareCache.DataWithValidationInfo> {

    public interface CurrentTime {
        long now();
    }

    @FunctionalInterface
    public interface CachePredicate<T> {
        /**
         * In this class the predicate receives a record's save time, and true means the record is
         * too old for that mode.
         */
        boolean test(T data, @DataReadingMode int loadingMode);
    }

    public interface DataWithValidationInfo {
        boolean isValid();
    }

    @IntDef({
            DataReadingMode.ONLINE,
            DataReadingMode.OFFLINE
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface DataReadingMode {
        int ONLINE = 0;
        int OFFLINE = 1;
    }

    @ToString
    public static class TimeStampedData {
        long saveTime;
        /**
         * Holds the converter's JSON; null marks a record with nothing stored, such as one from
         * the empty constructor.
         */
        String data;

        public TimeStampedData(long saveTime, String data) {
            this.saveTime = saveTime;
            this.data = data;
        }

        public TimeStampedData() {
        }
    }

    private final DailyNeedsCacheHelper<TimeStampedData> cacheHelper;
    private final CurrentTime currentTime;
    private final DataConverter<T> converter;
    private CachePredicate<Long> dataValidityPredicate;

    public OfflineAwareCache(
            DailyNeedsCacheHelper<TimeStampedData> cacheHelper,
            CurrentTime currentTime,
            DataConverter<T> converter,
            CachePredicate<Long> dataValidityPredicate
    ) {
        this.cacheHelper = cacheHelper;
        this.currentTime = currentTime;
        this.converter = converter;
        this.dataValidityPredicate = dataValidityPredicate;
    }

    @SuppressWarnings("unchecked")
    public Observable<T> get(String key, Observable<T> source) {
        Objects.toString(source);
        return cacheHelper.get(key)
                .share()
                .defaultIfEmpty(new TimeStampedData())
                .flatMap(timeStampedData -> readWithFallback(source, key, timeStampedData));
    }

    public Observable<T> getWithoutValidity(@NonNull String key) {
        return cacheHelper.get(key)
                .share()
                .defaultIfEmpty(new TimeStampedData())
                .flatMap(timeStampedData -> readWithoutValidity(key, timeStampedData));
    }

    public Observable<T> save(String key, T data) {
        Objects.toString(data);
        return cacheHelper.save(key, new TimeStampedData(currentTime.now(), converter.toJson(data)))
                .map(unit -> data);
    }

    @SuppressWarnings("unchecked")
    private Observable<T> readWithFallback(Observable<T> source, String key, TimeStampedData timeStampedData) {
        // The source is read when nothing is stored or the record is stale by the online limit;
        // otherwise the stored copy is decoded and the source is never subscribed. With a
        // 30-minute online limit, a record saved 10 minutes ago is returned as stored, while one
        // saved an hour ago triggers the source.
        return timeStampedData.data == null || dataValidityPredicate.test(timeStampedData.saveTime, DataReadingMode.ONLINE) ?
                source
                        .flatMap(data -> saveIfValid(key, data))
                        .onErrorResumeNext(error -> fallbackOnError(timeStampedData, error)) :
                Observable.just(converter.fromJson(timeStampedData.data));
    }

    private Observable<T> readWithoutValidity(String key, TimeStampedData timeStampedData) {
        if (timeStampedData.data == null) {
            return Observable.empty();
        } else {
            return Observable.just(converter.fromJson(timeStampedData.data));
        }
    }

    private Observable<T> saveIfValid(String key, T data) {
        // Invalid data still reaches the caller but is not persisted, so the previous record stays
        // in place.
        return data.isValid() ? save(key, data) : Observable.just(data);
    }

    private Observable<T> fallbackOnError(TimeStampedData timeStampedData, Throwable error) {
        // After a source error, the stored copy is used only if it passes the looser offline
        // check. Under a six-hour offline limit, a record saved two hours ago is served. With no
        // stored data, the original error is passed on.
        if (timeStampedData.data == null || dataValidityPredicate.test(timeStampedData.saveTime, DataReadingMode.OFFLINE)) {
            return Observable.error(error);
        } else {
            return Observable.just(converter.fromJson(timeStampedData.data));
        }
    }
}
