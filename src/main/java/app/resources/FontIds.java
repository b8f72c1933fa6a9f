/*
 * Holds three font ids as mutable static ints in a class that outside code cannot instantiate.
 */
package app.resources;

public final class FontIds {

    public static int roboto_medium = 2131296259;
    public static int roboto_bold = 2131296258;
    public static int roboto_regular = 2131296261;

    private FontIds() {}
}
