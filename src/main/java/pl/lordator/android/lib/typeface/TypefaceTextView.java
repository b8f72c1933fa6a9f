package pl.lordator.android.lib.typeface;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatTextView;

import pl.lordator.android.lib.typeface.cache.CustomTypefaceCache;

/**
 * TextView with a font from the app's assets: the attribute typeface names the asset path, and
 * typeface_alternative the one used when that font can't be loaded.
 */
public class TypefaceTextView extends AppCompatTextView {

    public TypefaceTextView(@NonNull Context context) {
        this(context, null);
    }

    public TypefaceTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public TypefaceTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTypeface(context, attrs, defStyleAttr);
    }

    private void initTypeface(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FontText, defStyleAttr, 0);
        String path = typedArray.getString(R.styleable.FontText_typeface);
        String alternativePath = typedArray.getString(R.styleable.FontText_typeface_alternative);
        typedArray.recycle();

        Typeface typeface = loadTypeface(path);
        if (typeface == null) {
            typeface = loadTypeface(alternativePath);
        }
        if (typeface != null) {
            setTypeface(typeface);
        }
    }

    /**
     * The font whose asset path is the given string; null when it can't be loaded.
     */
    @Nullable
    public Typeface getTypeface(@StringRes int pathRes) {
        return loadTypeface(getContext().getString(pathRes));
    }

    @Nullable
    private Typeface loadTypeface(@Nullable String path) {
        return TextUtils.isEmpty(path) ? null : CustomTypefaceCache.getFromAssets(getContext(), path);
    }
}
