package com.daltalor.navigation

/**
 * Marker interface for navigation destinations.
 */
interface Route
