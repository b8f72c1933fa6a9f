/*
 * Wraps a string and one of three static matchers as a java.util.function.Predicate, so that
 * string can be compared against stream elements. The kind selects both the matcher and the
 * element type it expects.
 */
package pl.lordator.android.lib.apptemplate.paywall.composer;

import java.util.function.Predicate;

import pl.lordator.android.lib.apptemplate.model.DetailModel;
import pl.lordator.android.lib.apptemplate.view.activity.detail.DetailActivity;
import pl.lordator.android.lib.apptemplate.view.adapter.DetailFragmentStatePagerAdapter;

import author.Author;

import story.Flag;

public final /* synthetic */ class FlagMatchPredicate implements Predicate {
    public final /* synthetic */ int kind;
    public final /* synthetic */ String value;

    public /* synthetic */ FlagMatchPredicate(String str, int i) {
        this.kind = i;
        this.value = str;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        // Kind 0 tests a Flag with PremiumTagChecker.matchesFlagCode, which compares the flag's
        // code with value using equals. Kind 1 tests an Author, and any other kind a DetailModel.
        // An element of the wrong type throws ClassCastException.
        switch (this.kind) {
            case 0:
                return PremiumTagChecker.matchesFlagCode(this.value, (Flag) obj);
            case 1:
                return DetailActivity.storyIdMatches(this.value, (Author) obj);
            default:
                return DetailFragmentStatePagerAdapter.matchesArticleId(this.value, (DetailModel) obj);
        }
    }
}
