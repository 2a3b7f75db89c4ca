/*
 * Draws allowed areas on the map from a cities result. For each city with a json string, it parses
 * the points into a LatLng list, outlines them as a polygon on the EditAddressesFragment's map,
 * and stores the same list in allowedLatLngList. Cities without json are skipped.
 */
package com.privadex.daltalor.features.main.addresses.views

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PolygonOptions
import com.privadex.daltalor.R
import com.privadex.daltalor.features.location.presentation.accesslocation.models.CitiesResponseUIModel
import kotlin.jvm.internal.FunctionReferenceImpl

private class CitiesResultHandler(fragment: EditAddressesFragment) :
        FunctionReferenceImpl(
            1,
            fragment,
            EditAddressesFragment::class.java,
            "handleCitiesResult",
            "handleCitiesResult(Lcom/privadex/daltalor/features/location/presentation/accesslocation/models/CitiesResponseUIModel;)V", 0
        ), Function1<CitiesResponseUIModel, Unit> {
    override fun invoke(p1: CitiesResponseUIModel) {
        val that = this.receiver as EditAddressesFragment
        p1.cities?.forEach {
            it.json?.let { json ->
                val listOfLatLng = mutableListOf<LatLng>()
                // Points are stored as "[[lng,lat],[lng,lat],...]"
                val polygonLatLngs = json.substring(2, json.length - 2).split(Regex("],\\["))
                for (latLngString in polygonLatLngs) {
                    val lat = latLngString.split(",")[1]
                    val lng = latLngString.split(",")[0]
                    listOfLatLng.add(LatLng(lat.toDouble(), lng.toDouble()))
                }
                val polygonOptions = PolygonOptions().addAll(listOfLatLng).strokeWidth(5f)
                    .strokeColor(that.requireContext().getColor(R.color.btn_blue))

                that.googleMap?.addPolygon(polygonOptions)
                // This runs even when googleMap is null, so the area is recorded though nothing is
                // drawn.
                that.allowedLatLngList.add(listOfLatLng)
            }
        }
    }
}
