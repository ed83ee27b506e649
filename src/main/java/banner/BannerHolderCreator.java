package banner;

import com.bigkoo.convenientbanner.CBViewHolderCreator;

/**
 * Makes one page holder per banner page; the holder must be a BannerItemHolder. Passed to
 * ConvenientBanner.setPages.
 */
public interface BannerHolderCreator extends CBViewHolderCreator<Object> {

    @Override
    Object createHolder();

}
