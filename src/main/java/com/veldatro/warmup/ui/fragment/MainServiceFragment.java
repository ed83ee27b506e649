package com.veldatro.warmup.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.im.IMBaseMessage;
import com.veldatro.warmup.model.entity.im.IMContent;
import com.veldatro.warmup.model.entity.im.IMConversation;
import com.veldatro.warmup.model.entity.im.IMInvite;
import com.veldatro.warmup.model.entity.im.IMSession;
import com.veldatro.warmup.model.entity.im.IMSummary;
import com.veldatro.warmup.notification.IMUtils;
import com.veldatro.warmup.notification.WarmIMHandler;
import com.veldatro.warmup.ui.adapter.MainPagerAdapter;
import com.veldatro.warmup.ui.adapter.MainServiceAdapter;
import com.veldatro.warmup.ui.viewholder.MainServiceHeaderViewHolder;
import com.snappydb.SnappydbException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.prefs.LoginSession;
import app.prefs.QiuSettings;
import app.thread.MainThread;
import im.storage.QiuImStore;
import im.storage.WarmImStore;

/**
 * Conversation tab (page 0): the Qiu entry in the header, then the conversations, invites and
 * summaries that the IM service saved in LoginSession. Each row's last message and unread count
 * come from WarmImStore. The lists are read again on every resume and whenever the IM home or a
 * message changes, and the tab badge shows the total unread count.
 */
public class MainServiceFragment extends MainPagerAdapter.BaseMainFragment {

    @Bind(R.id.main_service_list_view)
    protected ListView listView;

    private LayoutInflater inflater;
    MainServiceHeaderViewHolder headerHolder;
    MainServiceAdapter adapter;

    /**
     * The adapter holds these same instances, so they are changed in place and never replaced.
     */
    final List<IMSession> sessions = new ArrayList<>();
    final Map<String, IMContent> contents = new HashMap<>();
    final Map<String, Integer> unreadCounts = new HashMap<>();

    final BroadcastReceiver imReceiver = new MainServiceImReceiver(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept so onViewCreated can inflate the header against the list.
        this.inflater = inflater;
        return inflater.inflate(R.layout.activity_main_service, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        View headerView = inflater.inflate(R.layout.activity_main_service_header, listView, false);
        headerHolder = new MainServiceHeaderViewHolder(getActivity(), headerView);
        listView.addHeaderView(headerView, null, false);
        adapter = new MainServiceAdapter(getActivity(), sessions, contents, unreadCounts);
        listView.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MainThread.cancel(adapter);
    }

    /**
     * A second tap on the tab asks the server for the IM home again; its change broadcast reloads
     * the list.
     */
    @Override
    public void refresh() {
        listView.setSelection(0);
        WarmIMHandler.syncIMHome(getActivity());
    }

    /**
     * Reads the sessions and, per session, the last message and unread count. An invite received
     * and not opened yet counts as one unread; an invite sent by the current user counts none.
     */
    void loadSessions() {
        Context context = getActivity();
        sessions.clear();
        contents.clear();
        unreadCounts.clear();
        sessions.addAll(LoginSession.getImSessions(context));

        int totalUnread = 0;
        for (IMSession session : sessions) {
            if (session instanceof IMInvite) {
                IMInvite invite = (IMInvite) session;
                if (!invite.getInviter().getId().equals(LoginSession.getUid(context))
                        && !WarmImStore.isInviteRead(context, invite.getId())) {
                    unreadCounts.put(invite.getId(), 1);
                    totalUnread += 1;
                }
            } else if (session instanceof IMConversation) {
                String conversationId = ((IMConversation) session).getId();
                try {
                    IMBaseMessage lastMessage = WarmImStore.getLastMessage(context, conversationId);
                    if (lastMessage != null) {
                        contents.put(conversationId, lastMessage);
                    }
                    int unread = WarmImStore.getUnreadCount(context, conversationId);
                    unreadCounts.put(conversationId, unread);
                    totalUnread += unread;
                } catch (SnappydbException e) {
                    // The row then shows no last message and no count.
                }
            } else if (session instanceof IMSummary) {
                String conversationId = ((IMSummary) session).getConversationId();
                try {
                    IMBaseMessage lastMessage = WarmImStore.getLastMessage(context, conversationId);
                    if (lastMessage != null) {
                        contents.put(conversationId, lastMessage);
                    }
                } catch (SnappydbException e) {
                    // The row then shows no last message.
                }
            }
        }

        // The Qiu entry counts only while Qiu is on, as the header shows it only then.
        if (QiuSettings.isQiuEnabled(context)) {
            try {
                totalUnread += QiuImStore.getUnreadCount(context);
            } catch (SnappydbException e) {
                // Counted as none.
            }
        }

        headerHolder.updateQiuItem();
        adapter.notifyDataSetChanged();
        setServiceBadgeCount(totalUnread);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered here and unregistered in onPause() with the same receiver instance.
        IntentFilter filter = new IntentFilter();
        filter.addAction(IMUtils.ACTION_IM_HOME_CHANGE);
        filter.addAction(IMUtils.ACTION_IM_WARM_MESSAGE);
        filter.addAction(IMUtils.ACTION_IM_QIU_MESSAGE);
        getActivity().registerReceiver(imReceiver, filter);
        // Broadcasts sent while the receiver was unregistered are never seen, so the lists are
        // read again here.
        loadSessions();
    }

    @Override
    public void onPause() {
        super.onPause();
        IMUtils.unregisterReceiver(getActivity(), imReceiver);
    }
}
