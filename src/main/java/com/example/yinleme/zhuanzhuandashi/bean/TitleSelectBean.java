/*
 * A plain holder; isCheck starts false, so a new choice is unselected.
 */
package com.example.yinleme.zhuanzhuandashi.bean;

/** One choice in a list of titles, and whether it is the selected one. */
public class TitleSelectBean {
    public String title;
    public boolean isCheck;
}
