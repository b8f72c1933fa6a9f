package pl.lordator.android.lib.apptemplate.view.activity.main;

import java.util.regex.Pattern;

/**
 * Checks a colour string before Color.parseColor reads it: '#' and 6 (RRGGBB) or 8 (AARRGGBB)
 * hex digits.
 */
final class HexValidator {

    private static final Pattern HEX_COLOR = Pattern.compile("^#([0-9a-fA-F]{6}|[0-9a-fA-F]{8})$");

    private HexValidator() {
    }

    static boolean validate(String color) {
        return HEX_COLOR.matcher(color).matches();
    }
}
