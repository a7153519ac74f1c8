// Stand-in for the Banner library (1.x API): a tap on a banner image.
package com.youth.banner.listener;

public interface OnBannerListener {

    /** position: index of the tapped image in the list given to setImages. */
    void OnBannerClick(int position);
}
