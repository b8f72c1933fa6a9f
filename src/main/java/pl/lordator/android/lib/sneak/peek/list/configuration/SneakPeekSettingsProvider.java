package pl.lordator.android.lib.sneak.peek.list.configuration;

/**
 * The host's list settings, handed to the list through SneakPeekListConfiguration.
 */
public interface SneakPeekSettingsProvider {
}
