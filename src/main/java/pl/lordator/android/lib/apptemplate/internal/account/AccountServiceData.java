package pl.lordator.android.lib.apptemplate.internal.account;

import androidx.annotation.Nullable;

/**
 * The state of the app's account that the template reads.
 */
public interface AccountServiceData {

    boolean isLogged();

    /**
     * False for an app that supplies no account of its own.
     */
    boolean isProvided();

    @Nullable
    String getEmail();

    @Nullable
    String getAccessToken();
}
