package com.example.chenxiang.simulationdrum.drumkit;

import android.media.SoundPool;

/**
 * A drum or cymbal that sounds through the kit's SoundPool.
 */
public interface MusicalInstruments {
    void play(SoundPool soundPool);

    void stop(SoundPool soundPool);
}
