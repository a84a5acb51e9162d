/*
 * Cymbals ties one raw audio resource to one cymbal sound and plays or stops it through a
 * SoundPool that the caller passes in. The resource id is fixed at construction, but playback
 * needs a sound id, which DrumKit.load stores through setSoundId from SoundPool.load. play keeps
 * the stream id that SoundPool.play returns so that stop can halt that same stream. Constants that
 * name the same resource are still separate objects, each with its own sound and stream ids.
 */
package com.example.chenxiang.simulationdrum.drumkit;

import android.media.SoundPool;

import com.example.chenxiang.simulationdrum.R;

public class Cymbals implements MusicalInstruments{

    public static final Cymbals CRASH_CYMBAL1 = new Cymbals(R.raw.crash2);
    public static final Cymbals CRASH_CYMBAL2 = new Cymbals(R.raw.crash1);
    public static final Cymbals RIDE_CYMBAL = new Cymbals(R.raw.ride);
    public static final Cymbals HI_HAT = new Cymbals(R.raw.closehh);

    public static final Cymbals RIDECYMBAL = new Cymbals(R.raw.ride);
    public static final Cymbals CRASHCYMBAL = new Cymbals(R.raw.crash1);
    public static final Cymbals SPLASH = new Cymbals(R.raw.crash2);
    public static final Cymbals CLOSEHH = new Cymbals(R.raw.closehh);
    public static final Cymbals OPENHH = new Cymbals(R.raw.openhh);


    /**
     * Both arrays hold five drawable ids in the same order, and each exercise entry is the _colour
     * counterpart of the normal entry at the same index.
     */
    public static final int[] normalImageId = {R.drawable.ic_hi_hat_cymbal_m,R.drawable.ic_crash_cymbal,
            R.drawable.ic_ride_cymbal,R.drawable.ic_hi_hat_cymbal,R.drawable.ic_shuicha};
    public static final int[] exerciseImageId = {R.drawable.ic_hi_hat_cymbal_m_colour,R.drawable.ic_crash_cymbal_colour,
            R.drawable.ic_ride_cymbal_colour,R.drawable.ic_hi_hat_cymbal_colour,R.drawable.ic_shuicha_colour};

    /**
     * C1 to C5 are the instances that the DrumKit presets are built from, so only these receive
     * sound ids when a preset is loaded.
     */
    public static final Cymbals C1 = new Cymbals(R.raw.closehh);
    public static final Cymbals C2 = new Cymbals(R.raw.crash1);
    public static final Cymbals C3 = new Cymbals (R.raw.ride);
    public static final Cymbals C4 = new Cymbals(R.raw.openhh);
    public static final Cymbals C5  = new Cymbals(R.raw.crash2);

    private int resourcesId;
    /**
     * Stays 0 until setSoundId runs, and SoundPool.play returns 0 instead of sounding for an id
     * that has not finished loading.
     */
    private int soundId;
    /**
     * Only the latest stream is kept, so a second hit overwrites the first and stop can silence
     * only the most recent one.
     */
    private int streamId;

    public Cymbals(int resourcesId) {
        this.resourcesId = resourcesId;
    }

    @Override
    public void play(SoundPool soundPool) {
        try {
            // Equal left and right volume of 1, priority 1, loop 0 (play once) and rate 1.0
            // (normal pitch); any exception, such as a null pool, is printed and the hit is
            // silently lost.
            streamId = soundPool.play(soundId, 1f, 1f, 1, 0, 1.0f);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stop(SoundPool soundPool) {
        // There is no try or null check here, unlike play.
        soundPool.stop(streamId);
    }

    public int getResourcesId() {
        return resourcesId;
    }

    public void setResourcesId(int resourcesId) {
        this.resourcesId = resourcesId;
    }

    public int getStreamId() {
        return streamId;
    }

    public void setStreamId(int streamId) {
        this.streamId = streamId;
    }

    public int getSoundId() {
        return soundId;
    }

    public void setSoundId(int soundId) {
        this.soundId = soundId;
    }
}
