/*
 * Re-invokes one of two icon button composables with the full set of captured parameters, adding
 * the Composer and the Integer passed to invoke. Both branches forward the same fields in the same
 * order, so kind alone decides which composable runs.
 */
package com.evrolio.audioplayer.internal.ui.common;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Recomposition lambda for the icon buttons; kind selects which one.
public final class ModifierComposable implements Function2 {
    public final Modifier modifier;
    public final ImageVector imageVector;
    public final Function0 onClick;
    public final int iconSize;
    /**
     * Colors are held as raw long values and passed through unchanged.
     */
    public final long tint;
    public final boolean enabled;
    public final long backgroundColor;
    public final int changed;
    /**
     * Forwarded right after changed, and the two ints keep their constructor order in both calls.
     */
    public final int defaults;
    public final int kind;

    /**
     * The kind comes last of the ten parameters, after changed and defaults. Argument positions
     * must be kept when fields are added.
     */
    public ModifierComposable(Modifier modifier, ImageVector imageVector, Function0 function0, int i, long j, boolean z, long j2, int i2, int i3, int i4) {
        this.kind = i4;
        this.modifier = modifier;
        this.imageVector = imageVector;
        this.onClick = function0;
        this.iconSize = i;
        this.tint = j;
        this.enabled = z;
        this.backgroundColor = j2;
        this.changed = i2;
        this.defaults = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return CustomIconButtonKt.CustomIconButton$lambda$0(this.modifier, this.imageVector, this.onClick, this.iconSize, this.tint, this.enabled, this.backgroundColor, this.changed, this.defaults, (Composer) obj, (Integer) obj2);
            default:
                return CustomIconButtonKt.CustomIconButtonRetry$lambda$0(this.modifier, this.imageVector, this.onClick, this.iconSize, this.tint, this.enabled, this.backgroundColor, this.changed, this.defaults, (Composer) obj, (Integer) obj2);
        }
    }
}
