/*
 * Handles a tap on one row of the handout list by the row item's class. Handout and Zl rows open a
 * PDF viewer with the item's URL and title, but from the fourth row on only when
 * ActivityHelper.isRestricted returns false. Video rows use two view model values: an access flag
 * that, when it equals "1" or the row is among the first three, opens the item's test link or a
 * judgement question screen, and otherwise a mini-program description used to launch a WeChat mini
 * program. Rows of any other class are ignored.
 */
package app.listener;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseBindingAdapter;
import app.ui.ActivityHelper;
import app.ui.ToastUtil;

import com.example.pklibrary.activity.JudgementQuestionActivity;
import com.example.pklibrary.activity.PdfActivity;
import com.example.pklibrary.base.BaseFragment;
import com.example.pklibrary.bean.HandoutBean;
import com.example.pklibrary.bean.MediaXiaoCeBean;
import com.example.pklibrary.bean.Video;
import com.example.pklibrary.bean.Zl;
import com.example.pklibrary.fragment.HandoutListFragment;
import com.example.pklibrary.viewmodel.MediaVideoViewModel;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import kotlin.jvm.internal.Intrinsics;

public final class HandoutItemClickListener implements View.OnClickListener {

    /**
     * The adapter owning the row list; its items are indexed by the holder's layout position.
     */
    public final HandoutListFragment.HandoutAdapter listener;
    public final BaseBindingAdapter.BaseViewHolder holder;
    public final HandoutListFragment fragment;

    public HandoutItemClickListener(HandoutListFragment.HandoutAdapter listener, BaseBindingAdapter.BaseViewHolder holder, HandoutListFragment fragment) {
        this.listener = listener;
        this.holder = holder;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        final BaseBindingAdapter this$0 = listener;
        RecyclerView.ViewHolder holder = this.holder;
        HandoutListFragment this$1 = fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        Intrinsics.checkNotNullParameter(this$1, "this$1");
        // Uses the layout position at click time, which can differ from the adapter position if
        // the list changed since the last layout.
        Object item = this$0.items.get(holder.getLayoutPosition());
        if (item instanceof HandoutBean) {
            // Positions 0, 1 and 2 bypass the restriction check; from index 3 on, a restricted
            // context ignores the tap without any message.
            if (holder.getLayoutPosition() <= 2 || !ActivityHelper.isRestricted(this$1.requireContext())) {
                PdfActivity.Companion companion = PdfActivity.Companion;
                Class<PdfActivity> pdfClass = PdfActivity.class;
                BaseFragment.launch(this$1, pdfClass, PdfActivity.Companion.createArgumentsWithoutId(((HandoutBean) item).getPdfUrl(), ((HandoutBean) item).getTitle()), false, false, 12, null);
            }
        } else if (item instanceof Zl) {
            if (holder.getLayoutPosition() <= 2 || !ActivityHelper.isRestricted(this$1.requireContext())) {
                PdfActivity.Companion companion5 = PdfActivity.Companion;
                Class<PdfActivity> pdfClass = PdfActivity.class;
                BaseFragment.launch(this$1, pdfClass, PdfActivity.Companion.createArgumentsWithoutId(((Zl) item).getDownLoadUrl(), ((Zl) item).getTitle()), false, false, 12, null);
            }
        } else if (item instanceof Video) {
            HandoutListFragment.Factory factory = HandoutListFragment.Factory;
            // The flag is read as a string; only the exact value "1" unlocks rows from index 3.
            String power = (String) ((MediaVideoViewModel) this$1.getModel()).getZiLiaoPowerView().getValue();
            MediaXiaoCeBean xiaoCeBean = (MediaXiaoCeBean) ((MediaVideoViewModel) this$1.getModel()).getXiaoCeDataView().getValue();
            // Fetches the same item again, now typed as Video.
            Video video = (Video) this$0.items.get(holder.getLayoutPosition());
            // the first three items are always open; later ones depend on the access flag
            if (Intrinsics.areEqual(holder.getLayoutPosition() < 3 ? "1" : power, "1")) {
                final String testLink;
                if (video != null) {
                    testLink = video.getTestLink();
                } else {
                    testLink = null;
                }
                // A non-empty test link goes to openWebPage; otherwise the item id opens the
                // judgement question screen.
                if (!(testLink == null || testLink.length() == 0)) {
                    Intrinsics.checkNotNull(video);
                    this$1.openWebPage(video.getTestLink());
                } else {
                    JudgementQuestionActivity.Companion companion = JudgementQuestionActivity.Companion;
                    Intrinsics.checkNotNull(video);
                    String id = String.valueOf(video.getId());
                    Intrinsics.checkNotNullParameter(id, "id");
                    Bundle args = new Bundle();
                    // The numeric id is sent as a string under key id.
                    args.putString("id", id);
                    BaseFragment.launch(this$1, JudgementQuestionActivity.class, args, false, false, 12, null);
                }
            } else {
                Context activity = this$1.requireContext();
                // If the mini-program data has not loaded yet, this check throws from the click
                // handler, as there is no catch here.
                Intrinsics.checkNotNull(xiaoCeBean);
                String userName = xiaoCeBean.getAppletId();
                String path = xiaoCeBean.getAppletLink();
                // An empty applet id stops with an error toast; the path is set only when present.
                if (TextUtils.isEmpty(userName)) {
                    ToastUtil.showToast(activity, "参数异常");
                    return;
                }
                IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = userName;
                if (!TextUtils.isEmpty(path)) {
                    req.path = path;
                }
                // 0 is the OpenSDK's release mini-program type.
                req.miniprogramType = 0;
                api.sendReq(req);
            }
        }
    }
}
