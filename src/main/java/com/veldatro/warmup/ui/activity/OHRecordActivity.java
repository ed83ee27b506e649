/*
 * Shows a two-tab record screen for asks and replies, each tab a fragment in a ViewPager linked to
 * a TabLayout. While resumed, the activity listens for the ask-unread broadcast with
 * badgerReceiver. On each resume it shows the ask badge only when LoginSession reports an unread
 * change count above zero.
 */
package com.veldatro.warmup.ui.activity;

import android.content.BroadcastReceiver;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.veldatro.warmup.R;
import com.veldatro.warmup.notification.IMUtils;
import com.veldatro.warmup.ui.base.SwipeBackActivity;
import com.veldatro.warmup.ui.fragment.OHRecordAskFragment;
import com.veldatro.warmup.ui.fragment.OHRecordReplyFragment;

import java.util.ArrayList;
import java.util.List;

import app.prefs.LoginSession;

public class OHRecordActivity extends SwipeBackActivity {

    @Bind(R.id.oh_record_view_pager)
    protected ViewPager viewPager;
    @Bind(R.id.oh_record_tab_layout)
    protected TabLayout tabLayout;

    @Bind(R.id.oh_record_badger_ask)
    protected View badgerAsk;

    BroadcastReceiver badgerReceiver = new OHRecordUnreadReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oh_record);
        ButterKnife.bind(this);

        RecordPagerAdapter adapter = new RecordPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // The limit equals the page count (2), so both fragments stay alive while the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        tabLayout.setupWithViewPager(viewPager);
    }

    // Intentionally saves no instance state
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    /**
     * GONE rather than INVISIBLE, so a hidden badge takes up no layout space.
     */
    final void setBadgerVisible(boolean visible) {
        badgerAsk.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered here and unregistered in onPause, so the receiver is active only while
        // resumed, with one registration per resume.
        IMUtils.registerReceiver(this, IMUtils.ACTION_BADGER_OHASK_UNREAD, badgerReceiver);

        // Re-read on every resume, because the receiver is not registered while the activity is
        // paused.
        setBadgerVisible(LoginSession.getOhAskUnreadChange(this) > 0);
    }

    @Override
    public void onPause() {
        super.onPause();
        IMUtils.unregisterReceiver(this, badgerReceiver);
    }

    private class RecordPagerAdapter extends FragmentPagerAdapter {

        /**
         * The titles must follow the order in which fragments are added: position 0 is the ask tab
         * and position 1 the reply tab.
         */
        private int[] titleIds = new int[]{R.string.oh_ask, R.string.oh_reply};
        /**
         * Both fragments are created once in the constructor, and getItem returns those same
         * instances.
         */
        private final List<Fragment> fragments = new ArrayList<Fragment>();

        public RecordPagerAdapter(FragmentManager fm) {
            super(fm);
            fragments.add(new OHRecordAskFragment());
            fragments.add(new OHRecordReplyFragment());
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
            return getString(titleIds[position]);
        }
    }
}
