/*
 * Gives each cell half the space on all four sides, so two neighbours add up to the full gap:
 * space 20 leaves 20 between cells and 10 at the grid's edges.
 */
package com.example.yinleme.zhuanzhuandashi.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Leaves the same space around every cell of a grid. */
public class RecycleGridDivider extends RecyclerView.ItemDecoration {
    private final int space;

    public RecycleGridDivider(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(space / 2, space / 2, space / 2, space / 2);
    }
}
