package com.privadex.daltalor.utils

import com.google.android.gms.maps.model.LatLng
import kotlin.math.ln
import kotlin.math.tan

object PolyUtil {

    @JvmStatic
    fun containsLocation(point: LatLng, polygon: List<LatLng?>): Boolean {
        val size = polygon.size
        if (size == 0) {
            return false
        }
        val lat3 = Math.toRadians(point.latitude)
        val lng3 = Math.toRadians(point.longitude)
        // The first edge checked is the closing one, from the last vertex to the first.
        val prev = polygon[size - 1]
        var lat1 = Math.toRadians(prev!!.latitude)
        var lng1 = Math.toRadians(prev.longitude)
        var nIntersect = 0
        for (point2 in polygon) {
            // Longitudes are shifted so lng1 becomes 0, then wrapped into [-π, π).
            var dLng3 = wrap(lng3 - lng1, -Math.PI, Math.PI)
            // Special case: point equal to vertex is inside.
            if (lat3 == lat1 && dLng3 == 0.0) {
                return true
            }
            val lat2 = Math.toRadians(point2!!.latitude)
            val lng2 = Math.toRadians(point2.longitude)

            // Offset longitudes by -lng1.
            val dLng2 = wrap(lng2 - lng1, -Math.PI, Math.PI)
            val dLng1 = dLng2 - dLng3
            // Skips edges that do not span the point's longitude, and any edge touching a pole.
            if (dLng3 >= 0 && dLng3 >= dLng2 || dLng3 < 0 && dLng3 < dLng2 || lat3 <= -Math.PI / 2 || lat1 <= -Math.PI / 2 || lat2 <= -Math.PI / 2 || lat1 >= Math.PI / 2 || lat2 >= Math.PI / 2 || dLng2 <= -Math.PI) {
                lat1 = lat2
                lng1 = lng2
                continue
            }
            val latIntersect =
                (lat1 * dLng1 + lat2 * dLng3) / dLng2 // Linearly interpolated latitude of the edge at lng3.
            // Both ends north of the equator and the point below the edge: no crossing.
            if (!(lat1 >= 0 && lat2 >= 0 && lat3 < latIntersect)) {
                if (lat1 <= 0 && lat2 <= 0 && lat3 >= latIntersect || lat3 >= Math.PI / 2) {
                    nIntersect++ // Both ends south of the equator with the point above the edge, or the point at the pole.
                } else {

                    // Compare the Mercator latitude of the point with that of the edge at lng3.
                    val psi1 = ln(
                        tan(Math.PI / 4 + 0.5 * lat1)
                    )
                    val psi2 = ln(
                        tan(Math.PI / 4 + 0.5 * lat2)
                    )
                    val psi3 = ln(
                        tan(Math.PI / 4 + 0.5 * lat3)
                    )
                    // Interpolating in Mercator latitude keeps the crossing test consistent with
                    // straight Mercator edges.
                    val psiIntersect = (psi1 * dLng1 + psi2 * dLng3) / dLng2
                    if (psi3 >= psiIntersect) {
                        ++nIntersect
                    }
                }
            }
            lat1 = lat2
            lng1 = lng2
        }
        // An odd number of crossings means the point is inside.
        return nIntersect and 1 != 0
    }

    /**
     * Maps n into [min, max); e.g. wrap(4.0, -π, π) ≈ 4 − 2π ≈ −2.283.
     */
    fun wrap(n: Double, min: Double, max: Double): Double {
        return if (n >= min && n < max) n else mod(n - min, max - min) + min
    }

    fun mod(x: Double, m: Double): Double {
        // Adding m keeps the result in [0, m) for negative x; e.g. mod(-1.0, 3.0) = 2.0.
        return ((x % m) + m) % m
    }
}
