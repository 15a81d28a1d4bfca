/*
 * An immutable message holding a type and a text, both fixed at construction.
 */
package com.example.yinleme.zhuanzhuandashi.event;

public class MyEvent {
    public final String type;
    public final String msg;

    public MyEvent(String type, String msg) {
        this.type = type;
        this.msg = msg;
    }
}
