/*
 * Switches the app language by setting the default Locale and this activity's resource
 * configuration, and can optionally start the app over.
 */
package com.privadex.daltalor.utils.extensions

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import com.privadex.daltalor.features.auth.presentation.IntroActivity
import java.util.Locale

// Applies the language to the activity's resources; restart starts the app over (IntroActivity with change_language) in it.
fun Activity.setUpLanguage(language: String, restart: Boolean = false) {
    val locale = Locale(language)
    Locale.setDefault(locale)
    // setLayoutDirection makes a right-to-left language such as "ar" mirror the layout.
    val config = Configuration(resources.configuration).apply { setLocale(locale); setLayoutDirection(locale) }
    @Suppress("DEPRECATION")
    resources.updateConfiguration(config, resources.displayMetrics)
    if (restart) {
        // CLEAR_TASK finishes the current activities, so no screen keeps text from the old
        // language.
        startActivity(
            Intent(this, IntroActivity::class.java).putExtra("change_language", true)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
    }
}

/**
 * recreate is passed on as restart.
 */
@JvmName("setUpLanguageOf")
fun setUpLanguage(activity: Activity, language: String, recreate: Boolean = false) = activity.setUpLanguage(language, recreate)
