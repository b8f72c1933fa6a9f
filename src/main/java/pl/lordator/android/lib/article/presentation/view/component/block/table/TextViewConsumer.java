/*
 * Sets a TextView's text from a value passed as an Object. When mode is 0 it trims the value
 * through TableView; for any other mode it sets the value unchanged.
 */
package pl.lordator.android.lib.article.presentation.view.component.block.table;

import android.widget.TextView;

import function.Consumer2;

public final class TextViewConsumer
    implements Consumer2 {

    public final int mode;
    public final TextView view;

    public TextViewConsumer(TextView textview, int i)
    {
        mode = i;
        view = textview;
    }

    @Override
    public final void accept(Object obj)
    {
        switch (mode) {
            case 0:
                TableView.setTrimmedText(view, (String)obj);
                return;
            default:
                view.setText((String)obj);
        }
    }
}
