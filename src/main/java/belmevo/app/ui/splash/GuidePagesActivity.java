/*
 * Shows a three-page swipeable onboarding guide with a circle indicator. A text action closes the
 * guide, and a start button sends logged-out users to the entrance screen before closing. The
 * pages are fixed fragment instances handed to a FragmentPagerAdapter. Back is ignored and
 * instance state is not saved, so the guide is left only through its two actions.
 */
package belmevo.app.ui.splash;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

import app.ui.binding.PromptBinding;
import lib.app.text.strings.GuideStrings;

import belmevo.app.R;
import belmevo.app.application.YQApplication;
import belmevo.app.ui.user.userentrance.UserEntranceActivity;
import belmevo.app.uikit.activityandfragment.YQActivity;
import belmevo.app.uikit.utils.DimensionUtils;

public class GuidePagesActivity extends YQActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PromptBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_guide_pages);

        ViewPager pager = binding.viewPager;
        FragmentManager manager = getSupportFragmentManager();

        binding.setTitle("f00e");
        // The text action closes the guide with a slide-down exit animation.
        binding.setTextClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.true_fade_in, R.anim.slide_out_bottom);
        });

        // The order of this list is the swipe order.
        ArrayList<Fragment> views = new ArrayList<>();
        views.add(new GuideWelcomeFragment());
        views.add(new GuideAllInOneFragment());
        views.add(new GuideNotificationFragment());

        GuidePagerAdapter adapter = new GuidePagerAdapter(manager, views);
        pager.setAdapter(adapter);

        CirclePageIndicator indicator = findViewById(R.id.indicator);

        // Dark mode uses translucent white dots; light mode uses main_color_500 with a fixed light
        // blue for inactive pages.
        if (DimensionUtils.isDarkMode(this)) {
            indicator.setFillColor(DimensionUtils.getColor(this, R.color.white_transparent_38));
            indicator.setPageColor(DimensionUtils.getColor(this, R.color.white_transparent_12));
        } else {
            indicator.setFillColor(DimensionUtils.getColor(this, R.color.main_color_500));
            indicator.setPageColor(Color.parseColor("#B2C3E1"));
        }

        indicator.setRadius(DimensionUtils.getDimension(R.dimen.radius));
        indicator.setSnap(true);
        indicator.setStrokeWidth(0);
        indicator.setViewPager(pager);
        // A limit of 4 exceeds the three pages, so every page stays created while swiping.
        pager.setOffscreenPageLimit(4);


        adapter.notifyDataSetChanged();

        binding.setButtonText(GuideStrings.startButton.get());
        binding.setButtonClickListener(v -> {
            // Only logged-out users are sent to the entrance screen; the guide finishes either
            // way.
            if (!YQApplication.getAppComponent().accountManager().isLoggedIn()) {
                startActivity(new Intent(this, UserEntranceActivity.class));
                overridePendingTransition(R.anim.slide_in_bottom, R.anim.true_fade_out);
            }
            finish();
        });

    }

    @Override
    public void onBackPressed() {
        // do nothing
    }

    /**
     * Serves the given fragment list by position. The list reference is stored as passed, so it
     * must not change after the pager starts using it.
     */
    public static class GuidePagerAdapter extends FragmentPagerAdapter {
        private ArrayList<Fragment> fragments;

        public GuidePagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

    }

    /**
     * Without the super call no fragment or view state goes into outState, so recreation builds
     * the pages anew.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // do not save instanceState
    }
}
