/*
 * Lists the two layout orientations, HORIZONTAL and VERTICAL.
 */
package com.daltalor.design.models

enum class ConfigurationOrientation {
    HORIZONTAL,
    VERTICAL
}
