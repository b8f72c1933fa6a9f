/*
 * Holds two tests in one Predicate. Action 0 passes the String target and a Topic to
 * TagsView.TagMatcher.matchesTagName, and every other action passes a ClassMappingFunction target
 * and the object to ViewDelegateProvider.matchesDelegate.
 */
package pl.lordator.android.lib.article.presentation.view.component.block;

import java.util.function.Predicate;

import app.article.Topic;

public final class BlockViewPredicate implements Predicate {

    public final int action;
    public final Object target;

    public BlockViewPredicate(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final boolean test(Object object) {
        switch (this.action) {
            case 0: {
                return TagsView.TagMatcher.matchesTagName((String)target, (Topic)object);
            }
        }
        return ViewDelegateProvider.matchesDelegate((ClassMappingFunction)target, object);
    }
}
