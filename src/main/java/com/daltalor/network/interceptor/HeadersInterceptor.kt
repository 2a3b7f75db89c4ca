/*
 * Sets four default headers on every outgoing request: JSON content type, JSON accept, the device
 * as android, and the session language. setHeader removes any existing header of the same name
 * first, so these values replace rather than add to headers set earlier in the chain.
 */
package com.daltalor.network.interceptor

import com.daltalor.network.interceptor.InterceptorUtils.setHeader
import com.daltalor.preferences.session.SessionService
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * To append default headers to each request
 */
internal class HeadersInterceptor(
    private val sessionService: SessionService
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request.Builder = chain.request().newBuilder()

        request.setHeader(name = "Content-Type", headerValue = "application/json")
        request.setHeader(name = "Accept", headerValue = "application/json")
        request.setHeader(name = "X-DEVICE", headerValue = "android")
        // The language is read on each request, so a change in the session applies from the next
        // call.
        request.setHeader(name = "x-language", headerValue = sessionService.language)

        return chain.proceed(request.build())
    }
}
