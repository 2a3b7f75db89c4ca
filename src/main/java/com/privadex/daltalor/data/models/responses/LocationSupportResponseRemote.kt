/*
 * Holds the decoded answer to a location check: whether the spot is in a served region, its store
 * and city, and a default address id. Each key binds through an annotation on the backing field,
 * which is where Gson reads it.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

class LocationSupportResponseRemote(@field:SerializedName("in_region") var inRegion: Boolean,
                                    @field:SerializedName("store_on_demand") var storeOnDemand: Boolean,
                                    @field:SerializedName("store_id") var storeId: Int,
                                    @field:SerializedName("city_id") var cityId: Int,
                                    @field:SerializedName("uuid") var uuId: String?,
                                    @field:SerializedName("default_customer_address_id") var defaultCustomerAddressId: Int,
                                    @field:SerializedName("type") var type: String? = null)
