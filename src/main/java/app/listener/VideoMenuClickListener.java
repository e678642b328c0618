/*
 * Handles a tap on one video category tab: it makes the tapped category current, resets paging to
 * page 0, shows the refresh indicator and reloads the video list. It then restyles the tabs so the
 * tapped one looks selected and each other child of the top menu row looks unselected.
 */
package app.listener;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewGroupKt;

import app.binding.FragmentVideoListBinding;
import app.binding.RefreshPanelBinding;

import com.example.pklibrary.R;
import com.example.pklibrary.bean.VideoMenuBean;
import com.example.pklibrary.fragment.VideoListFragment;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class VideoMenuClickListener implements View.OnClickListener {

    public final VideoListFragment fragment;
    public final TextView textView;
    public final VideoMenuBean bean;

    public VideoMenuClickListener(VideoListFragment fragment, VideoMenuBean bean, TextView textView) {
        this.fragment = fragment;
        this.bean = bean;
        this.textView = textView;
    }

    @Override
    public final void onClick(View view) {
        VideoListFragment fragment = this.fragment;
        VideoMenuBean bean = this.bean;
        TextView tv = this.textView;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(bean, "$bean");
        Intrinsics.checkNotNullParameter(tv, "$tv");
        fragment.currentMenu = bean;
        // Set before loadVideoList is called, so that call sees the new category and page 0.
        fragment.pageNum = 0;
        fragment.setRefreshing(true);
        fragment.loadVideoList();
        tv.setBackgroundResource(R.drawable.bg_f5f5f5_radio_25);
        tv.setTextColor(Color.parseColor("#217ff3"));
        final LinearLayout linearLayout;
        FragmentVideoListBinding refreshPanelBinding = fragment.binding;
        if (refreshPanelBinding != null) {
            linearLayout = refreshPanelBinding.fvlTopLl;
        } else {
            linearLayout = null;
        }
        // With no binding the reload still happens, but the other tabs keep their old style.
        if (linearLayout != null) {
            // iterate over the menu container's child views
            Iterator<View> viewIterator = ViewGroupKt.getChildren(linearLayout).iterator();
            while (viewIterator.hasNext()) {
                final View view1 = (View) viewIterator.next();
                // Tabs are told apart by view id, so any tab whose id equals the tapped one's, for
                // instance when none has an id, is left as it is; each other child is cast to
                // TextView and throws if it is not one.
                if (view1.getId() != tv.getId()) {
                    view1.setBackgroundResource(R.drawable.bg_eef5fe_radio_25);
                    ((TextView) view1).setTextColor(Color.parseColor("#333333"));
                }
            }
        }
    }
}
