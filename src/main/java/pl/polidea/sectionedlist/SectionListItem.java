/*
 * Holds one list entry: a payload object plus its section label, time and name, and whether it can
 * be selected. Its text form is the payload's toString.
 */
package pl.polidea.sectionedlist;

/**
 * Class for implementing sections in the list view
 */
public class SectionListItem {
	
    public Object item;
    public boolean isEnabled;
    public String section;
    public String sectionTime;
    public String sectionName;

    /**
     * The parameter order puts sectionTime before section, unlike the field order.
     */
    public SectionListItem(Object item, String sectionTime, String section, String sectionName, boolean isEnabled) {
        this.item = item;
        this.section = section;
        this.sectionTime = sectionTime;
        this.isEnabled = isEnabled;
        this.sectionName = sectionName;
    }

    @Override
    public String toString() {
        // item must be non-null, or this throws.
        return item.toString();
    }
    
    public String getTimeStamp() {
    	return sectionTime;
    }
    
    public boolean isEnabled() {
    	return isEnabled;
    }
    
    public String getSectionName() {
    	return sectionName;
    }    
}
