package banner;

import android.content.Context;
import android.view.View;

import com.bigkoo.convenientbanner.CBPageAdapter;

/**
 * Holder of one banner page: createView makes the page view, updateView binds the page's data.
 * ConvenientBanner calls UpdateUI, which hands on to updateView.
 */
public interface BannerItemHolder<T> extends CBPageAdapter.Holder<T> {

    @Override
    View createView(Context context);

    void updateView(Context context, int position, T data);

    @Override
    default void UpdateUI(Context context, int position, T data) {
        updateView(context, position, data);
    }

}
