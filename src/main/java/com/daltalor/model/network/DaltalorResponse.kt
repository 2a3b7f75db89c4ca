/*
 * Generic JSON envelope with four Gson-mapped keys; any key may be absent, which leaves its field
 * null.
 */
package com.daltalor.model.network

import com.google.gson.annotations.SerializedName

class DaltalorResponse<T> {
    @SerializedName("data")
    var data: T? = null
        /**
         * The setter is private, so callers can read this value but not assign it.
         */
        private set

    @SerializedName("error")
    var error: String? = null
        private set

    @SerializedName("meta")
    var meta: ResponseModel? = null
        private set

    @SerializedName("response")
    var response: ResponseModel? = null
        private set
}
