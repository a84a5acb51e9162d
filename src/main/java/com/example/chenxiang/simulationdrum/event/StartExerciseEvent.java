/*
 * Bus message carrying the track position whose practice should start; it only stores and returns
 * it.
 */
package com.example.chenxiang.simulationdrum.event;

//开始练习某一首曲谱
public class StartExerciseEvent {
    private int currentPosition;

    public StartExerciseEvent(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }
}
