/*
 * Resolves the app language from a provider supplied at runtime, returning "ar" when no provider
 * is set or it fails.
 */
package com.daltalor.util.localization

object LocaleManager {
    private var currentLanguageProvider: (() -> String)? = null

    val appLanguage: String
        @JvmName("appLanguage") get() = getAppLanguage()

    fun setCurrentLanguageProvider(provider: () -> String) {
        currentLanguageProvider = provider
    }

    /**
     * With no provider set, !! throws, and runCatching turns that into the "ar" default.
     */
    fun getAppLanguage(): String = runCatching { currentLanguageProvider?.invoke()!! }.getOrDefault("ar")
}
