/*
 * Adapts AccountMediator's static handlers to a Kotlin one-argument function bound to one
 * mediator.
 */
package pl.lordator.android.lib.apptemplate.internal.account;

import kotlin.jvm.functions.Function1;

// Routes the argument to the AccountMediator callback selected by kind
public final class AccountMediatorDispatcher implements Function1 {
    public final int kind;

    public final AccountMediator mediator;

    public AccountMediatorDispatcher(AccountMediator accountMediator, int kind) {
        this.kind = kind;
        this.mediator = accountMediator;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 handles a login with an AuthenticationFlow, kind 1 handles an AccountEvent, and
        // any other kind handles a failed login. The argument's type must match the chosen branch,
        // or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                return AccountMediator.handleUserLoggedIn(this.mediator, (Account.AuthenticationFlow) obj);
            case 1:
                return AccountMediator.handleAccountEvent(this.mediator, (AccountEvent) obj);
            default:
                return AccountMediator.handleUserLoginFail(this.mediator, (Account.AuthenticationFlow) obj);
        }
    }
}
