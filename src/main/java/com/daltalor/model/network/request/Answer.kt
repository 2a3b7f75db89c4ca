/*
 * Gson-serialized pair of an integer id and an integer value.
 */
package com.daltalor.model.network.request

import com.google.gson.annotations.SerializedName

data class Answer(

    @SerializedName("id")
    val id: Int,

    @SerializedName("value")
    val value: Int

)
