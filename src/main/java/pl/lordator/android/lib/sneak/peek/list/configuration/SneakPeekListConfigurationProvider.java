package pl.lordator.android.lib.sneak.peek.list.configuration;

import androidx.annotation.NonNull;

/**
 * Implemented by the application: SneakPeekListFragment asks it for the list configuration.
 */
public interface SneakPeekListConfigurationProvider {

    @NonNull
    SneakPeekListConfiguration createSneakPeekListConfiguration();
}
