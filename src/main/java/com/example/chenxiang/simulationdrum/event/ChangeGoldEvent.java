package com.example.chenxiang.simulationdrum.event;

//修改金币总数
public class ChangeGoldEvent {

}
