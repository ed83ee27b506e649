/*
 * Opens ConsultantInfoActivity for one consultant when the view is clicked. It passes the
 * consultant's id under "id" and its ModelUtil.toJson form under "json". The source context is
 * either the one given to the constructor or, for a fragment, its activity looked up at click
 * time.
 */
package com.veldatro.warmup.widget;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.veldatro.warmup.activity.ConsultantInfoActivity;
import com.veldatro.warmup.model.Consultant;
import com.veldatro.warmup.model.ModelUtil;

/**
 * A click on a consultant's avatar opens the consultant's page with the consultant as it is
 * known, as ConsultantListActivity opens it.
 */
public class ConsultantInfoClickListener implements View.OnClickListener {

    /**
     * Each constructor sets exactly one of context and fragment and leaves the other null; onClick
     * uses whichever is set.
     */
    private final Context context;
    private final Fragment fragment;
    private final Consultant consultant;

    public ConsultantInfoClickListener(Context context, Consultant consultant) {
        this.context = context;
        this.fragment = null;
        this.consultant = consultant;
    }

    public ConsultantInfoClickListener(Fragment fragment, Consultant consultant) {
        this.context = null;
        this.fragment = fragment;
        this.consultant = consultant;
    }

    @Override
    public void onClick(View v) {
        // The fragment's activity is read only at click time, because getActivity returns null
        // while the fragment is not attached.
        Context from = fragment != null ? fragment.getActivity() : context;
        // With no activity to start from, the click does nothing instead of building an intent
        // without a source.
        if (from == null) {
            return;
        }
        Intent intent = new Intent(from, ConsultantInfoActivity.class);
        intent.putExtra("id", consultant.getId());
        intent.putExtra("json", ModelUtil.toJson(consultant));
        from.startActivity(intent);
    }
}
