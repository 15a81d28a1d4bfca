/*
 * Adds no behaviour to ImageView; its only constructor is the one layout inflation calls, so it is
 * meant to be declared in XML.
 */
package com.example.yinleme.zhuanzhuandashi.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An ImageView that shows a GIF; the preview loads the animated image into it with Glide. */
public class GifImageView extends ImageView {
    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
