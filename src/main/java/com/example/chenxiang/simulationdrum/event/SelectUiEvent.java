/*
 * Bus message carrying the kit index the start screen switches to.
 */
package com.example.chenxiang.simulationdrum.event;

//切换到某一种鼓组
public class SelectUiEvent {
    private int count;

    public SelectUiEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
