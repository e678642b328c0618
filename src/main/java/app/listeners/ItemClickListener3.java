/*
 * Click listener for RecyclerView rows that holds the adapter, the row's holder and the screen
 * that owns them, with branch selecting which list it serves. Branch 0 reads the order at the
 * holder's position and, only for status "1", shows loading and opens the product screen with
 * arguments built from the order's role id. Any other branch logs a home analytics event, reads
 * the carousel entry at the holder's position and opens article details with its id. Reading
 * getLayoutPosition at click time matches the row's present place in the list.
 */
package app.listeners;

import androidx.recyclerview.widget.RecyclerView;

import com.example.pklibrary.activity.ArticleDetailsActivity;
import com.example.pklibrary.activity.OrderListActivity;
import com.example.pklibrary.activity.ProductActivity;
import com.example.pklibrary.base.BaseActivity;
import com.example.pklibrary.base.BaseFragment;
import com.example.pklibrary.bean.HomeBean;
import com.example.pklibrary.bean.OrderBean;
import com.example.pklibrary.fragment.HomeFragment;

import app.analytics.EventTracker;
import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener3 implements android.view.View.OnClickListener {
    
    /**
     * 0 is the order list; every other value is treated as the home carousel.
     */
    public final int branch;
    public final RecyclerView.Adapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final java.lang.Object host;
    
    @Override()
    public final void onClick(android.view.View v) {
        switch (this.branch) {
            case 0:
                OrderListActivity.OrderAdapter orderAdapter = (OrderListActivity.OrderAdapter) this.adapter;
                RecyclerView.ViewHolder orderHolder = (OrderListActivity.OrderAdapter.OrderViewHolder) this.holder;
                BaseActivity activity = (OrderListActivity) this.host;
                Intrinsics.checkNotNullParameter(orderAdapter, "this$0");
                Intrinsics.checkNotNullParameter(orderHolder, "this$1");
                Intrinsics.checkNotNullParameter(activity, "this$2");
                Object item = orderAdapter.getData().get(orderHolder.getLayoutPosition());
                Intrinsics.checkNotNullExpressionValue(item, "mData[layoutPosition]");
                OrderBean bean = (OrderBean) item;
                // areEqual accepts null, so a null status fails the check just like "2" would, and
                // the click then has no effect.
                if (Intrinsics.areEqual(bean.getStatus(), "1")) {
                    activity.showLoading();
                    BaseActivity.launch(activity, ProductActivity.class,
                            ProductActivity.Companion.createArguments(bean.getRoleId()), false, false, 12, null);
                }
                break;
            default:
                HomeFragment.CarouselAdapter carouselAdapter = (HomeFragment.CarouselAdapter) this.adapter;
                RecyclerView.ViewHolder carouselHolder = (HomeFragment.CarouselAdapter.CarouselHolder) this.holder;
                HomeFragment fragment = (HomeFragment) this.host;
                int defaultValue = HomeFragment.CarouselAdapter.CarouselHolder.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(carouselAdapter, "this$0");
                Intrinsics.checkNotNullParameter(carouselHolder, "this$1");
                Intrinsics.checkNotNullParameter(fragment, "this$2");
                // The event is recorded before the lookup, so it is logged even when the entry or
                // its id is null and nothing opens.
                EventTracker.INSTANCE.trackEvent("home", "home_live");
                HomeBean.Carousel carousel = carouselAdapter.carousels.get(carouselHolder.getLayoutPosition());
                // A null entry or a null id ends the click quietly without navigation.
                if (carousel != null) {
                    String id = carousel.getId();
                    if (id != null) {
                        ArticleDetailsActivity.Companion companion = ArticleDetailsActivity.Companion;
                        // The id travels under the articleId key of the argument bundle.
                        BaseFragment.launch(fragment, ArticleDetailsActivity.class,
                                androidx.core.os.BundleKt.bundleOf(kotlin.TuplesKt.to("articleId", id)), false, false, 12, null);
                    }
                }
                break;
        }
    }
    
    public ItemClickListener3(RecyclerView.Adapter adapter,RecyclerView.ViewHolder holder,java.lang.Object host,int branch) {
        this.branch = branch;
        this.adapter = adapter;
        this.holder = holder;
        this.host = host;
    }
}
