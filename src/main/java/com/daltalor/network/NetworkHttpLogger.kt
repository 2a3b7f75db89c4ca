/*
 * OkHttp interceptor that reads both bodies as text around forwarding the request, frames method,
 * URL, status and bodies in a box-drawn text block, then returns a rebuilt response.
 */
package com.daltalor.network

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.internal.http.RealInterceptorChain

import okio.Buffer

class NetworkHttpLogger : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        chain as RealInterceptorChain

        val req = chain.request()
        val reqBodyString = req.body?.let { rb -> Buffer().also { rb.writeTo(it) }.readUtf8() }.orEmpty()

        val res = chain.proceed(req)
        val resBodyString = res.body?.string().orEmpty()

        listOf(
            "Request: ${req.method} ${req.url}",
            "Body: $reqBodyString",
            "Response: ${res.code} ${res.message}",
            "Body: $resBodyString",

        ).also { items: List<String> ->
            val maxLength = items.maxOf { it.length } + 4
            // Builds a horizontal edge of maxLength dashes between the given corner and its
            // mirror, so a longest line of 20 chars gives 24 dashes.
            val cornerChar: (Char) -> String = { m -> "$m${"─".repeat(maxLength)}${if (m == '┌') '┐' else '┘'}" }

            StringBuilder().run {
                append("\n${cornerChar('┌')}\n")
                // Each row fills maxLength between the bars: two spaces, the text, then maxLength
                // minus its length minus 2 spaces, e.g. 10 chars with maxLength 24 gets 12.
                items.forEach { append("│${" ".repeat(2)}$it${" ".repeat(maxLength - it.length - 2)}│\n") }
                append("${cornerChar('└')}\n").toString()
            }
        }

        // The body was consumed above, so the response gets a fresh copy of it
        resBodyString.toResponseBody(res.body?.contentType()).let { rb -> res.newBuilder().body(rb).build() }
            .also { return@intercept it }
    }
}
