package com.daltalor.util.localization

object LocaleManager {
    var currentLanguageProvider: (() -> String)? = null

    /**
     * Gives "ar" when no provider is set, it returns null, or it throws.
     */
    fun getAppLanguage(): String = runCatching { currentLanguageProvider?.invoke()!! }.getOrDefault("ar")
}
