/*
 * Gson-mapped body with a device id and a play-services flag; both are nullable and default to
 * null, so either may be left unset.
 */
package com.privadex.daltalor.data.models.requests

import com.google.gson.annotations.SerializedName

class UpdatePushNotificationTokenRequest(@SerializedName("device_id")
                                         var deviceId: String? = null,

                                         @SerializedName("has_play_services")
                                         var hasPlayServices: Boolean? = null)
