/*
 * Adapts window-inset callbacks to one of two margin handlers, chosen by an int fixed at
 * construction, so one listener class serves both screens. Each call forwards the stored margin
 * params, the view and the insets, and returns whatever the chosen handler returns.
 */
package pl.lordator.android.lib.article.util;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import pl.lordator.android.lib.onetkonto.account.AccountDashboardActivity;

public final class MarginInsetsListener implements OnApplyWindowInsetsListener {
    // Selects which handler applies the insets: 0 for InsetUtilsKt, anything else for AccountDashboardActivity.
    public final int type;
    /**
     * The same params object is handed to the handler on every insets pass.
     */
    public final ViewGroup.MarginLayoutParams layoutParams;

    public MarginInsetsListener(ViewGroup.MarginLayoutParams layoutParams, int type) {
        this.type = type;
        this.layoutParams = layoutParams;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        switch (type) {
            case 0:
                return InsetUtilsKt.onTopInsetMarginApplied(this.layoutParams, view, windowInsetsCompat);
            default:
                return AccountDashboardActivity.onInsetMarginApplied(this.layoutParams, view, windowInsetsCompat);
        }
    }
}
