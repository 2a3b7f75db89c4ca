/*
 * Carries the logout result; success stays true unless the JSON sets it.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

class LogoutRemoteResponse(@field:SerializedName("success") var isSuccess: Boolean? = true)
