/*
 * DrumKit owns one SoundPool and a set of Drum and Cymbals objects. Construction builds the pool.
 * load(context) asks the pool to load each instrument's resource and writes the returned sound id
 * back onto the instrument. play and stop hand the kit's pool to the instrument, and unload
 * releases the pool. The static presets share the same G and C instruments, so loading one kit
 * overwrites sound ids that another kit's pool had assigned.
 */
package com.example.chenxiang.simulationdrum.drumkit;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.util.Log;

public class DrumKit implements SoundPool.OnLoadCompleteListener {

    /**
     * Each preset creates its own SoundPool as soon as this class is initialized, even if it is
     * never loaded.
     */
    public static final DrumKit DRUM4_CYMBALS3 = new DrumKit(new Drum[]{Drum.G1, Drum.G2, Drum.G3, Drum.G4},
            new Cymbals[]{Cymbals.C1, Cymbals.C2, Cymbals.C3});
    public static final DrumKit DRUM5_CYMBALS3 = new DrumKit(new Drum[]{Drum.G1, Drum.G2, Drum.G3, Drum.G4, Drum.G5},
            new Cymbals[]{Cymbals.C1, Cymbals.C2, Cymbals.C3});
    public static final DrumKit DRUM6_CYMBALS2 = new DrumKit(new Drum[]{Drum.G1, Drum.G2, Drum.G3,  Drum.G4, Drum.G5, Drum.G6},
            new Cymbals[]{Cymbals.C1, Cymbals.C2});
    public static final DrumKit DRUM6_CYMBALS5 = new DrumKit(new Drum[]{Drum.G1, Drum.G2, Drum.G3, Drum.G4, Drum.G5},
            new Cymbals[]{Cymbals.C1, Cymbals.C2, Cymbals.C3,Cymbals.C4,Cymbals.C5});
    public static final DrumKit DRUM8_CYMBALS3 = new DrumKit(new Drum[]{Drum.G1, Drum.G2, Drum.G3,  Drum.G4, Drum.G5, Drum.G6,Drum.G7,Drum.G8},
            new Cymbals[]{Cymbals.C1, Cymbals.C2, Cymbals.C3});
    public static final DrumKit DRUM6_CYMBALS4 = new DrumKit(new Drum[]{Drum.G1, Drum.G2, Drum.G3,  Drum.G4, Drum.G5, Drum.G6},
            new Cymbals[]{Cymbals.C1, Cymbals.C2, Cymbals.C3,Cymbals.C4});


    /**
     * Public and mutable. load iterates both arrays, so they must be non-null, and the no-arg
     * constructor leaves them null.
     */
    public Drum[] drums;
    public Cymbals[] cymbals;

    /**
     * Null after unload; play then passes null to the instrument, whose catch only prints the
     * error, while stop throws.
     */
    private SoundPool soundPoolPlayer;

    public DrumKit(Drum[] drums, Cymbals[] cymbals) {
        // Delegating first guarantees that the pool exists before the instrument arrays are
        // assigned.
        this();
        this.drums = drums;
        this.cymbals = cymbals;
    }

    public DrumKit() {
        InitializePlayer();
    }

    /**
     * 初始化播放器
     */
    public void InitializePlayer() {
        // Below API 21 the three-argument constructor is used; both branches cap the pool at 5
        // simultaneous streams on the music stream.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            //参数1：同时播放音效的最大数目
            //参数2：音频流的类型
            //参数3：品质，因此现在所有音乐都会调用setQuality(int quality)方法传0，以后再不管这个了
            soundPoolPlayer = new SoundPool(5, AudioManager.STREAM_MUSIC,0);
        } else {
            SoundPool.Builder builder = new SoundPool.Builder();
            //传入音频数量
            builder.setMaxStreams(5);
            AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
            //设置音频流的合适属性
            attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
            builder.setAudioAttributes(attrBuilder.build());
            soundPoolPlayer = builder.build();
        }
        //载入监听器。
        soundPoolPlayer.setOnLoadCompleteListener(this);
    }

    /**
     * 把鼓和镲的音源装入
     * @param context
     */
    public void load(Context context) {
        //遍历当前鼓组里的鼓，并将鼓的音源装入鼓中
        for (Drum drum : drums) {
            // With no pool, for example after unload, nothing is loaded and instruments keep their
            // previous sound ids.
            if (soundPoolPlayer != null) {
                //传入获得的id，soundPool的上下文，音频源文件，优先级
                int soundId = soundPoolPlayer.load(context, drum.getResourcesId(), 1);
                drum.setSoundId(soundId);
            }
        }

        for (Cymbals cymbals1 : cymbals) {
            if (soundPoolPlayer != null) {
                int soundId = soundPoolPlayer.load(context, cymbals1.getResourcesId(), 1);
                cymbals1.setSoundId(soundId);
            }
        }
    }

    /**
     * 声音池播放声音
     * @param drum
     */
    public void play(Drum drum) {
        // A null instrument is ignored here, but the stop overloads have no such check.
        if (drum != null) {
            drum.play(soundPoolPlayer);
        }
    }
    public void play(Cymbals cymbals) {
        if (cymbals != null) {
            cymbals.play(soundPoolPlayer);
        }
    }

    public void stop(Drum drum) {
        drum.stop(soundPoolPlayer);
    }
    public void stop(Cymbals cymbals) {
        cymbals.stop(soundPoolPlayer);
    }

    /**
     * 释放soundPool资源
     */
    public void unload() {
        if (soundPoolPlayer != null) {
            // Releasing drops every loaded sample; InitializePlayer and load must run again before
            // this kit can sound.
            soundPoolPlayer.release();
            soundPoolPlayer = null;
        }
    }
    //音频流加载监听器
    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {//sampleId加载时候返回的soundID
        // status is not checked, so a failed load is logged the same way as a successful one.
        Log.d("TAG", "onLoadComplete: "+sampleId);
    }


}
