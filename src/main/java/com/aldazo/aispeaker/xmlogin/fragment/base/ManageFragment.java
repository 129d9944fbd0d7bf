package com.aldazo.aispeaker.xmlogin.fragment.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps track of the pages stacked in its activity: how many there are, and hides or shows the
 * page under the top one while the top page covers it or slides away.
 */
public class ManageFragment extends Fragment {
    private boolean curFragmentFinish;

    public int getStackNum() {
        return isAdded() ? getFragmentManager().getBackStackEntryCount() : 0;
    }

    public void setCurFragmentFinish(boolean finish) {
        curFragmentFinish = finish;
    }

    public void hidePreFragment(boolean animated, boolean backState) {
        Fragment previous = getPreFragment();
        if (previous != null && !previous.isHidden()) {
            getFragmentManager().beginTransaction().hide(previous).commitAllowingStateLoss();
        }
    }

    public void showPreFragment(boolean animated, boolean backState) {
        Fragment previous = getPreFragment();
        if (previous != null && previous.isHidden()) {
            getFragmentManager().beginTransaction().show(previous).commitAllowingStateLoss();
        }
    }

    /**
     * The page just below the top one in the activity's content, or null.
     */
    private Fragment getPreFragment() {
        if (!isAdded()) {
            return null;
        }
        FragmentManager manager = getFragmentManager();
        List<Fragment> pages = new ArrayList<>();
        for (Fragment fragment : manager.getFragments()) {
            if (fragment != this && fragment.getId() == android.R.id.content) {
                pages.add(fragment);
            }
        }
        return pages.size() >= 2 ? pages.get(pages.size() - 2) : null;
    }
}
