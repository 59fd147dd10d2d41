/*
 * Scroll container that hides the soft keyboard when the user leaves a text field. Two paths lead
 * there. A global focus listener reacts to focus changes. Each touch-down is also hit-tested
 * against descendants, so tapping a non-EditText view hides the keyboard even if focus stays put.
 * Touches are never consumed, because the normal scroll interception still runs afterwards.
 */
package org.dorvaren.devcheck.utils.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.EditText
import androidx.core.view.children
import androidx.core.widget.NestedScrollView
import org.dorvaren.devcheck.utils.extensions.hideKeyboard

class AutoHideKeyboardScrollView : NestedScrollView {

    // Focus moving to anything but an EditText, or being cleared, hides the keyboard. The window's
    // observer holds the listener only while this view is attached.
    private val focusChangeListener = ViewTreeObserver.OnGlobalFocusChangeListener { _, newFocus ->
        autoHideKeyboard(newFocus)
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewTreeObserver.addOnGlobalFocusChangeListener(focusChangeListener)
    }

    override fun onDetachedFromWindow() {
        // Matches the add in onAttachedToWindow, so the listener is held only while attached.
        viewTreeObserver.removeOnGlobalFocusChangeListener(focusChangeListener)
        super.onDetachedFromWindow()
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if(event.action == MotionEvent.ACTION_DOWN) {
            // screen coordinates, to match getLocationOnScreen in findViewAt
            val x = event.rawX.toInt()
            val y = event.rawY.toInt()
            // A tap on empty space finds no view, and null is not an EditText, so the keyboard is
            // hidden.
            autoHideKeyboard(findViewAt(this, FindViewAtParams(x, y)))
        }
        return super.onInterceptTouchEvent(event)
    }

    private fun autoHideKeyboard(focus: View?) {
        if(focus !is EditText) hideKeyboard()
    }

    // Finds the deepest non-group view whose on-screen bounds contain the given point
    private fun findViewAt(viewGroup: ViewGroup, params: FindViewAtParams): View? {
        for (child in viewGroup.children) {
            if (child is ViewGroup) {
                val viewAt = findViewAt(child, params)
                // A match inside a group counts only if that view is shown; otherwise the search
                // moves on to the next sibling. Children are checked in child order, so the first
                // match wins even if a later sibling is drawn over it.
                if(viewAt != null && viewAt.isShown) return viewAt
            } else {
                // Leaf children get no isShown check. A child with zero width or height never
                // contains the point.
                child.getLocationOnScreen(params.location)
                params.rect.set(params.location[0], params.location[1], params.location[0] + child.width, params.location[1] + child.height)
                if(params.rect.contains(params.x, params.y)) return child
            }
        }
        return null
    }

    /**
     * Holds the touch point with one location array and Rect that are reused for every child in a
     * search, so the recursion allocates nothing per child.
     */
    private data class FindViewAtParams(val x: Int, val y: Int) {
        val location: IntArray = IntArray(2)
        val rect = Rect()
    }
}
