/*
 * Builds the ad keyword list for an article. The list holds exactly the injected "adsKeyword"
 * string, whatever the story.
 */
package pl.lordator.android.lib.article.mapper;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import app.article.Story;

public class DfpKeywordsDataMapper {

    @NonNull
    private final String defaultDfpKeyword;

    @Inject
    public DfpKeywordsDataMapper(@NonNull @Named("adsKeyword") String defaultDfpKeyword) {
        this.defaultDfpKeyword = defaultDfpKeyword;
    }

    public List<String> map(@NonNull Story story) {
        // A new mutable list is made per call, so a caller may add keywords without touching other
        // results.
        List<String> keywords = new ArrayList<>();
        keywords.add(defaultDfpKeyword);
        return keywords;
    }

}
