package net;

import android.content.Context;

import com.dorvelia.android.widget.abslistview.PullToRefreshListView;
import com.veldatro.warmup.model.entity.ErrorResult;
import com.veldatro.warmup.ui.widget.ToastHelper;

import java.util.List;

import retrofit.client.Response;

/**
 * One page of a pull-to-refresh list: page 1 is a refresh and any other page a load-more. The page
 * is handed on, then the list's refresh or load-more ends, after an error too. With a noMoreText,
 * an empty later page only shows that toast; an empty first page is still handed on so the list
 * can show it empty.
 */
public abstract class PageCallback<T> extends ErrorHandlingCallback<List<T>> {

    private final Context context;
    protected final int page;
    private final String noMoreText;

    protected PageCallback(Context context, int page, String noMoreText) {
        super(context);
        this.context = context;
        this.page = page;
        this.noMoreText = noMoreText;
    }

    /** Shows the page's items. */
    protected abstract void show(List<T> items);

    /** The list whose refresh or load-more the page ends. */
    protected abstract PullToRefreshListView listView();

    @Override
    public void success(List<T> items, Response response) {
        if (noMoreText != null && page != 1 && items.size() == 0) {
            ToastHelper.getInstance(context).show(noMoreText);
        } else {
            show(items);
        }
        finishLoading();
    }

    @Override
    public void handleError(ErrorResult result) {
        super.handleError(result);
        finishLoading();
    }

    private void finishLoading() {
        if (page == 1) {
            listView().finishRefresh();
        } else {
            listView().finishLoadMore();
        }
    }
}
