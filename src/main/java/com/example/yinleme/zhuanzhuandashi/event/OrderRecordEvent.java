/*
 * An immutable message holding a single type string, set once in the constructor.
 */
package com.example.yinleme.zhuanzhuandashi.event;

public class OrderRecordEvent {
    public final String type;

    public OrderRecordEvent(String type) {
        this.type = type;
    }
}
