/*
 * Supplies a KillSwitchDialog through the static module method, so the factory holds no state and
 * one shared factory instance is reused.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import pl.lordator.android.lib.apptemplate.internal.killswitchdialog.KillSwitchDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainActivityModule_ProvidesKillSwitchDialogFactory implements Factory<KillSwitchDialog> {
    @Override
    public KillSwitchDialog get() {
        return providesKillSwitchDialog();
    }

    /**
     * Returns the single holder instance, yet every get() still builds a new dialog.
     */
    public static MainActivityModule_ProvidesKillSwitchDialogFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static KillSwitchDialog providesKillSwitchDialog() {
        return Preconditions.checkNotNullFromProvides(MainActivityModule.providesKillSwitchDialog());
    }

    /**
     * Holder class defers creating the shared factory until create() first touches it.
     */
    public static final class InstanceHolder {
        static final MainActivityModule_ProvidesKillSwitchDialogFactory INSTANCE =
                new MainActivityModule_ProvidesKillSwitchDialogFactory();

        private InstanceHolder() {}
    }
}
