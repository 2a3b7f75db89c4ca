package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

/**
 * With no no-arg constructor, Gson bypasses this constructor, so a missing "order" key parses as
 * false.
 */
class CancelOrderResponse
/**
 * Constructor for cancel order response
 *
 * @property [order] of type [Boolean]
 */
/**
 * Constructor for cancel order response
 *
 * @property [order] of type [Boolean]
 */(
        /**
         * Instance of [order] of type [Boolean]
         *
         * @property [order] a boolean so the response of success or failure is shown
         */
        @SerializedName("order")
        var order: Boolean)
