/*
 * Meant to be handed to a background executor such as ThreadManager, because opening a video file
 * and decoding a frame is slow work for the main thread.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.app.Activity
import android.media.MediaMetadataRetriever
import android.widget.ImageView
import com.example.yinleme.zhuanzhuandashi.bean.MyFilesBean

/**
 * Reads a frame of the row's video off the main thread and puts it into the row's image on the UI thread.
 */
class ConvertRunnable(
    private val item: MyFilesBean,
    private val image: ImageView?,
    private val activity: Activity
) : Runnable {
    override fun run() {
        val retriever = MediaMetadataRetriever()
        // Any exception while opening the path yields null, which leaves the image as it was.
        val frame = try {
            retriever.setDataSource(item.path)
            retriever.frameAtTime
        } catch (e: Exception) {
            null
        } finally {
            // Runs whether or not setDataSource threw, so the retriever is released on every path.
            retriever.release()
        }
        if (frame != null) {
            activity.runOnUiThread { image?.setImageBitmap(frame) }
        }
    }
}
