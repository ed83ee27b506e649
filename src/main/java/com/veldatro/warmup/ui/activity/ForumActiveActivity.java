/*
 * Shows the user's forum activity as three tabs (posts, comments and notices) in a ViewPager
 * linked to a TabLayout. The inner adapter creates the three fragments once and serves them by
 * position. Tab titles come from a string-id array kept parallel to the fragment list. The notice
 * fragment receives the badge view bound by ButterKnife, so binding must happen before the adapter
 * is built.
 */
package com.veldatro.warmup.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.veldatro.warmup.R;
import com.veldatro.warmup.ui.base.SwipeBackActivity;
import com.veldatro.warmup.ui.fragment.ForumActiveCommentFragment;
import com.veldatro.warmup.ui.fragment.ForumActiveNoticeFragment;
import com.veldatro.warmup.ui.fragment.ForumActivePostFragment;

import java.util.ArrayList;
import java.util.List;

public class ForumActiveActivity extends SwipeBackActivity {

    @Bind(R.id.forum_active_tab_layout)
    protected TabLayout tabLayout;

    @Bind(R.id.forum_active_view_pager)
    protected ViewPager viewPager;

    @Bind(R.id.forum_active_badger_message)
    protected View badgerMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forum_active);
        ButterKnife.bind(this);
        // The adapter has to be created after ButterKnife.bind, because its constructor hands
        // badgerMessage to the notice fragment and the field is null before binding.
        TabAdapter tabAdapter = new TabAdapter(getSupportFragmentManager());
        viewPager.setAdapter(tabAdapter);
        // Setting the limit to the page count (3) keeps every tab's page alive instead of letting
        // the pager destroy pages off screen.
        viewPager.setOffscreenPageLimit(tabAdapter.getCount());
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Instance state is deliberately not saved
    }

    private class TabAdapter extends android.support.v4.app.FragmentPagerAdapter {

        /**
         * Must keep the same order and count as the fragments list, because getPageTitle indexes
         * it with the pager position.
         */
        private int[] tabTitles = {R.string.forum_active_tab_my_post, R.string.forum_active_tab_my_comment, R.string.forum_active_tab_my_notice};
        /**
         * Filled once in the constructor; getItem returns these same instances rather than
         * creating a fragment on each call.
         */
        private final List<Fragment> fragments = new ArrayList<>();

        public TabAdapter(FragmentManager fm) {
            super(fm);
            fragments.add(new ForumActivePostFragment());
            fragments.add(new ForumActiveCommentFragment());
            fragments.add(ForumActiveNoticeFragment.newInstance(badgerMessage));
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
        public CharSequence getPageTitle(int position) {
            return getString(tabTitles[position]);
        }

    }

}
