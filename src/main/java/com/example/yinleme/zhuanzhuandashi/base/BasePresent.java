package com.example.yinleme.zhuanzhuandashi.base;

/** Presenter of a screen; the screens here keep their logic themselves. */
public class BasePresent {
}
