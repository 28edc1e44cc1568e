package belmevo.app.ui.main;

import androidx.fragment.app.Fragment;

/** An empty page that stands in for a tab until the tab is first shown. */
public class PlaceholderFragment extends Fragment {
}
