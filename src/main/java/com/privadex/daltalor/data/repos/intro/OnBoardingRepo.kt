/*
 * Repository for the onboarding step that adds nothing to BaseRepo: it only hands the API factory,
 * shared preferences and network factory up to it.
 */
package com.privadex.daltalor.data.repos.intro

import com.privadex.daltalor.core.BaseRepo
import com.privadex.daltalor.data.network.apis.ApiFactory
import com.privadex.daltalor.data.network.networkfactory.NetworkFactoryInterface
import com.privadex.daltalor.data.prefs.SharedPreference

class OnBoardingRepo(
    factory: ApiFactory,
    preference: SharedPreference,
    nfi: NetworkFactoryInterface
) : BaseRepo(factory, preference, nfi)
