package com.melnerel.infobarcompose;

public final class BuildConfig {
}
