/*
 * Bus message carrying the track-list row index that was unlocked.
 */
package com.example.chenxiang.simulationdrum.event;

//曲谱列表某一行解锁
public class ListChageEvent {
    private int count;

    public ListChageEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
