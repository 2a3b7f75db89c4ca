// Stand-in for MoEngage's event Properties (not served here): attributes keyed by name, added value first as the project calls it.
package com.moengage.core

class Properties {
    internal val attributes = linkedMapOf<String, Any?>()

    fun addAttribute(value: Any?, name: String) = apply { attributes[name] = value }
}
