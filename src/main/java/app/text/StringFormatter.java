package app.text;

/** utility for string formatting */
public class StringFormatter {

    /** returns the format string unchanged, as there are no arguments to insert */
    public static String getString(String formatString) {
        return formatString;
    }
    public static String getString(String formatString, Object arg1) {
        return getString(formatString, new Object[] {arg1});
    }
    public static String getString(String formatString, Object arg1, Object arg2) {
        return getString(formatString, new Object[] {arg1, arg2});
    }

    /**
     * replaces every possible substring "{i}" by value of i-th argument in args (0-based)
     * Strings are replaced as they are while other objects are replaced by their toString()
     * invocation, null arguments by "&lt;null&gt;". Any "{i}" for i too large is replaced by
     * "&lt;missing argument&gt;". If you have to use the substring "{d}" where d is a digit for some
     * other reason, replace the beginning '{' by "\{" so to prevent the substring replacing.
     */
    public static String getString(String formatString, Object[] args) {
        return format(formatString, args);
    }

    /**
     * Placeholders are exactly '{', one decimal digit, '}', so only arguments 0 to 9 can be
     * reached and "{10}" stays literal. For example, format("a{0}b{1}{2}", {"x", null}) gives
     * "axb<null><missing argument>". Neither parameter may be null.
     */
    public static String format(String formatString, Object[] args) {
        final int len = formatString.length();
        // Sizing hint of 20 chars per argument; a 30-char format with 2 args reserves 70.
        final int initialCapacity = len + args.length * 20;
        final StringBuilder builder = new StringBuilder(initialCapacity);
        final int maxArgs = args.length;
        // Each argument's toString() runs exactly once here, even if it is never referenced or is
        // referenced several times.
        String[] convertedArgs = new String[maxArgs];
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            convertedArgs[i] = (arg == null) ? "<null>" : arg.toString();
        }

        // position up to which the format string has been copied to the output
        int cursor = 0;
        int occurence;
        while ((occurence = formatString.indexOf('{', cursor)) >= 0) {
            // A backslash right before '{' always escapes it, so the output can never have a
            // backslash directly in front of a filled placeholder.
            if (occurence == 0 || formatString.charAt(occurence - 1) != '\\') {
                // normal formatting instruction, ending with '}', argIndex must be a one-digit number
                if (occurence > (len - 3)) {
                    // impossible to find "{n}" if occurence is too far to right
                    builder.append(formatString.substring(cursor, len));
                    // A '{' within the last two characters cannot start "{n}", e.g. length 10 with
                    // '{' at index 8. Setting cursor to len makes indexOf return -1 and ends the
                    // loop.
                    cursor = len;
                    continue;
                }
                // Character.digit yields -1 for a non-digit and 0..9 otherwise, so the byte cast
                // loses nothing.
                int argIndex = (byte) Character.digit(formatString.charAt(occurence + 1), 10);
                if (argIndex >= 0 && formatString.charAt(occurence + 2) == '}') {
                    builder.append(formatString.substring(cursor, occurence));
                    if (argIndex < maxArgs) {
                        builder.append(convertedArgs[argIndex]);
                    } else {
                        builder.append("<missing argument>");
                    }
                    cursor = occurence + 3;
                } else {
                    // Not a placeholder: copy up to and including the '{' and resume after it, so
                    // the same brace is not found again.
                    builder.append(formatString.substring(cursor, occurence + 1));
                    cursor = occurence + 1;
                }
            } else {
                // escaped instruction with leading \ => copy to output (only the '{' without the leading '\')
                if (occurence != 1) {
                    // Copies the text before the backslash and drops the backslash itself.
                    builder.append(formatString.substring(cursor, occurence - 1));
                }
                builder.append('{');
                cursor = occurence + 1;
            }
        }
        // Copies any text after the last brace handled.
        if (cursor < formatString.length()) {
            builder.append(formatString.substring(cursor, formatString.length()));
        }
        return builder.toString();
    }

}
