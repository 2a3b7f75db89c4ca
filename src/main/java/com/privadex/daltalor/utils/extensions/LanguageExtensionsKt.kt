package com.privadex.daltalor.utils.extensions

import android.app.Activity
import android.content.res.Configuration
import java.util.Locale

// Applies the language to the activity's resources; recreate redraws the open screen in it.
fun Activity.setUpLanguage(language: String, recreate: Boolean = false) {
    val locale = Locale(language)
    Locale.setDefault(locale)
    val config = Configuration(resources.configuration).apply { setLocale(locale); setLayoutDirection(locale) }
    @Suppress("DEPRECATION")
    resources.updateConfiguration(config, resources.displayMetrics)
    if (recreate) recreate()
}

fun setUpLanguage(activity: Activity, language: String, recreate: Boolean = false) = activity.setUpLanguage(language, recreate)
