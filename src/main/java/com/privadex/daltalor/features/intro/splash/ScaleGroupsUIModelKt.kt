package com.privadex.daltalor.features.intro.splash
