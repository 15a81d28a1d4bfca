package com.example.yinleme.zhuanzhuandashi.event;

/** Asks the home page to refresh, e.g. after a trial was used. */
public class HomePageEvent {
}
