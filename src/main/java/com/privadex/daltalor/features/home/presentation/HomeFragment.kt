package com.privadex.daltalor.features.home.presentation

import androidx.compose.runtime.Composable

// Home screen content; renders nothing at the moment.
val HomeFragmentContent: @Composable () -> Unit = {}
