// Stand-in for Banner 1.4's OnBannerListener: told which image (0-based) was clicked.
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
