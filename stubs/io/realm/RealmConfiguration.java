// Stand-in for Realm's RealmConfiguration (the pre-2.0 Builder(Context) API). The in-memory Realm
// stand-in keeps one store per configuration path: the context's files directory plus the name,
// where the real Realm would keep its file. A store lives only as long as the process, so the
// schema version and the migration setting have nothing to act on.
package io.realm;

import android.content.Context;

import java.io.File;

public class RealmConfiguration {
    private final String path;

    private RealmConfiguration(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public static class Builder {
        private final File directory;
        private String name = "default.realm";

        public Builder(Context context) {
            this.directory = context.getFilesDir();
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(new File(directory, name).getAbsolutePath());
        }
    }
}
