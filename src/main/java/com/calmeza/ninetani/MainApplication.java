/*
 * Sets up process-wide services when the app starts: crash reporting, a default Realm database and
 * locale handling. The localization delegate wraps the base context on attach, gets the
 * configuration on changes and wraps the context returned by getApplicationContext, so the chosen
 * language reaches every component.
 */
package com.calmeza.ninetani;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import androidx.multidex.MultiDex;

import com.akexorcist.localizationactivity.core.LocalizationApplicationDelegate;
import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;
import io.realm.Realm;
import io.realm.RealmConfiguration;

public class MainApplication extends Application {
    LocalizationApplicationDelegate localizationDelegate = new LocalizationApplicationDelegate(this);

    @Override
    public void onCreate() {
        super.onCreate();
        // Crash reporting is started before the database is configured.
        Fabric.with(this, new Crashlytics());
        // The database file is named "TeenTani" at schema version 0. When a schema change needs
        // migration, the stored data is deleted instead of migrated.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder(this)
                .name("TeenTani")
                .schemaVersion(0)
                .deleteRealmIfMigrationNeeded()
                .build());
    }

    @Override
    protected void attachBaseContext(Context base) {
        // The base context is wrapped by the localization delegate before MultiDex is installed on
        // this application.
        super.attachBaseContext(localizationDelegate.attachBaseContext(base));
        MultiDex.install(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        localizationDelegate.onConfigurationChanged(this);
    }

    @Override
    public Context getApplicationContext() {
        // Callers of getApplicationContext get the delegate's wrapped context instead of the plain
        // one.
        return localizationDelegate.getApplicationContext(super.getApplicationContext());
    }
}
