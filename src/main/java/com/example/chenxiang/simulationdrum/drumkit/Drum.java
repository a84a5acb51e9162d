/*
 * Drum stores one raw audio resource for a drum voice and triggers it on a caller-supplied
 * SoundPool, following the same cycle as Cymbals. DrumKit.load writes the pool's sound id into the
 * object. play keeps the returned stream id, and stop halts that stream.
 */
package com.example.chenxiang.simulationdrum.drumkit;

import android.media.SoundPool;

import com.example.chenxiang.simulationdrum.R;

public class Drum implements MusicalInstruments{

    /**
     * Several constants reuse one resource, for example BARREL_DRUM and MIDDLE_DRUMS1 both use
     * tom1, but each is a distinct object whose sound id is set only if that object itself is
     * loaded.
     */
    public static final Drum DRUMS = new Drum(R.raw.floor);
    public static final Drum BASS_DRUMS = new Drum(R.raw.kick);
    public static final Drum BARREL_DRUM = new Drum(R.raw.tom1);
    public static final Drum MIDDLE_DRUMS1 = new Drum(R.raw.tom1);
    public static final Drum MIDDLE_DRUMS2 = new Drum(R.raw.tom2);
    public static final Drum SNARE_DRUM = new Drum(R.raw.snare);

    public static final Drum DRUMS1 = new Drum(R.raw.kick);
    public static final Drum DRUMS2 = new Drum(R.raw.kick);
    public static final Drum SNAREDRUM = new Drum(R.raw.snare);
    public static final Drum HIGHTOM = new Drum(R.raw.tom1);
    public static final Drum TOM2 = new Drum(R.raw.tom2);
    public static final Drum FLOORTOM = new Drum(R.raw.floor);

    /**
     * G1 to G8 feed the DrumKit presets; DRUM8_CYMBALS3 uses all eight, and the other presets use
     * a prefix of the list.
     */
    public static final Drum G1 = new Drum(R.raw.kick);
    public static final Drum G2 = new Drum(R.raw.floor);
    public static final Drum G3 = new Drum(R.raw.snare);
    public static final Drum G4 = new Drum(R.raw.di_gu);
    public static final Drum G5 = new Drum(R.raw.zhong_gu);
    public static final Drum G6 = new Drum(R.raw.gao_gu);
    public static final Drum G7 = new Drum(R.raw.snare_drum_asnare_hir);
    public static final Drum G8 = new Drum(R.raw.snare_drum_ants_marching_skar);

    /**
     * Both arrays hold nine ids in matching order. Index 0 and index 8 are the same drawable in
     * both, and the other indices pair a plain icon with its _colour variant. Normal indices 6 and
     * 7 share ic_tom_tom_l, while the exercise list gives them two different colour drawables.
     */
    public static final int[] exerciseImageId = {R.drawable.ic_drum_one_one,R.drawable.floor_tom_tom_colour,
            R.drawable.ic_snare_drum_stand_colour, R.drawable.ic_tom_tom_colour, R.drawable.ic_tom_tom_m_colour,
            R.drawable.ic_tom_tom_h_colour, R.drawable.ic_tom_tom_l_l_colour, R.drawable.ic_tom_tom_l_colour,R.drawable.ic_drum_one_two};
    public static final int[] normalImageId = {R.drawable.ic_drum_one_one,R.drawable.ic_floor_tom_tom,
            R.drawable.ic_snare_drum_stand, R.drawable.ic_tom_tom, R.drawable.ic_tom_tom_m,
            R.drawable.ic_tom_tom_h, R.drawable.ic_tom_tom_l, R.drawable.ic_tom_tom_l,R.drawable.ic_drum_one_two};

    private int resourcesId;//音频源id
    /**
     * Remains 0 until DrumKit.load assigns the id that the pool returned.
     */
    private int soundId;//加载pool池返回soundID
    private int streamId;//流

    public Drum(int resourcesId) {
        this.resourcesId = resourcesId;
    }

    @Override
    public void play(SoundPool soundPool) {
        try {
            // Same arguments as Cymbals.play, so the hit plays once at full volume, and each call
            // overwrites streamId.
            streamId = soundPool.play(soundId, 1f, 1f, 1, 0, 1.0f);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stop(SoundPool soundPool) {
        // Stops whatever stream id was last stored, which is 0 if play never succeeded.
        soundPool.stop(streamId);
    }

    public int getStreamId() {
        return streamId;
    }

    public void setStreamId(int streamId) {
        this.streamId = streamId;
    }

    public int getResourcesId() {
        return resourcesId;
    }

    public void setResourcesId(int resourcesId) {
        this.resourcesId = resourcesId;
    }

    public int getSoundId() {
        return soundId;
    }

    public void setSoundId(int soundId) {
        this.soundId = soundId;
    }
}
