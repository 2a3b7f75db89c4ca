/*
 * A Room entity that caches the app version and its mandatory flag, also mapped from JSON.
 */
package com.privadex.daltalor.data.models.responses

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * Every instance built without an id uses primary key 1.
 */
@Entity
class AppVersionResponseRemote(
	@PrimaryKey
	@SerializedName("id")
	val id: Int = 1,
	@SerializedName("version")
	val version: String?,
	@SerializedName("is_mandatory")
	val isMandatory: Boolean?
)
