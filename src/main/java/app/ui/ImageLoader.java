package app.ui;

import android.content.Context;
import android.widget.ImageView;

import cache.DiskCacheStrategy;
import com.example.pklibrary.R;
import request.BaseRequestOptions;
import request.RequestOptions;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Thin wrappers around Glide for loading a resource or a URL into an ImageView.
 */
public final class ImageLoader {
    public static final int noticeIconRes;

    static {
        noticeIconRes = R.mipmap.mine_notice_icon;
        // These options are built and then discarded, so they are never applied to the loads
        // below.
        BaseRequestOptions result = ((RequestOptions) new RequestOptions().m(noticeIconRes)
                        .h(noticeIconRes)
                .b()).diskCacheStrategy(DiskCacheStrategy.ALL);
        RequestOptions requestOptions = (RequestOptions) result;
    }


    //加载本地资源
    public final void loadResource(@NotNull Context context, int res, @NotNull ImageView imageView) {
        com.bumptech.glide.b_2.c(context).b(context).q(res).E(imageView);
    }

    public final void loadUrl(@NotNull Context context, @NotNull String url, @NotNull ImageView imageView) {
        com.bumptech.glide.b_2.c(context)
                .b(context)
                .s(url)
                .E(imageView);
    }

    /**
     * A null or empty logo loads the default notice icon. Any other value is loaded as a URL.
     */
    public final void loadUrlOrDefault(@NotNull Context context, @Nullable String logo, @NotNull ImageView iv) {
        // 链接或logo为空时
        if (logo == null || logo.length() == 0) {
            com.bumptech.glide.b_2.c(context)
                    .b(context)
                    .q(noticeIconRes)
                    .E(iv);
        } else {
            com.bumptech.glide.b_2.c(context)
                    .b(context)
                    .s(logo)
                    .E(iv);
        }

    }


    public static final ImageLoader instance = new ImageLoader();
}
