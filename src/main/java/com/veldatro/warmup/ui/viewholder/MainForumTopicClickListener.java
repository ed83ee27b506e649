package com.veldatro.warmup.ui.viewholder;

import android.content.Intent;
import android.view.View;

import com.veldatro.warmup.model.entity.forum.Topic;
import com.veldatro.warmup.ui.activity.TopicPostActivity;

import json.GsonProvider;

/**
 * Opens the post list of the topic shown in one slot of the forum header.
 */
class MainForumTopicClickListener implements View.OnClickListener {

    final MainForumHeaderViewHolder holder;

    final Topic topic;

    MainForumTopicClickListener(MainForumHeaderViewHolder holder, Topic topic) {
        this.holder = holder;
        this.topic = topic;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(holder.activity, TopicPostActivity.class);
        // The topic travels as JSON under the key "topic", as for the college button of the
        // feature header.
        intent.putExtra("topic", GsonProvider.gson.toJson(topic));
        holder.activity.startActivity(intent);
    }
}
