package com.daltalor.shared.models

import android.content.Context
import android.os.Parcelable
import com.daltalor.R

import kotlinx.parcelize.Parcelize

/**
 *   Use this class to handle string values mixing [R.string.resource] ands local-variable values.
 *   If both are used, [resource] will be used.
 *   Pass [formatArgs] if string is formattable
 */
@Parcelize
data class Message(
    val text: String = "",
    private var formatArgs: String? = null,
    private var resource: Int = -1) : Parcelable {

    /**
     *   Constructor used when there is local-variable [text]
     */
    constructor(text: String) : this(text, null, -1)

    /**
     *   Constructor used when there is resource id [resource]
     */
    constructor(resource: Int) : this("", null ,resource)

    /**
     *   Constructor used when there is resource id [resource] and format arguments [formatArgs]
     *   formatArgs will only be used when [resource] is formattable
     */
    constructor(resource: Int, formatArgs: String) : this("", formatArgs, resource)

    /**
     *   Gets correct string depending if no resource or resource has been set previously
     *   @param context Use [context] to fetch resources
     */
    fun getValue(context: Context): String {
        // -1 marks no resource; any other id takes precedence over text.
        if (resource != -1) {
            val st = formatArgs?.let {
                context.getString(resource, it)
            } ?: run {
                context.getString(resource)
            }
            return st
        } else {
            // With no resource and empty text, the unknown-error string is returned.
            return text.ifEmpty {
                context.getString(R.string.unknown_error)
            }
        }
    }

    /**
     *   Gets correct string depending if no resource or resource has been set previously
     *   @param context Use [context] to fetch resources
     */
    fun getValue(context: Context?, formatArgs: String): String {
        if (resource != -1) {
            // A null context yields an empty string; the argument here overrides the stored
            // formatArgs.
            return context?.getString(resource, formatArgs) ?: ""
        } else {
            return text
        }
    }

    /**
     * Equality uses only text and resource; formatArgs is ignored, so messages differing only in
     * arguments compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Message

        if (text != other.text) return false
        if (resource != other.resource) return false

        return true
    }

    /**
     * Hash mixes the same two fields as equals, so equal messages get equal hashes.
     */
    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + resource
        return result
    }

}
