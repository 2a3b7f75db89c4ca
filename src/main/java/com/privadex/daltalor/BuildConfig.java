package com.privadex.daltalor;

public final class BuildConfig {
}
