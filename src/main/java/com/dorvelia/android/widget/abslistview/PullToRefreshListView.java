package com.dorvelia.android.widget.abslistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A ListView with pull to refresh at the top and load more at the bottom.
 * <p>
 * The refresh header is the first header view, added at construction, so headers added by callers
 * come after it. It is shown when the list is pulled down past its height and released, or at once
 * on startRefresh(); the refresh listener (RefreshListener) is called then and the caller ends it with finishRefresh().
 * <p>
 * The load-more footer is added once a load-more listener (LoadMoreListener) is set and load more is allowed
 * (setCanLoadMore). A click on it, or with setAutoLoadMore(true) the list coming to rest at its last
 * row, calls the listener; the caller ends it with finishLoadMore().
 * <p>
 * Layouts, views, strings, icons and the loading animation come from ResourceIds: the arrow and
 * the two loading views are ImageViews, which get their icons here.
 */
public class PullToRefreshListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * Values of refreshState.
     */
    static final int RELEASE_TO_REFRESH = 0;
    static final int PULL_TO_REFRESH = 1;
    static final int REFRESHING = 2;
    static final int DONE = 3;

    /**
     * Values of loadMoreState. LoadMoreClickListener tests for LOADING_MORE.
     */
    static final int LOAD_MORE_DONE = 0;
    static final int LOADING_MORE = 1;

    /**
     * The header follows a third of the finger's travel.
     */
    private static final int RATIO = 3;

    int refreshState = DONE;
    int loadMoreState = LOAD_MORE_DONE;

    /**
     * True once a refresh listener is set.
     */
    boolean pullRefreshEnabled;

    /**
     * True once a load-more listener is set, then follows setCanLoadMore.
     */
    boolean loadMoreEnabled;

    private boolean autoLoadMore;

    private RefreshListener refreshListener;
    private LoadMoreListener loadMoreListener;

    private View headView;
    private ImageView headArrow;
    private ImageView headProgress;
    private TextView headTips;
    private int headHeight;

    private View footView;
    private TextView footText;
    private ImageView footProgress;
    private boolean footerAdded;
    private LoadMoreClickListener loadMoreClickListener;

    private RotateAnimation arrowUpAnimation;
    private RotateAnimation arrowDownAnimation;
    private Animation loadingAnimation;

    private int firstVisibleItem;
    private boolean tracking;
    private int startY;

    public PullToRefreshListView(Context context) {
        super(context);
        init(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);

        headView = inflater.inflate(ResourceIds.LayoutIds.pull_to_refresh_head, this, false);
        headArrow = (ImageView) headView.findViewById(ResourceIds.ViewIds.head_arrowImageView);
        headArrow.setImageResource(ResourceIds.DrawableIds.ptr_arrow);
        headProgress = (ImageView) headView.findViewById(ResourceIds.ViewIds.head_progressBar);
        headProgress.setImageResource(ResourceIds.DrawableIds.ptr_loading);
        headTips = (TextView) headView.findViewById(ResourceIds.ViewIds.head_tipsTextView);
        measureView(headView);
        headHeight = headView.getMeasuredHeight();
        // Hidden above the top until pulled; added before any adapter, so the adapter is wrapped
        // and footers can still be added later.
        headView.setPadding(0, -headHeight, 0, 0);
        addHeaderView(headView, null, false);

        footView = inflater.inflate(ResourceIds.LayoutIds.pull_to_refresh_footer, this, false);
        footText = (TextView) footView.findViewById(ResourceIds.ViewIds.load_more);
        footProgress = (ImageView) footView.findViewById(ResourceIds.ViewIds.pull_to_refresh_progress);
        footProgress.setImageResource(ResourceIds.DrawableIds.ptr_loading);
        loadMoreClickListener = new LoadMoreClickListener(this);
        footView.setOnClickListener(loadMoreClickListener);

        arrowUpAnimation = new RotateAnimation(0, -180, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        arrowUpAnimation.setDuration(250);
        arrowUpAnimation.setFillAfter(true);
        arrowDownAnimation = new RotateAnimation(-180, 0, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        arrowDownAnimation.setDuration(200);
        arrowDownAnimation.setFillAfter(true);
        // The loading icons turn with this animation while they show.
        loadingAnimation = AnimationUtils.loadAnimation(context, ResourceIds.AnimIds.ptr_loading);

        setRefreshState(DONE);
        super.setOnScrollListener(this);
    }

    private static void measureView(View child) {
        ViewGroup.LayoutParams p = child.getLayoutParams();
        if (p == null) {
            p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        int widthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
        int heightSpec = p.height > 0
                ? MeasureSpec.makeMeasureSpec(p.height, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        child.measure(widthSpec, heightSpec);
    }

    public void setOnRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
        pullRefreshEnabled = true;
    }

    public void setOnLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
        loadMoreEnabled = true;
        updateFooter();
    }

    /**
     * With auto load more on, reaching the last row loads more; otherwise the footer asks for a
     * click.
     */
    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
        if (loadMoreState != LOADING_MORE) {
            showLoadMoreDone();
        }
    }

    /**
     * Shows or removes the footer. It only shows once a load-more listener is set.
     */
    public void setCanLoadMore(boolean canLoadMore) {
        loadMoreEnabled = canLoadMore;
        updateFooter();
    }

    private void updateFooter() {
        if (loadMoreEnabled && loadMoreListener != null) {
            if (!footerAdded) {
                addFooterView(footView, null, false);
                footerAdded = true;
            }
            if (loadMoreState != LOADING_MORE) {
                showLoadMoreDone();
            }
        } else if (footerAdded) {
            removeFooterView(footView);
            footerAdded = false;
        }
    }

    /**
     * Refreshes by hand: shows the header as refreshing and calls the refresh listener.
     */
    public void startRefresh() {
        if (refreshState == REFRESHING) {
            return;
        }
        setSelection(0);
        setRefreshState(REFRESHING);
        if (refreshListener != null) {
            refreshListener.onRefreshRequested();
        }
    }

    /**
     * Ends a refresh and hides the header.
     */
    public void finishRefresh() {
        setRefreshState(DONE);
    }

    /**
     * Package-private so LoadMoreClickListener can call it; loadMoreState is already LOADING_MORE.
     */
    void loadMore() {
        showLoading(footProgress, true);
        footText.setText(ResourceIds.StringIds.p2refresh_doing_end_refresh);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMoreRequested();
        }
    }

    /**
     * Ends a load more.
     */
    public void finishLoadMore() {
        loadMoreState = LOAD_MORE_DONE;
        showLoadMoreDone();
    }

    private void showLoadMoreDone() {
        showLoading(footProgress, false);
        footText.setText(autoLoadMore
                ? ResourceIds.StringIds.p2refresh_end_load_more
                : ResourceIds.StringIds.p2refresh_end_click_load_more);
    }

    private void showLoading(ImageView loadingView, boolean show) {
        if (show) {
            loadingView.setVisibility(View.VISIBLE);
            loadingView.startAnimation(loadingAnimation);
        } else {
            loadingView.clearAnimation();
            loadingView.setVisibility(View.GONE);
        }
    }

    private void setRefreshState(int state) {
        int oldState = refreshState;
        refreshState = state;
        switch (state) {
            case RELEASE_TO_REFRESH:
                headArrow.setVisibility(View.VISIBLE);
                showLoading(headProgress, false);
                headTips.setText(ResourceIds.StringIds.p2refresh_release_refresh);
                if (oldState != RELEASE_TO_REFRESH) {
                    headArrow.clearAnimation();
                    headArrow.startAnimation(arrowUpAnimation);
                }
                break;
            case PULL_TO_REFRESH:
                headArrow.setVisibility(View.VISIBLE);
                showLoading(headProgress, false);
                headTips.setText(ResourceIds.StringIds.p2refresh_pull_to_refresh);
                if (oldState == RELEASE_TO_REFRESH) {
                    headArrow.clearAnimation();
                    headArrow.startAnimation(arrowDownAnimation);
                }
                break;
            case REFRESHING:
                headView.setPadding(0, 0, 0, 0);
                headArrow.clearAnimation();
                headArrow.setVisibility(View.GONE);
                showLoading(headProgress, true);
                headTips.setText(ResourceIds.StringIds.p2refresh_doing_head_refresh);
                break;
            default:
                headView.setPadding(0, -headHeight, 0, 0);
                headArrow.clearAnimation();
                headArrow.setVisibility(View.VISIBLE);
                showLoading(headProgress, false);
                headTips.setText(ResourceIds.StringIds.p2refresh_pull_to_refresh);
                break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (pullRefreshEnabled) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (firstVisibleItem == 0) {
                        tracking = true;
                        startY = (int) event.getY();
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    int y = (int) event.getY();
                    if (!tracking && firstVisibleItem == 0) {
                        tracking = true;
                        startY = y;
                    }
                    if (tracking && refreshState != REFRESHING && loadMoreState != LOADING_MORE) {
                        int offset = (y - startY) / RATIO;
                        if (offset <= 0) {
                            if (refreshState != DONE) {
                                setRefreshState(DONE);
                            }
                        } else {
                            // Keeps the header at the top while it is pulled.
                            setSelection(0);
                            setRefreshState(offset >= headHeight ? RELEASE_TO_REFRESH : PULL_TO_REFRESH);
                            headView.setPadding(0, offset - headHeight, 0, 0);
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (refreshState == RELEASE_TO_REFRESH) {
                        setRefreshState(REFRESHING);
                        if (refreshListener != null) {
                            refreshListener.onRefreshRequested();
                        }
                    } else if (refreshState == PULL_TO_REFRESH) {
                        setRefreshState(DONE);
                    }
                    tracking = false;
                    break;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Coming to rest on the last row counts as a click on the footer, with the same guards.
        if (autoLoadMore && footerAdded && scrollState == SCROLL_STATE_IDLE
                && getLastVisiblePosition() == getCount() - 1) {
            loadMoreClickListener.onClick(footView);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        this.firstVisibleItem = firstVisibleItem;
    }

}
