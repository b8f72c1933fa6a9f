/*
 * Holds a mutable list of effects, presized for one element and returned directly by getEffects.
 */
package app.metadata;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class EffectContainer {
    public final ArrayList effects = new ArrayList(1);

    @NotNull
    public final List<Effect> getEffects() {
        return this.effects;
    }
}
