/*
 * Wraps notifyDataSetChanged so it can be posted and run later, not called while RecyclerView is
 * computing a layout, when it throws.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import androidx.recyclerview.widget.RecyclerView

/**
 * Refreshes the adapter's rows when run, for refreshes posted until the RecyclerView has finished its layout pass.
 */
class NotifyDataSetChangedRunnable(private val adapter: RecyclerView.Adapter<*>) : Runnable {
    override fun run() {
        adapter.notifyDataSetChanged()
    }
}
