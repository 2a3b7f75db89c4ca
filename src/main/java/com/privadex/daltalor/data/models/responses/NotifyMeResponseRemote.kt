/*
 * Wraps the profile sent back after a notify-me request.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

class NotifyMeResponseRemote(@field:SerializedName("profile") var profile: ProfileDataRemoteResponse)
