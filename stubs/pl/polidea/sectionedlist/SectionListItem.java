// Stand-in for SectionListItem of Polidea's sectioned-list widget, which no registry serves: one
// row of a list grouped into sections, in the form the old app's menu builds it.
package pl.polidea.sectionedlist;

public class SectionListItem {

    public Object item;
    public String section;
    public boolean isEnabled;
    private final String timeStamp;

    public SectionListItem(Object item, String timeStamp, String section, String name, boolean isEnabled) {
        this.item = item;
        this.timeStamp = timeStamp;
        this.section = section;
        this.isEnabled = isEnabled;
    }

    public String getTimeStamp() {
        return timeStamp;
    }
}
