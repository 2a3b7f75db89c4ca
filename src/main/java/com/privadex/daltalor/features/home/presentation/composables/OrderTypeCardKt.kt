package com.privadex.daltalor.features.home.presentation.composables
