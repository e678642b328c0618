/*
 * Click handler shared by two screens and chosen by a type code. Code 0 shows loading on the home
 * fragment and reloads its data. Any other code logs an analytics event on the mine fragment,
 * moves to the next motto sentence in the view model's list, wrapping to the start, and restarts
 * the scrolling text with it. The fragment is cast to the class for its code on each click, so a
 * mismatch throws ClassCastException.
 */
package app.listener;

import android.view.View;

import app.analytics.EventTracker;
import app.viewmodel.SettingsViewModel;

import com.example.pklibrary.base.BaseFragment;
import com.example.pklibrary.bean.SentenceBean;
import com.example.pklibrary.fragment.HomeFragment;
import com.example.pklibrary.fragment.MineFragment;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

public final class HomeMineClickListener implements View.OnClickListener {

    public final BaseFragment fragment;
    public final int type;

    public HomeMineClickListener(BaseFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                HomeFragment fragment2 = (HomeFragment) this.fragment;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                fragment2.showLoading();
                fragment2.loadData();
                return;
            default:
                MineFragment fragment3 = (MineFragment) this.fragment;
                int zero = MineFragment.ZERO;
                Intrinsics.checkNotNullParameter(fragment3, "this$0");
                EventTracker.INSTANCE.trackEvent("my", "my_motto");
                Collection sentences = (Collection) ((SettingsViewModel) fragment3.getModel()).getSentences().getValue();
                // A null or empty list leaves the index and text unchanged.
                if (sentences != null && !sentences.isEmpty()) {
                    Object data = ((SettingsViewModel) fragment3.getModel()).getSentences().getValue();
                    Intrinsics.checkNotNull(data);
                    // With a single sentence there is nothing to rotate to, so the click only logs
                    // the event.
                    if (((ArrayList) data).size() != 1) {
                        // advance to the next sentence, wrapping around at the end
                        fragment3.sentenceIndex++;
                        Object data2 = ((SettingsViewModel) fragment3.getModel()).getSentences().getValue();
                        Intrinsics.checkNotNull(data2);
                        // With three sentences and index 2, the increment gives 3, which is reset
                        // to 0.
                        if (fragment3.sentenceIndex >= ((ArrayList) data2).size()) {
                            fragment3.sentenceIndex = 0;
                        }
                        Object data3 = ((SettingsViewModel) fragment3.getModel()).getSentences().getValue();
                        Intrinsics.checkNotNull(data3);
                        String content = ((SentenceBean) ((ArrayList) data3).get(fragment3.sentenceIndex)).getContent();
                        if (content == null) {
                            // A null content is shown as empty text.
                            content = "";
                        }
                        fragment3.sentence = content;
                        // Any runnable still queued on this handler, such as an earlier scroller,
                        // is dropped before the new one is posted.
                        fragment3.getTextHandler().removeCallbacksAndMessages(null);
                        fragment3.getTextHandler().post(fragment3.new TextScroller(fragment3.sentence));
                    }
                }
                return;
        }
    }
}
