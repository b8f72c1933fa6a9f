/*
 * Upgrades the stored Realm schema step by step from the version found on disk, with
 * SCHEMA_VERSION as the declared current version. Each block handles one old version and
 * increments oldVersion so the next block runs in the same call. For example, starting at 1 runs
 * the article and category steps, then FlagsEntityMigration, then SneakPeekEntityMigration.
 */
package pl.lordator.android.lib.data.onet.migration;

import androidx.annotation.NonNull;

import io.realm.DynamicRealm;
import io.realm.RealmSchema;

import pl.lordator.android.lib.toolkit.basic.L;

public class RealmMigration implements io.realm.RealmMigration {

    public static final int SCHEMA_VERSION = 5;

    @Override
    public void migrate(@NonNull DynamicRealm realm, long oldVersion, long newVersion) {

        L.flow(Migration.FLOW).e("migrate() for oldVersion = [" + oldVersion + "], newVersion = [" + newVersion + "]");

        // Without a schema there is nothing to change, so the method logs and returns, leaving
        // stored data untouched.
        RealmSchema schema = realm.getSchema();
        if (schema == null) {
            L.flow(Migration.FLOW).e("Schema is null");
            return;
        }

        if (oldVersion == 1) {
            new ArticleDetailEntityMigration().migrate(schema);
            new CategoryEntityMigration().migrate(schema);

            oldVersion++;
        }

        if (oldVersion == 2) {
            new FlagsEntityMigration().migrate(schema);

            oldVersion++;
        }

        if (oldVersion == 3) {
            new SneakPeekEntityMigration().migrate(schema);
        }
    }
}
