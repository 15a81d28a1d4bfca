/*
 * An immutable message whose six string fields are fixed in the constructor. Because every
 * parameter has the same type, callers must keep the order type, money, payType, goodsId,
 * goodsName, goodsNumber, since a swap still compiles.
 */
package com.example.yinleme.zhuanzhuandashi.event;

/** A finished payment: what was paid, how, and for which goods. */
public class MainEvent {
    public final String type;
    public final String money;
    public final String payType;
    public final String goodsId;
    public final String goodsName;
    public final String goodsNumber;

    public MainEvent(String type, String money, String payType, String goodsId, String goodsName, String goodsNumber) {
        this.type = type;
        this.money = money;
        this.payType = payType;
        this.goodsId = goodsId;
        this.goodsName = goodsName;
        this.goodsNumber = goodsNumber;
    }
}
