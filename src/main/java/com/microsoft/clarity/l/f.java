/*
 * Picks a report address once at construction: the fetched dynamic configuration's report URL if
 * one was fetched, otherwise a fixed default.
 */
package com.microsoft.clarity.l;

import android.content.Context;

import com.microsoft.clarity.models.DynamicConfig;

import org.jetbrains.annotations.NotNull;

public final class f {

    @NotNull
    public final String b;

    public f(@NotNull Context context) {
        b = DynamicConfig.Companion.isFetched(context) ? (new DynamicConfig(context)
                .getReportUrl()) : "https://www.clarity.ms/";
    }
}
