package pl.lordator.android.lib.apptemplate.paywall.composer;

import androidx.annotation.NonNull;

import javax.inject.Inject;

import app.section.SectionItem;

import pl.lordator.android.lib.sneak.peek.list.presentation.model.SneakPeekList;

public class PaidContentListItemDecorator {

    @Inject
    PaidContentVerifier paidContentVerifier;

    @Inject
    public PaidContentListItemDecorator() {
    }


    /**
     * Returns the given item unchanged; no decoration is applied.
     * @param sectionItem not null {@link SectionItem} instance
     * @return the same {@link SectionItem}
     */
    @NonNull
    public SectionItem decorateItem(@NonNull final SectionItem sectionItem) {
        return sectionItem;
    }

    /**
     * Returns the same list object it was given, after passing each item to decorateItem in list
     * order. A null list throws at getItems().
     */
    @NonNull
    public SneakPeekList decorateList(final SneakPeekList list) {

        for (SectionItem item : list.getItems()) {
            decorateItem(item);
        }
        return list;
    }
}
