/*
 * Pairs a category index with a position inside that category, and orders entries by category
 * first, then by position.
 */
package pl.lordator.android.lib.apptemplate;

import lombok.ToString;

@ToString()
public class ListInjectionEntry implements Comparable<ListInjectionEntry> {

    /**
     * Sorts in ascending order: (1,5) comes before (2,0) because the categories differ, and (1,5)
     * comes after (1,3). It compares instead of subtracting, so extreme ints cannot overflow, and
     * a null argument throws NullPointerException.
     */
    @Override
    public int compareTo(ListInjectionEntry o) {
        if(this.getCategoryIndex() == o.categoryIndex) {
            if(this.getCategoryPositionIndex() == o.getCategoryPositionIndex()) return 0;
            if(this.getCategoryPositionIndex() > o.getCategoryPositionIndex()) return 1;
            else return -1;
        } else if(this.getCategoryIndex() > o.getCategoryIndex()) return 1;
        else return -1;
    }

    private final int categoryIndex, categoryPositionIndex;

    public ListInjectionEntry(int categoryIndex, int categoryPositionIndex) {
        this.categoryIndex = categoryIndex;
        this.categoryPositionIndex = categoryPositionIndex;
    }


    public int getCategoryIndex() {
        return categoryIndex;
    }

    public int getCategoryPositionIndex() {
        return categoryPositionIndex;
    }
}
