/*
 * A guide page that inflates the welcome layout and fills its title and content views with
 * localized text once the view exists. Scrolling to the bottom on resume comes from
 * GuidePageFragment.
 */
package belmevo.app.ui.splash;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import lib.app.text.strings.GuideStrings;

import belmevo.app.R;

public class GuideWelcomeFragment extends GuidePageFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.guide_pages_view_welcome, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both ids must exist in this layout, since the texts are set without null checks.
        TextView title = view.findViewById(R.id.tv_title);
        TextView content = view.findViewById(R.id.tv_content);

        title.setText(GuideStrings.welcomeTitle.get());
        content.setText(GuideStrings.welcomeContent.get());
    }

}
