/*
 * Base activity that passes every screen's context through the localization library's delegate, so
 * subclasses pick up the saved language, and that saves a new language and rebuilds the current
 * screen.
 */
package com.calmeza.ninetani;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.akexorcist.localizationactivity.core.LocalizationApplicationDelegate;

/**
 * Base of the app's screens. Each screen's context carries the language chosen with setLanguage
 * (kept by the localization library), so its resources come in that language.
 */
public class LocalizationActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocalizationApplicationDelegate.applyLocalizationContext(newBase));
    }

    /**
     * Saves the language code ("en", "ur_PK", "ar", ...) for every later start and recreates this
     * screen so it shows in that language now.
     */
    public void setLanguage(String code) {
        LocalizationApplicationDelegate.setLanguage(this, code);
        // recreate runs attachBaseContext again, so the rebuilt views take their strings from the
        // language just saved.
        recreate();
    }
}
