// Stand-in for the youth banner's OnBannerListener (com.youth.banner.listener): a tap on an image.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
