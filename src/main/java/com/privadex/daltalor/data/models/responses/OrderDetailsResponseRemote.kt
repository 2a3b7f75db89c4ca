/*
 * Wraps the single order found under the "orders" key, or null.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

class OrderDetailsResponseRemote(@field:SerializedName("orders") var orderResponseRemote: OrderResponseRemote? = null)
