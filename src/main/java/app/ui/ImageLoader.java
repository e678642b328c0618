/*
 * Glide helpers that load a drawable resource or a URL into an image view, falling back to the
 * notice icon when the URL is absent.
 */
package app.ui;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.example.pklibrary.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ImageLoader {
    /**
     * Resource id of the notice icon, assigned once in the static block and used as the fallback
     * image.
     */
    public static final int noticeIconRes;

    static {
        noticeIconRes = R.mipmap.mine_notice_icon;
        BaseRequestOptions result = ((RequestOptions) new RequestOptions().placeholder(noticeIconRes)
                        .error(noticeIconRes)
                .centerCrop()).diskCacheStrategy(DiskCacheStrategy.ALL);
        RequestOptions requestOptions = (RequestOptions) result;
    }


    //加载本地资源
    public static void loadResource(@NotNull Context context, int res, @NotNull ImageView imageView) {
        Glide.with(context).load(res).into(imageView);
    }

    public static void loadUrl(@NotNull Context context, @NotNull String url, @NotNull ImageView imageView) {
        Glide.with(context)
                .load(url)
                .into(imageView);
    }

    /**
     * A null or zero-length logo loads the notice icon; any other string, even one of only spaces,
     * is passed to Glide as a URL.
     */
    public static void loadUrlOrDefault(@NotNull Context context, @Nullable String logo, @NotNull ImageView iv) {
        // 链接或logo为空时
        if (logo == null || logo.length() == 0) {
            Glide.with(context)
                    .load(noticeIconRes)
                    .into(iv);
        } else {
            Glide.with(context)
                    .load(logo)
                    .into(iv);
        }

    }


    /**
     * Shared instance; every loader is static, so it carries no state.
     */
    public static final ImageLoader instance = new ImageLoader();
}
