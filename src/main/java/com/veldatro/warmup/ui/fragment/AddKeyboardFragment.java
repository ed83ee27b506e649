/*
 * Shows a vertical grid of action items, four columns wide, built from two parallel static arrays,
 * and opens the reward screen when the first item is tapped. onCreateView keeps the inflater for
 * the adapter's item layouts. onViewCreated binds the views and installs KeyboardAdapter.
 * setConversation supplies the conversation that the tap handler reads. Each ViewHolder renders
 * one array index and keeps that index for its click handler.
 */
package com.veldatro.warmup.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.prefs.LoginSession;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.im.IMConversation;
import com.veldatro.warmup.ui.activity.WalletRewardActivity;
import com.veldatro.warmup.ui.viewholder.FeedViewHolder;

public class AddKeyboardFragment extends Fragment {

    /**
     * Parallel to rewardTitleIds: index i of each array describes grid item i. The item count
     * comes from this array's length, so the two arrays must stay the same length.
     */
    private static final int[] rewardIconIds = new int[]{R.drawable.add_keyboard_ic_reward_36dp};
    private static final int[] rewardTitleIds = new int[]{R.string.reward};


    @Bind(R.id.add_keyboard_recycler_view) protected RecyclerView recyclerView;


    /**
     * Saved in onCreateView so that createHolder can inflate item views; it is null until
     * onCreateView has run.
     */
    private LayoutInflater inflater;

    /**
     * Stays null until setConversation is called, and while it is null, tapping the reward item
     * does nothing.
     */
    private IMConversation conversation;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        return inflater.inflate(R.layout.activity_add_keyboard, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);
        // Four spans per row, so the one current entry fills a single cell in the first row.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(new KeyboardAdapter());
    }

    public void setConversation(IMConversation conversation) {
        this.conversation = conversation;
    }


    public class KeyboardAdapter extends RecyclerView.Adapter<ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            bindHolder(holder, position);
        }

        @Override
        public int getItemCount() {
            return rewardIconIds.length;
        }


        public ViewHolder createHolder(ViewGroup parent, int viewType) {
            // Passes parent with attachToRoot false, so the item gets layout params from the
            // RecyclerView, which attaches the view itself.
            View itemView = inflater.inflate(R.layout.activity_add_keyboard_item, parent, false);
            return new ViewHolder(itemView);
        }

        public void bindHolder(ViewHolder holder, int position) {
            holder.bindPosition(position);
        }
    }


    public class ViewHolder extends FeedViewHolder {

        @Bind(R.id.add_keyboard_item_img_icon) protected ImageView imgIcon;
        @Bind(R.id.add_keyboard_item_tv_name) protected TextView tvName;


        /**
         * The adapter index last bound to this holder, read by onBtnItemClick to decide which
         * action to run.
         */
        private int position;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Stores the position before rendering, because a recycled holder is bound again with a
         * new index and the click handler must see the current one.
         */
        @Override
        public void bindPosition(int position) {
            this.position = position;

            imgIcon.setImageResource(rewardIconIds[position]);
            tvName.setText(rewardTitleIds[position]);
        }


        @OnClick(R.id.add_keyboard_item_img_icon)
        protected void onBtnItemClick() {
            // Index 0 is the reward entry; taps on any other position do nothing.
            if (position == 0) {
                // Passes the logged-in uid to getFirstPeerMember, then hands that member's user id
                // and the conversation id, prefixed with "im:", to WalletRewardActivity.launch.
                if (conversation != null) {
                    // Reward
                    WalletRewardActivity.launch(getActivity(), conversation.getFirstPeerMember(LoginSession.getUid(getActivity())).getUser().getId(), "im:" + conversation.getId());
                }
            }
        }
    }
}
