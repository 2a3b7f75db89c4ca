/*
 * Reports the current wall-clock time in milliseconds by calling a stored provider lambda.
 */
package coil.util

object Time {

    @JvmField
    val provider: () -> Long = { System.currentTimeMillis() }

    @JvmStatic
    fun currentMillis() = provider().toLong()
}
