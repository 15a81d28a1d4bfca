// Stand-in for SwipeMenuLayout (not served): a plain horizontal container that shows the row and its menu buttons.
package com.mcxtzhang.swipemenulib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SwipeMenuLayout extends LinearLayout {
    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The menu is always shown here, so there is nothing to close. */
    public void quickClose() {
    }
}
