/*
 * Gives a single ConfigurationArrangement constant, SPACE_AROUND, for horizontal layouts.
 */
package com.daltalor.design.models

enum class HorizontalConfigurationArrangement : ConfigurationArrangement {
    SPACE_AROUND
}
