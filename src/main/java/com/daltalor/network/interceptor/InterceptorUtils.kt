package com.daltalor.network.interceptor

import okhttp3.Request

object InterceptorUtils {

    /**
     * To set header for a given request
     *
     * @param name headers name
     * @param headerValue Value against the headers name
     */
    fun Request.Builder.setHeader(name: String, headerValue: String) {

        // Any ": placeholder" suffix is stripped first, so the remove and the set act on the same
        // header name.
        val headerName = name.replace(": placeholder", "")
        this.removeHeader(headerName)

        this.header(name = name.replace(": placeholder", ""), value = headerValue)
    }
}
