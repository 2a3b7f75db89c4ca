/*
 * Stops, resets and releases a MediaPlayer after a playback error; returning true keeps the player
 * from also calling its completion listener.
 */
package com.privadex.daltalor.utils

import android.media.MediaPlayer

@Suppress("unused")
internal class BeepErrorListener : MediaPlayer.OnErrorListener {

    override fun onError(player: MediaPlayer, what: Int, extra: Int): Boolean {

        player.stop()
        player.reset()
        player.release()
        // We handled the error ourselves
        return true

    }

}
