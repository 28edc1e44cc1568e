package belmevo.app.uikit.activityandfragment;

import androidx.fragment.app.FragmentActivity;

/** The app's plain base activity (a FragmentActivity, so subclasses may define getDelegate()). */
public class YQActivity extends FragmentActivity {
}
