/*
 * ViewPager that ignores touch input, so pages change only when code sets the current item.
 * Touches are neither intercepted nor handled here.
 */
package org.dorvaren.devcheck.utils.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class NonSwipeableViewPager : ViewPager {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return false // don't intercept events, prevent swipe
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return false
    }
}
