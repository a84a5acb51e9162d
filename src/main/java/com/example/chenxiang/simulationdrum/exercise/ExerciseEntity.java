/*
 * Holds the shared state of one drum exercise: timing values, the score, the beat list, the views
 * being driven and markers for the previous beat. It has no logic of its own, and every member is
 * a plain field read and written through a getter and setter, so a value only changes when a
 * caller sets it. Code shares this state through the static exerciseEntity instance instead of
 * creating its own, since a second instance would start from its own defaults and not see the
 * shared values.
 */
package com.example.chenxiang.simulationdrum.exercise;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.example.chenxiang.simulationdrum.play.AutoPlayEntity;
import com.example.chenxiang.simulationdrum.view.InstrumentView;

import java.util.ArrayList;
import java.util.List;

/**
 * The shared instance is created when the class is first loaded and is not replaced by any code
 * here, so its fields keep their values from one exercise to the next unless callers reset them.
 */
public class ExerciseEntity {

    //练习实体类

    //给exe练习调用静态实例化-类加载一次
    public static ExerciseEntity exerciseEntity = new ExerciseEntity();

    // 当前播放方式 默认100
    private int currentPlay = 100;

    //总时间
    private long TotalTime;

    //爆炸效果的索引
    private int  explosionIndex;

    // 练习代码总时间集合
    private List<Integer> total = new ArrayList<>();

    //乐器view
    private InstrumentView instrumentView;

    //模拟的父布局
    private RelativeLayout container;

    //鼓谷标记
    private ImageView scrollView;

    //当前的时间
    private long currentTimer;

    //上一拍的鼓种类-在模拟鼓谷上使用
    private int  recordPreviousOne;

    //爆炸类型
    private AutoPlayEntity autoPlayEntity;

    //上一拍的鼓谷种类-在模拟部分使用
    private int  recordPreviousOneGu;


    //分数
    private int  Score;



    //总节拍
    private ArrayList<AutoPlayEntity> autoList;

    //当前
    private int         position   = 0;
    /**
     * Starts as an empty list, unlike autoList, which stays null until setAutoList is called.
     * getNumber hands back this same list object, so additions made through it change the shared
     * state directly; setNumber swaps in a different list object.
     */
    private ArrayList<AutoPlayEntity> number     = new ArrayList<>();

    //T鼓鼓谷类型
    private int  type;

    //打击时间
    private  long  earliestHitTime;

    //最晚的误差
    private  long  latestStrikeTime;

    private long startTime;

    /**
     * Starts false; no method here reads or changes it beyond the plain getter and setter.
     */
    private boolean  onClick;


    //爆炸效果的索引
    public int getExplosionIndex() {
        return explosionIndex;
    }

    public void setExplosionIndex(int explosionIndex) {
        this.explosionIndex = explosionIndex;
    }

    //模拟父布局
    public RelativeLayout getContainer() {
        return container;
    }

    public void setContainer(RelativeLayout container) {
        this.container = container;
    }

    //鼓谷类型
    public ImageView getScrollView() {
        return scrollView;
    }

    public void setScrollView(ImageView scrollView) {
        this.scrollView = scrollView;
    }

    //T鼓鼓谷类型
    public int getSpecies() {
        // species is declared below its accessors, which Java allows, and it starts at 0 like the
        // other int fields.
        return species;
    }

    public void setSpecies(int species) {
        this.species = species;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    //T鼓鼓谷类型 瞬间标记
    private int  species;




    //获取开始到点击 执行标记的时间

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    //打击时间
    public long getEarliestHitTime() {
        return earliestHitTime;
    }

    public void setEarliestHitTime(long earliestHitTime) {
        this.earliestHitTime = earliestHitTime;
    }

    //过点时间
    public long getLatestStrikeTime() {
        return latestStrikeTime;
    }

    public void setLatestStrikeTime(long latestStrikeTime) {
        this.latestStrikeTime = latestStrikeTime;
    }

    //上一拍的鼓谷在模拟上使用
    public int getRecordPreviousOneGu() {
        return recordPreviousOneGu;
    }

    public void setRecordPreviousOneGu(int recordPreviousOneGu) {
        this.recordPreviousOneGu = recordPreviousOneGu;
    }

    //上一拍的鼓种类-在模拟鼓谷上使用
    public int getRecordPreviousOne() {
        return recordPreviousOne;
    }

    public void setRecordPreviousOne(int recordPreviousOne) {
        this.recordPreviousOne = recordPreviousOne;
    }

    public AutoPlayEntity getAutoPlayEntity() {
        return autoPlayEntity;
    }

    public void setAutoPlayEntity(AutoPlayEntity autoPlayEntity) {
        this.autoPlayEntity = autoPlayEntity;
    }

    //位置记录
    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    //爆炸集合
    public List<AutoPlayEntity> getNumber() {
        return number;
    }

    public void setNumber(ArrayList<AutoPlayEntity> number) {
        this.number = number;
    }

    //返回当前播放方式
    public int getCurrentPlay() {
        // Reads 100 until setCurrentPlay is called, because the field starts at that value.
        return currentPlay;
    }

    public void setCurrentPlay(int currentPlay) {
        this.currentPlay = currentPlay;
    }



    //总时间
    public long getTotalTime() {
        return TotalTime;
    }

    public void setTotalTime(long totalTime) {
        // Assigns the capitalized field without this, which works because the parameter name
        // differs in case; setScore does the same.
        TotalTime = totalTime;
    }

    //返回实时的值
    public long getCurrentTimer() {
        return currentTimer;
    }

    public void setCurrentTimer(long currentTimer) {
        this.currentTimer = currentTimer;
    }

    //返回乐器view
    public InstrumentView getInstrumentView() {
        return instrumentView;
    }

    public void setInstrumentView(InstrumentView instrumentView) {
        this.instrumentView = instrumentView;
    }


    public ArrayList<AutoPlayEntity> getAutoList() {
        return autoList;
    }

    public void setAutoList(ArrayList<AutoPlayEntity> autoList) {
        this.autoList = autoList;
    }

    public int getScore() {
        return Score;
    }

    public void setScore(int score) {
        Score = score;
    }

    public boolean isOnClick() {
        return onClick;
    }

    public void setOnClick(boolean onClick) {
        this.onClick = onClick;
    }
}
