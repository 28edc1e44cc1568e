/*
 * Pager adapter that creates each main tab's fragment only when its page first becomes current.
 * setFragmentClasses fixes the page list and sizes an empty slot array. For an empty slot, getItem
 * returns a fresh placeholder. When setPrimaryItem sees that placeholder as the current page, it
 * builds the real fragment from the class list, gives it the saved Bundle for that index, and
 * calls notifyDataSetChanged. getItemPosition then reports the placeholder as gone, so the pager
 * rebuilds the page from getItem and receives the real fragment.
 */
package belmevo.app.ui.main.home;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

import lib.core.foundation.log.Logger;

import belmevo.app.ui.main.PlaceholderFragment;

/**
 * Hands out a placeholder for each page first, then swaps in the real fragment once setPrimaryItem receives
 * that placeholder.
 */
public class MainPagerAdapter extends FragmentStatePagerAdapter {
    public final static String TAG = MainPagerAdapter.class.getName();
    private List<Class<? extends Fragment>> fragmentClasses = new ArrayList<>();
    /**
     * Null until setFragmentClasses runs, so getItemPosition, setPrimaryItem and getItem must not be called before it.
     */
    private Fragment[] fragments;
    private final SparseArray<Bundle> savedStates = new SparseArray<>();
    private Class<? extends Fragment> defaultFragmentClass = PlaceholderFragment.class;

    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    private Fragment createFragment(Class<? extends Fragment> fragmentClass) {
        // Uses the no-argument constructor via reflection. On an access or instantiation failure
        // it logs the error and returns a plain empty Fragment instead.
        try {
            return fragmentClass.newInstance();
        } catch (IllegalAccessException e) {
            Logger.error(TAG, "构造失败" + e);
        } catch (InstantiationException e) {
            Logger.error(TAG, "构造失败" + e);
        }
        return new Fragment();
    }

    @Override
    public int getCount() {
        return fragmentClasses.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Comparison is by identity, so only the exact instance stored in a slot keeps its
        // position.
        for (int i = 0; i < fragments.length; i++) {
            if (fragments[i] == object) {
                return i;
            }
        }
        // Objects not held here, such as a replaced placeholder, get POSITION_NONE.
        return POSITION_NONE;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // Each slot is filled at most once. Once it holds a fragment, later calls for that
        // position change nothing.
        if (fragments[position] == null) {
            // The check uses exact class equality, so a subclass of the placeholder class would be
            // adopted as a real fragment.
            if (object.getClass() == defaultFragmentClass) {
                fragments[position] = createFragment(fragmentClasses.get(position));
                // SparseArray.get returns null when no state was saved for this index, so the
                // fragment then gets null arguments.
                fragments[position].setArguments(savedStates.get(position));
                // This makes the pager call getItemPosition, which returns POSITION_NONE for the
                // placeholder so the page is recreated with the new fragment.
                notifyDataSetChanged();
            } else {
                // Any object that is not a placeholder is adopted as this page's fragment as
                // given.
                fragments[position] = (Fragment) object;
            }
        }
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = fragments[position];
        // An empty slot yields a new placeholder on every call. Nothing is stored until
        // setPrimaryItem fills the slot.
        return fragment == null ? createFragment(defaultFragmentClass) : fragment;
    }

    public void setSavedState(int index, Bundle args) {
        // Arguments only reach a fragment created after this call, so the state must be set before
        // that page first becomes current.
        savedStates.put(index, args);
    }

    public void setFragmentClasses(List<Class<? extends Fragment>> fragmentClasses) {
        // The list is copied, so later changes to the caller's list have no effect. The fresh slot
        // array drops any fragments created earlier.
        this.fragmentClasses = new ArrayList<>(fragmentClasses);
        fragments = new Fragment[fragmentClasses.size()];
        notifyDataSetChanged();
    }
}
