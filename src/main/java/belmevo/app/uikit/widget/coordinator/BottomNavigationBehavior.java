/*
 * Moves a view by its translation alone, so its layout is unchanged, and records which way it last
 * moved for getSlideState.
 */
package belmevo.app.uikit.widget.coordinator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Slides a bottom bar out of sight (down) and back (up). Slide state: 0 untouched, 1 down, 2 up.
 */
public class BottomNavigationBehavior extends CoordinatorLayout.Behavior<View> {
    private int slideState;

    public BottomNavigationBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getSlideState() {
        return slideState;
    }

    public void slideDown(View view) {
        slideState = 1;
        // Cancelling first stops a half-done slide in the other direction from finishing after
        // this one starts.
        view.animate().cancel();
        // Moving by the view's own height puts it just out of sight; a view that has not been laid
        // out yet has height 0 and does not move.
        view.animate().translationY(view.getHeight()).setDuration(200).start();
    }

    public void slideUp(View view) {
        slideState = 2;
        view.animate().cancel();
        view.animate().translationY(0).setDuration(200).start();
    }
}
