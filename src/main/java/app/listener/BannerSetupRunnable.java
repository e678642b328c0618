/*
 * Configures the home screen's image carousel: it sets the carousel's height from its measured
 * width, then sets an image loader, the image list, page animation, autoplay, indicator style and
 * position, and a click listener, and starts it last. Each step reads the fragment's binding again
 * and skips itself when the binding or its banner view is null. Because the height comes from
 * getWidth(), it is only useful once the banner has been laid out; before that the width is 0 and
 * the height becomes 0.
 */
package app.listener;

import android.view.View;
import android.view.ViewGroup;

import app.binding.HomeBinding;

import com.example.pklibrary.base.BaseFragment;
import com.example.pklibrary.fragment.HomeFragment;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.transformer.DefaultTransformer;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BannerSetupRunnable implements Runnable{

    public final HomeFragment fragment;
    /**
     * Raw list handed unchanged to Banner.setImages; HomeFragment.MyImageLoader displays each
     * element.
     */
    public final ArrayList imageUrls;
    /**
     * Used only for its measured width; the layout and carousel settings go to the binding's
     * banner view.
     */
    public final Banner banner;

    public BannerSetupRunnable(HomeFragment fragment, ArrayList imageUrls, Banner banner) {
        this.fragment = fragment;
        this.imageUrls = imageUrls;
        this.banner = banner;
    }

    @Override
    public final void run() {
        BaseFragment this$0 = fragment;
        List imgUrl = imageUrls;
        View bannerView = this.banner;
        // Kotlin's null checks throw at once if the fragment or either captured value is null,
        // before any view is touched.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        boolean shouldRefresh = HomeFragment.shouldRefresh;
        Intrinsics.checkNotNullParameter(imgUrl, "$imgUrl");
        Intrinsics.checkNotNullParameter(bannerView, "$banner");
        View bannerLayout;
        HomeBinding homeBinding = (HomeBinding) this$0.binding;
        ViewGroup.LayoutParams layoutParams = null;
        if (homeBinding != null && (bannerLayout = homeBinding.banner) != null) {
            layoutParams = bannerLayout.getLayoutParams();
        }
        if (layoutParams != null) {
            // banner height is a third of its width
            layoutParams.height = bannerView.getWidth() / 3;
            HomeBinding layoutBinding = (HomeBinding) this$0.binding;
            if (layoutBinding != null && (bannerLayout = layoutBinding.banner) != null) {
                // Assigning the params back requests a new layout with the new height, e.g. a
                // width of 1000 gives 1000 / 3 = 333 after integer division.
                bannerLayout.setLayoutParams(layoutParams);
            }
        }

        Banner banner;
        HomeBinding binding = (HomeBinding) this$0.binding;
        if (binding != null && (banner = binding.banner) != null) {
            // All settings from here on are applied before start(), which is called last.
            banner.setImageLoader(new HomeFragment.MyImageLoader());
        }

        HomeBinding binding2 = (HomeBinding) this$0.binding;
        if (binding2 != null && (banner = binding2.banner) != null) {
            banner.setImages(imgUrl);
        }

        HomeBinding binding3 = (HomeBinding) this$0.binding;
        if (binding3 != null && (banner = binding3.banner) != null) {
            banner.setBannerAnimation(DefaultTransformer.class);
        }

        HomeBinding binding4 = (HomeBinding) this$0.binding;
        if (binding4 != null && (banner = binding4.banner) != null) {
            banner.isAutoPlay(true);
        }

        if (binding4 != null && (banner = binding4.banner) != null) {
            // 3000 ms between automatic page turns.
            banner.setDelayTime(3000);
        }

        if (binding4 != null && (banner = binding4.banner) != null) {
            banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        }

        if (binding4 != null && (banner = binding4.banner) != null) {
            banner.setIndicatorGravity(BannerConfig.RIGHT);
        }
        if (binding4 != null && (banner = binding4.banner) != null) {
            // The listener indexes the fragment's carouselList with the clicked page position, so
            // that list must be in the same order as imageUrls.
            banner.setOnBannerListener(new CarouselClickListener(this$0));
        }
        if (binding4 != null && (banner = binding4.banner) != null) {
            banner.start();
        }
    }
}
