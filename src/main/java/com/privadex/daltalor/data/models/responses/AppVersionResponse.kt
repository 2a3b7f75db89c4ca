package com.privadex.daltalor.data.models.responses

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

/**
 * Constructor for App Version Response [Data]
 *
 * @property [id] of type [Int]
 * @property [version] of type [String]
 * @property [isMandatory] of type [Boolean]
 */
@Entity
class AppVersionResponse(
        /**
         * Instance of [id] of type [Int]
         *
         * @property [id] primary key of the stored row
         */
        @SerializedName("id")
        @PrimaryKey
        val id: Int = 1,

        /**
         * Instance of [version] of type [String]
         *
         * @property [version] text response for string variable
         */
        @SerializedName("version")
        val version: String?,

        /**
         * Instance of [isMandatory] of type [Boolean]
         *
         * @property [isMandatory] boolean response for boolean variable
         */
        @SerializedName("is_mandatory")
        val isMandatory: Boolean?
)
