/*
 * Generic JSON reply envelope with a status block, a typed data payload of type T and an error
 * string.
 */
package com.privadex.daltalor.data

import com.google.gson.annotations.SerializedName

class DaltalorResponse<T> {

  @SerializedName("response") var response: ResponseModel?=null
    /**
     * Private setters let code outside this class read these fields but not assign them.
     */
    private set
  @SerializedName("meta") private var meta: ResponseModel?=null
  @SerializedName("data") var data: T? = null
    private set
  @SerializedName("error") var error: String? = null
    private set


}
