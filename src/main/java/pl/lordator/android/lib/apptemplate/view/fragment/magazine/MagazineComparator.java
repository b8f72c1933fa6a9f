/*
 * Static helpers that compare lists of sneak-peek models by id, position by position. Two models
 * match when their getId values are equal under Objects.equals, and two null ids also match.
 * areModelsTheSameAt checks one index, and areModelsTheSame applies it to whole lists after null
 * and size checks.
 */
package pl.lordator.android.lib.apptemplate.view.fragment.magazine;

import java.util.List;
import java.util.Objects;

import pl.lordator.android.lib.sneak.peek.list.presentation.model.base.BaseSneakPeekModel;

import com.annimon.stream.Stream;

final class MagazineComparator {

    private MagazineComparator() {
    }

    /**
     * The position must exist in both lists, or get throws IndexOutOfBoundsException.
     */
    public static Boolean areModelsTheSameAt(
            List<BaseSneakPeekModel> oldList,
            List<BaseSneakPeekModel> newList,
            Integer position
    ) {
        return areSneakPeaksTheSame(oldList.get(position), newList.get(position));
    }

    public static Boolean areModelsTheSame(List<BaseSneakPeekModel> firstList, List<BaseSneakPeekModel> secondList) {
        if (firstList == null && secondList == null) {
            return Boolean.TRUE;
        }

        if (firstList == null) {
            return Boolean.FALSE;
        }

        if (secondList == null) {
            return Boolean.FALSE;
        }

        // Ending early on a size mismatch keeps every index below within both lists. For example,
        // ids [1,2] and [1,3] make index 1 yield FALSE, which passes the negate filter and is
        // returned; ids [1,2] and [1,2] leave the stream empty, so orElse gives TRUE.
        if (firstList.size() != secondList.size()) {
            return Boolean.FALSE;
        }

        // Finds the first position whose models differ; if none does, the lists are the same.
        return Stream.range(0, firstList.size())
                .map(index -> areModelsTheSameAt(firstList, secondList, index))
                .filter(MagazineComparator::negate)
                .findFirst()
                .orElse(Boolean.TRUE);
    }

    private static Boolean areSneakPeaksTheSame(BaseSneakPeekModel oldSneakPeek, BaseSneakPeekModel newSneakPeek) {
        return objectEquals(oldSneakPeek.getId(), newSneakPeek.getId());
    }

    public static boolean objectEquals(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /**
     * Used as the stream filter, so only FALSE comparison results pass through.
     */
    public static boolean negate(Boolean boolVal) {
        return !boolVal;
    }
}
