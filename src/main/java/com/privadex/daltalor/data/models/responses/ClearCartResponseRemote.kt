/*
 * Gson model for the nullable status code returned when the cart is cleared.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

class ClearCartResponseRemote(@SerializedName("status")
                               var status: Int?)
