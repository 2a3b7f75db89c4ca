package com.privadex.daltalor.features.splash
