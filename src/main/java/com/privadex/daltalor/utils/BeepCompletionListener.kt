/*
 * Frees a MediaPlayer once playback completes by stopping, resetting and releasing it.
 */
package com.privadex.daltalor.utils

import android.media.MediaPlayer

@Suppress("unused")
internal class BeepCompletionListener : MediaPlayer.OnCompletionListener {

    override fun onCompletion(player: MediaPlayer) {

        player.stop()
        player.reset()
        player.release()

    }

}
