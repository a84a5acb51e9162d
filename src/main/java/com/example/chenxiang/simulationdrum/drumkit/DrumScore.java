/*
 * DrumScore is a mutable value holder for one score entry. It stores a picture resource id, the
 * name and author, a star rating, play and practice mode labels, a playing flag, and difficulty
 * and points as text. The constructor takes all nine values in declaration order, and each
 * accessor reads or replaces one field with no validation.
 */
package com.example.chenxiang.simulationdrum.drumkit;

public class DrumScore {
    private int picId;
    private String scoreName;
    private String author;
    /**
     * Best stars won on the track, shown on its row's rating bar.
     */
    private float stars;
    private String playMode;
    private String practiceMode;
    /**
     * The accessors follow the JavaBean boolean style, isPlaying and setPlaying, rather than
     * mirroring the field name.
     */
    private boolean isPlaying;
    private String difficulty;
    /**
     * Points are held as text, so any caller that adds or compares them must parse the string
     * first.
     */
    private String points;

    /**
     * Arguments are positional, and several adjacent ones are Strings (playMode, practiceMode,
     * difficulty, points), so swapping them still compiles and silently mislabels the entry.
     */
    public DrumScore(int picId, String scoreName, String author, float stars, String playMode, String practiceMode, boolean isPlaying, String difficulty, String points) {
        this.picId = picId;
        this.scoreName = scoreName;
        this.author = author;
        this.stars = stars;
        this.playMode = playMode;
        this.practiceMode = practiceMode;
        this.isPlaying = isPlaying;
        this.difficulty = difficulty;
        this.points = points;
    }

    public int getPicId() {
        return picId;
    }

    public void setPicId(int picId) {
        this.picId = picId;
    }

    public String getScoreName() {
        return scoreName;
    }

    public void setScoreName(String scoreName) {
        this.scoreName = scoreName;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public float getStars() {
        return stars;
    }

    /**
     * Any float is accepted, so keeping it within the rating bar's range is up to the caller.
     */
    public void setStars(float stars) {
        this.stars = stars;
    }

    public String getPlayMode() {
        return playMode;
    }

    public void setPlayMode(String playMode) {
        this.playMode = playMode;
    }

    public String getPracticeMode() {
        return practiceMode;
    }

    public void setPracticeMode(String practiceMode) {
        this.practiceMode = practiceMode;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(String difficulty) {
        this.difficulty = difficulty;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

}
