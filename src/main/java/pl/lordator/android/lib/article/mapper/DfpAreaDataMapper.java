/*
 * Supplies the ad area for an article as the single "adsArea" string injected at construction, so
 * every story maps to the same value.
 */
package pl.lordator.android.lib.article.mapper;

import androidx.annotation.NonNull;

import javax.inject.Inject;
import javax.inject.Named;

import app.article.Story;

public class DfpAreaDataMapper {

    @NonNull
    private final String defaultDfpArea;

    @Inject
    public DfpAreaDataMapper(@NonNull @Named("adsArea") String defaultDfpArea) {
        this.defaultDfpArea = defaultDfpArea;
    }

    public String map(@NonNull Story story) {
        return defaultDfpArea;
    }
}
