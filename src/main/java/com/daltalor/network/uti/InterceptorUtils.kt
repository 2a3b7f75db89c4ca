package com.daltalor.network.uti

import okhttp3.Request

object InterceptorUtils {
    @JvmStatic
    fun setHeader(builder: Request.Builder, name: String, headerValue: String) {
        // remove any value present in the request, coz we don't want repeated headers
        builder.removeHeader(name.replace(": placeholder", ""))
        // Any ": placeholder" suffix is stripped from the name first, so the removal and the new
        // value both use the same bare header name.
        builder.header(name.replace(": placeholder", ""), headerValue)
    }
}
