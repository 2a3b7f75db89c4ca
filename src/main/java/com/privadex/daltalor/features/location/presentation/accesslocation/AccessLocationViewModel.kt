/*
 * Holds the AccessLocationRepo as a public property, and the fragment saves the language
 * preference through its sharedPreferences.
 */
package com.privadex.daltalor.features.location.presentation.accesslocation

import com.privadex.daltalor.core.arch.BaseMviViewModel
import com.privadex.daltalor.features.location.data.AccessLocationRepo

class AccessLocationViewModel(
    val accessLocationRepo: AccessLocationRepo
) : BaseMviViewModel()
