/*
 * Defines the contract for one schema upgrade step, plus static helpers that the steps share. Each
 * field helper checks whether the field is present before adding or removing it, and only logs
 * under the shared tag when there is nothing to do. This lets a step run again on a schema that
 * already has its change. executeOnSchema resolves a class by name and runs the given action only
 * when the class exists; otherwise it logs an error and the action is skipped.
 */
package pl.lordator.android.lib.data.onet.migration;

import androidx.annotation.NonNull;

import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import pl.lordator.android.lib.toolkit.basic.L;

public interface Migration {

    /**
     * Log tag shared by every migration step and by RealmMigration, so all upgrade messages can be
     * filtered together.
     */
    String FLOW = createFlowTag();

    static String createFlowTag() {
        return "RealmMigration";
    }

    static void addStringField(@NonNull RealmObjectSchema objectSchema, @NonNull String fieldName) {
        if (!objectSchema.hasField(fieldName)) {
            L.flow(FLOW);
            objectSchema.getClassName();
            objectSchema.addField(fieldName, String.class);
        } else {
            L.flow(FLOW).i("Add field not needed field  exist %s.%s", objectSchema.getClassName(), fieldName);
        }
    }

    static void addStringListField(@NonNull RealmObjectSchema objectSchema, @NonNull String fieldName) {
        if (!objectSchema.hasField(fieldName)) {
            L.flow(FLOW);
            objectSchema.getClassName();
            objectSchema.addRealmListField(fieldName, String.class);
        } else {
            L.flow(FLOW).i("Add list field not needed field  exist %s.%s", objectSchema.getClassName(), fieldName);
        }
    }

    static void executeOnSchema(@NonNull RealmSchema schema,
                                @NonNull String schemaName,
                                @NonNull ExecuteOnSchema statement) {
        RealmObjectSchema objectSchema = schema.get(schemaName);
        if (objectSchema != null) {
            statement.execute(objectSchema);
        } else {
            L.flow(FLOW).e("Cannot find schema: " + schemaName);
        }
    }

    /**
     * Callback that receives the resolved, non-null class schema; executeOnSchema invokes it only
     * after the lookup succeeds.
     */
    interface ExecuteOnSchema {

        void execute(@NonNull RealmObjectSchema objectSchema);
    }

    static void removeField(@NonNull RealmObjectSchema objectSchema, @NonNull String fieldName) {

        if (objectSchema.hasField(fieldName)) {
            L.flow(FLOW);
            objectSchema.getClassName();
            objectSchema.removeField(fieldName);
        } else {
            L.flow(FLOW).i("Remove field not needed field not exist %s.%s", objectSchema.getClassName(), fieldName);
        }
    }

    /**
     * Applies this step's changes to the given mutable schema. RealmMigration calls each step in
     * version order.
     */
    void migrate(@NonNull RealmSchema schema);
}
