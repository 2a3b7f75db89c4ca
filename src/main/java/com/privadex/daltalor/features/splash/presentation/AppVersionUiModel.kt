/*
 * Holds the version number and mandatory flag that drive the update prompt.
 */
package com.privadex.daltalor.features.splash.presentation

data class AppVersionUiModel(
    val version: Int,
    val isMandatory: Boolean,
)
