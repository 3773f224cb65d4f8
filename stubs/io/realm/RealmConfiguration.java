/*
 * Stand-in for Realm Java 0.8x (io.realm:realm-android, native, not served on Maven Central):
 * names a store, its schema version and its migration. Two configurations with the same path
 * (the app's files folder and the name) open the same (in-memory) store.
 */
package io.realm;

import android.content.Context;

import java.io.File;

public class RealmConfiguration {

    public static final String DEFAULT_REALM_NAME = "default.realm";

    private final File realmFolder;
    private final String realmFileName;
    private final long schemaVersion;
    private final RealmMigration migration;

    private RealmConfiguration(Builder builder) {
        this.realmFolder = builder.folder;
        this.realmFileName = builder.fileName;
        this.schemaVersion = builder.schemaVersion;
        this.migration = builder.migration;
    }

    public String getPath() {
        return new File(realmFolder, realmFileName).getAbsolutePath();
    }

    public long getSchemaVersion() {
        return schemaVersion;
    }

    public static class Builder {

        private File folder;
        private String fileName = DEFAULT_REALM_NAME;
        private long schemaVersion = 0;
        private RealmMigration migration;

        public Builder(Context context) {
            if (context == null) {
                throw new IllegalArgumentException("A non-null Context must be provided");
            }
            this.folder = context.getFilesDir();
        }

        public Builder name(String filename) {
            this.fileName = filename;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            this.migration = migration;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
