/*
 * Base for the guide pages: on each resume it scrolls the page's scrollView to the bottom, when
 * the layout has one.
 */
package belmevo.app.ui.splash;

import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

import belmevo.app.R;

public class GuidePageFragment extends Fragment {
    @Override
    public void onResume() {
        super.onResume();
        final ScrollView scrollView = getView().findViewById(R.id.scrollView);
        if (scrollView != null) {
            // Posting delays the scroll until after the pending layout pass, when the content
            // height is known.
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                }
            });
        }
    }
}
