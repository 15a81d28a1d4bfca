/*
 * Handles the outcome of a Glide GIF load for one row. On failure it posts the logo onto the row's
 * view through the activity's UI thread and returns true, which marks the failure handled so Glide
 * sets no error drawable of its own. On success it returns false, so Glide puts the drawable into
 * the target as usual.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.app.Activity
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.example.yinleme.zhuanzhuandashi.R

/**
 * Glide listener for a GIF row: the loaded GIF goes into the row's image; one that cannot be read shows the logo.
 */
class ConvertGifListener(private val image: ImageView?, private val activity: Activity) : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        // The view is nullable; with no view the failure is only absorbed.
        activity.runOnUiThread { image?.setImageResource(R.drawable.logo) }
        return true
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean = false
}
