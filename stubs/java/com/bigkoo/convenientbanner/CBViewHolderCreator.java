// Stand-in for ConvenientBanner (com.bigkoo:convenientbanner, 1.x API), which is not available here.
package com.bigkoo.convenientbanner;

public interface CBViewHolderCreator<Holder> {

    Holder createHolder();

}
