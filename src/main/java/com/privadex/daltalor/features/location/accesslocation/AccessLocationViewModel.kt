/*
 * Holds the repository the fragment uses for the language preference and passes it to
 * BaseViewModel.
 */
package com.privadex.daltalor.features.location.accesslocation

import com.privadex.daltalor.core.BaseViewModel
import com.privadex.daltalor.data.repos.location.AccessLocationRepo

class AccessLocationViewModel (val accessLocationRepo: AccessLocationRepo) : BaseViewModel<AccessLocationRepo>(accessLocationRepo)
