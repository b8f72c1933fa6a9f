/*
 * Adds an audio link to ArticleDetailEntity records during a Realm schema upgrade, and creates the
 * AudioFileEntity class it points to when that class is missing. migrate resolves the
 * ArticleDetailEntity schema through Migration.executeOnSchema and adds the field only when that
 * class exists. Both the field and the referenced class are checked before creation, so running
 * this step on a schema that already has them only logs and changes nothing.
 */
package pl.lordator.android.lib.data.onet.migration;

import androidx.annotation.NonNull;

import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import pl.lordator.android.lib.toolkit.basic.L;

public class ArticleDetailEntityMigration implements Migration {

    private void addAudioField(@NonNull RealmSchema schema, @NonNull RealmObjectSchema objectSchema) {
        if (!objectSchema.hasField("audio")) {
            objectSchema.addRealmObjectField("audio", getAudioFileEntitySchema(schema));
        } else {
            L.flow(FLOW).i("Add field not needed field  exist %s.%s", objectSchema.getClassName(), "audio");
        }
    }

    @NonNull
    private RealmObjectSchema getAudioFileEntitySchema(@NonNull RealmSchema schema) {
        // The referenced class is looked up first so that a repeated run reuses it instead of
        // trying to create the same class name a second time.
        if (schema.contains("AudioFileEntity")) {
            L.flow(FLOW).i("Schema contains %s not need to create it again", "AudioFileEntity");
            return schema.get("AudioFileEntity");
        }
        // The new class is keyed by a String id. Its five string fields go through
        // Migration.addStringField, which skips any name that is already present.
        RealmObjectSchema audioSchema = schema.createWithPrimaryKeyField("AudioFileEntity", "id", String.class);
        Migration.addStringField(audioSchema, "createdDate");
        Migration.addStringField(audioSchema, "name");
        Migration.addStringField(audioSchema, "fileId");
        Migration.addStringField(audioSchema, "contentHash");
        Migration.addStringField(audioSchema, "url");
        return audioSchema;
    }

    private void runAddAudioField(RealmSchema schema, RealmObjectSchema objectSchema) {
        addAudioField(schema, objectSchema);
    }

    @Override
    public void migrate(@NonNull RealmSchema schema) {
        Migration.executeOnSchema(schema, "ArticleDetailEntity",
                objectSchema -> runAddAudioField(schema, objectSchema));
    }
}
