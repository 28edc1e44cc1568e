/*
 * Keeps a ViewPager from reacting to touches, so pages change only through code such as
 * setCurrentItem.
 */
package belmevo.app.uikit.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/** A ViewPager that pages only by code, not by swiping. */
public class DisableSwipeViewPager extends ViewPager {

    public DisableSwipeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepting leaves every touch to the children, so buttons and lists inside a
        // page still work.
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Because the pager consumes no touches, a drag on the pager itself does nothing.
        return false;
    }
}
