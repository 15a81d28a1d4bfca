/*
 * An immutable message carrying only a type string, fixed at construction.
 */
package com.example.yinleme.zhuanzhuandashi.event;

public class OpenVipEvent {
    public final String type;

    public OpenVipEvent(String type) {
        this.type = type;
    }
}
