/*
 * Builds a SoundPool that plays at most one stream, as music. It picks the builder API or the
 * older constructor according to the SDK level.
 */
package com.lanrorex.bubble.core.media

import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import android.os.Build

internal object SoundPoolFactory : () -> SoundPool {
    override fun invoke(): SoundPool {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val attr = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build()
            SoundPool.Builder()
                .setMaxStreams(1)
                .setAudioAttributes(attr)
                .build()
        } else {
            // The older constructor takes 1 stream, the music stream type and 0 as the sample-rate
            // conversion quality argument.
            SoundPool(1, AudioManager.STREAM_MUSIC, 0)
        }
    }
}
