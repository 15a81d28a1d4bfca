/*
 * Built from a failed profile call's error: it logs the error in debug builds, then sets code 0
 * rather than the success code 1 and a failure message, and leaves data null.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import com.example.yinleme.zhuanzhuandashi.bean.MyInfoBean
import com.example.yinleme.zhuanzhuandashi.utils.MyLogUtils

/**
 * The profile answer that stands in for a failed profile request, so getInfor shows the failure as a message.
 */
class GetInforFallback(error: Throwable) : MyInfoBean() {
    init {
        MyLogUtils.testLog("getMy failed: $error")
        code = 0
        msg = "获取我的信息失败!"
    }
}
