/*
 * Backs the main screen's pager with four fixed tab fragments and lets the host forward show, hide
 * and refresh events to them by position. Each fragment extends BaseMainFragment, whose hooks do
 * nothing unless overridden. The base class also pushes tab selection and badge updates back to
 * the hosting MainActivity. getItem returns the stored instances, so forwarded events reach those
 * same objects.
 */
package com.veldatro.warmup.ui.adapter;

import android.widget.RadioButton;
import android.view.View;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.veldatro.warmup.ui.activity.MainActivity;
import com.veldatro.warmup.ui.fragment.MainFeatureFragment;
import com.veldatro.warmup.ui.fragment.MainForumFragment;
import com.veldatro.warmup.ui.fragment.MainMeFragment;
import com.veldatro.warmup.ui.fragment.MainServiceFragment;

import java.util.ArrayList;
import java.util.List;

import ui.callback.Refreshable;

public class MainPagerAdapter extends FragmentPagerAdapter {

    /**
     * List order fixes tab positions: 0 service, 1 feature, 2 forum, 3 me.
     */
    private List<BaseMainFragment> fragments = new ArrayList<>();

    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
        fragments.add(new MainServiceFragment());
        fragments.add(new MainFeatureFragment());
        fragments.add(new MainForumFragment());
        fragments.add(new MainMeFragment());
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * Here and in the two methods below, a position outside 0 to 3 throws
     * IndexOutOfBoundsException from the list.
     */
    public void showFragment(int position) {
        fragments.get(position).onShow();
    }

    public void hideFragment(int position) {
        fragments.get(position).onHide();
    }

    public void refreshFragment(int position) {
        fragments.get(position).refresh();
    }

    /**
     * Base for the four tab fragments. Subclasses override onShow, onHide and refresh as needed,
     * and the adapter calls them by position.
     */
    public abstract static class BaseMainFragment extends Fragment implements Refreshable {
        public void onShow() {
        }

        public void onHide() {
        }

        @Override
        public void refresh() {
        }

        /**
         * The cast assumes the host is MainActivity, and any other host context throws
         * ClassCastException. A detached fragment has a null context, so this returns null.
         */
        private MainActivity getMainActivity() {
            return ((MainActivity) getContext());
        }

        /**
         * Checks the host's tab of that id, where the host has one.
         */
        public void setCurrentTab(int tabId) {
            // Searches the whole activity layout for the id. A detached fragment, or a view that
            // is not a RadioButton, leaves every tab unchanged.
            View tab = getActivity() == null ? null : getActivity().findViewById(tabId);
            if (tab instanceof RadioButton) {
                ((RadioButton) tab).setChecked(true);
            }
        }

        /**
         * Forwards the count to the host's badge. The call is skipped when there is no host or
         * the host is finishing.
         */
        public void setServiceBadgeCount(int count) {
            if (getMainActivity() != null && !getMainActivity().isFinishing()) {
                getMainActivity().setServiceBadgeCount(count);
            }
        }

        /**
         * Drives MainActivity.setFeatureBadgeVisible, under the same host guard.
         */
        public void setFeatureBadgeVisible(boolean shown) {
            if (getMainActivity() != null && !getMainActivity().isFinishing()) {
                getMainActivity().setFeatureBadgeVisible(shown);
            }
        }

        /**
         * Drives MainActivity.setForumBadgeVisible, under the same host guard.
         */
        public void setForumBadgeVisible(boolean shown) {
            if (getMainActivity() != null && !getMainActivity().isFinishing()) {
                getMainActivity().setForumBadgeVisible(shown);
            }
        }

        /**
         * Drives MainActivity.setMeBadgeVisible, under the same host guard.
         */
        public void setMeBadgeVisible(boolean shown) {
            if (getMainActivity() != null && !getMainActivity().isFinishing()) {
                getMainActivity().setMeBadgeVisible(shown);
            }
        }
    }
}
