/*
 * Calling compareTo on o2 against o1 reverses the natural string order, so a later date sorts
 * before an earlier one.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import com.example.yinleme.zhuanzhuandashi.bean.MyFilesBean

/**
 * Newest saved file first; dates are "yyyy-MM-dd HH:mm:ss", so their text sorts as the time does.
 */
class FileSortComparator : Comparator<MyFilesBean> {
    override fun compare(o1: MyFilesBean, o2: MyFilesBean): Int = o2.date.compareTo(o1.date)
}
