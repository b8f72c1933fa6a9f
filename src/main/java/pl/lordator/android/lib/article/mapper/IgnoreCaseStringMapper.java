/*
 * Uses one string in two ways. test() compares a candidate with it, ignoring case, and transform()
 * passes it with a Header.VideoHeader to TextToSpeechDataMapper.mapVideoHeaderText.
 */
package pl.lordator.android.lib.article.mapper;

import article.Header;

import function.ItemPredicate;
import function.Transformer;

public final class IgnoreCaseStringMapper implements Transformer, ItemPredicate {
    public final String text;

    public IgnoreCaseStringMapper(String str) {
        this.text = str;
    }

    @Override
    public Object transform(Object obj) {
        return TextToSpeechDataMapper.mapVideoHeaderText(this.text, (Header.VideoHeader) obj);
    }

    @Override
    public boolean test(Object obj) {
        // A null candidate yields false, but a null text throws NullPointerException.
        return this.text.equalsIgnoreCase((String) obj);
    }
}
