/*
 * Receives a token response for an OAuth instance and passes the response and error to one of two
 * static OAuth handlers. The selector given at construction picks whether the handler is the one
 * with or without client authentication.
 */
package app.callbacks;

import ci.d0_2;
import ci.k_2;

import net.openid.appauth.AuthorizationException;

import pl.lordator.android.lib.onetkonto.oauth.OAuth;

public final class OAuthCallback implements k_2 {
    public final int selector;
    public final OAuth auth;

    public OAuthCallback(OAuth auth, int selector) {
        this.selector = selector;
        this.auth = auth;
    }

    @Override
    public final void onTokenRequestCompleted(d0_2 tokenResponse, AuthorizationException exc) {
        // Only selector 0 goes to the handler without client authentication; any other value goes
        // to the handler with it.
        switch (this.selector){
            case 0:
                OAuth.onSessionTokenWithoutClientAuth(this.auth, tokenResponse, exc);
                return;
            default:
                OAuth.onSessionTokenWithClientAuth(this.auth, tokenResponse, exc);
                return;
        }
    }
}
