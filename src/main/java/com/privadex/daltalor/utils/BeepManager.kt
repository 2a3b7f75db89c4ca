package com.privadex.daltalor.utils

import android.content.Context
import android.media.AudioManager
import com.privadex.daltalor.features.main.MainActivity

class BeepManager(activity: MainActivity) {

    val context: Context

    init {
        // Hardware volume keys control the media stream while this activity is in front.
        activity.volumeControlStream = AudioManager.STREAM_MUSIC
        context = activity.applicationContext
    }

    companion object {

    }

}
