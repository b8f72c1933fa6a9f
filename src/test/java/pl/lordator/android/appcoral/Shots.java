/*
 * Renders a view to a PNG file and dumps a view hierarchy as indented text, for looking at a
 * screen of the started app. png draws whatever layout the view has at that moment. tree walks the
 * hierarchy depth-first and uses idName to print each id by its resource name.
 */
package pl.lordator.android.appcoral;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.IOException;

/** The start's pictures of a screen: the drawn view as a PNG, and its view tree as text. */
final class Shots {
    private Shots() {
    }

    static void png(View view, String file) throws IOException {
        // Both sides are raised to at least 1, since Bitmap.createBitmap throws on a zero width or
        // height; a view not laid out yet still gives a 1x1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** One line a view: class, id, size and place on screen, visibility, and a text view's text. */
    static String tree(View view) {
        StringBuilder out = new StringBuilder();
        tree(view, "", out);
        return out.toString();
    }

    /**
     * The view's own line comes before its children's lines, and each level of nesting adds two
     * spaces, e.g. a line such as "  android.widget.TextView #title 320x48@0,96 \"Hello\"".
     */
    private static void tree(View view, String indent, StringBuilder out) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        out.append(indent).append(view.getClass().getName());
        if (view.getId() != View.NO_ID) {
            out.append(" #").append(idName(view));
        }
        out.append(' ').append(view.getWidth()).append('x').append(view.getHeight())
                .append('@').append(at[0]).append(',').append(at[1]);
        if (view.getVisibility() != View.VISIBLE) {
            out.append(view.getVisibility() == View.GONE ? " gone" : " invisible");
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Newlines are written as \n so a multi-line text stays on its view's one line.
            out.append(" \"").append(((TextView) view).getText().toString().replace("\n", "\\n")).append('"');
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                tree(group.getChildAt(i), indent + "  ", out);
            }
        }
    }

    /**
     * Ids with no resource entry, such as ones from View.generateViewId, raise NotFoundException
     * and are printed in hex instead, e.g. 0x1 for id 1.
     */
    private static String idName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            return "0x" + Integer.toHexString(view.getId());
        }
    }
}
