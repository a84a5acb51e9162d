/*
 * Describes one beat of a score: whether a drum or a cymbal is hit, which one, and how long to
 * wait after it. Gson fills currentBreakTime from the JSON key "break", a word Java cannot use as
 * a field name. Play sounds the beat and then sleeps currentBreakTime milliseconds before the next
 * one.
 */
package com.example.chenxiang.simulationdrum.play;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

// 自动播放的实体类
public class AutoPlayEntity implements Serializable {

    //1 代表鼓 0 代表镲
    private  int  type;

    //当前鼓或者镲的编号
    private int  species;

    //间隔时间
    @SerializedName("break")
    private long currentBreakTime;


    @Override
    public String toString() {
        return "AutoPlayEntity{" +
                "type=" + type +
                ", species=" + species +
                ", currentBreakTime=" + currentBreakTime +
                '}';
    }

    /**
     * Fields stay 0 until set, so a beat built this way is cymbal number 0 with no wait.
     */
    public AutoPlayEntity() {
    }


    public AutoPlayEntity(int type, int species, long currentBreakTime) {
        this.type = type;
        this.species = species;
        this.currentBreakTime = currentBreakTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSpecies() {
        return species;
    }

    public void setSpecies(int species) {
        this.species = species;
    }

    public long getCurrentBreakTime() {
        return currentBreakTime;
    }

    public void setCurrentBreakTime(long currentBreakTime) {
        this.currentBreakTime = currentBreakTime;
    }
}
