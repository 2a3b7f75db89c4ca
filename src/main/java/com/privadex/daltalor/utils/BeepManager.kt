package com.privadex.daltalor.utils

import android.content.Context
import android.media.AudioManager
import android.media.ToneGenerator
import com.privadex.daltalor.features.main.MainActivity

class BeepManager(activity: MainActivity) {

    val context: Context

    init {
        // Hardware volume keys control the media stream while this activity is in front.
        activity.volumeControlStream = AudioManager.STREAM_MUSIC
        context = activity.applicationContext
    }

    // A short beep on the media stream, the one the volume keys control while scanning.
    private val toneGenerator by lazy { ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME) }

    fun playBeepSound() {
        toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, 150)
    }

    companion object {

    }

}
