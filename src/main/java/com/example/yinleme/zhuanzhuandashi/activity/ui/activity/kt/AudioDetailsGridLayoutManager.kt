/*
 * Lays the cells out four to a row and reports that it cannot scroll vertically, so vertical drags
 * go to the view that contains it.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * Grid of the format choices; it does not scroll itself, the page around it does.
 */
class AudioDetailsGridLayoutManager(context: Context) : GridLayoutManager(context, 4) {
    override fun canScrollVertically(): Boolean = false
}
