package pl.lordator.android.lib.apptemplate.model;

/**
 * Item ids of the navigation drawer's entries that its presenter builds itself. MORE_APPS is the
 * last entry of the promoted applications group; it is apart from the drawer's other fixed item
 * ids (44, 54, 57 to 63) and from the unset id (-1) of the configured links.
 */
public final class DrawerSubGroup {

    public static final int MORE_APPS = 55;

    private DrawerSubGroup() {
    }
}
