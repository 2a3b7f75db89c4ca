/*
 * Gives the data layer its own BaseRepo name with no added behaviour, forwarding all three
 * dependencies unchanged to the core BaseRepo.
 */
package com.privadex.daltalor.data.repos

import com.privadex.daltalor.data.network.apis.ApiFactory
import com.privadex.daltalor.data.network.networkfactory.NetworkFactoryInterface
import com.privadex.daltalor.data.prefs.SharedPreference

class BaseRepo(
	factory: ApiFactory,
	preference: SharedPreference,
	nfi: NetworkFactoryInterface
) : com.privadex.daltalor.core.BaseRepo(
	factory, preference, nfi
)
