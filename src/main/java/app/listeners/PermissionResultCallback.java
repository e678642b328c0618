/*
 * Handles the outcome of the article screen's camera and storage permission request for one image
 * slot. When every permission was granted, it either opens the picture selector for a new choice
 * or previews the images already selected. Which one depends on whether the slot's delete button
 * is hidden. A refusal of any permission shows the rationale toast instead, and an empty result
 * does nothing.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;

import com.example.pklibrary.activity.AddArticleActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.R;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.tools.DoubleUtils;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Map;

public final class PermissionResultCallback implements ActivityResultCallback {
    public final AddArticleActivity activity;
    public final AddArticleActivity.ImageAdapter.ImageViewHolder holder;

    public PermissionResultCallback(AddArticleActivity activity, AddArticleActivity.ImageAdapter.ImageViewHolder holder) {
        this.activity = activity;
        this.holder = holder;
    }

    @Override
    public final void onActivityResult(Object obj) {
        AddArticleActivity activity = this.activity;
        AddArticleActivity.ImageAdapter.ImageViewHolder holder = this.holder;
        // The result maps each requested permission to a Boolean grant flag, and an empty map
        // returns without showing any message.
        Map result = (Map) obj;
        if (result.isEmpty()) {
            return;
        }
        Iterator it = result.values().iterator();
        while (it.hasNext()) {
            // The first false value ends the loop, so one denied permission out of two is enough
            // to show the toast.
            if (!((Boolean) it.next()).booleanValue()) {
                activity.showToast("为了能正常发布文章或心情，我们需要您授予使用相机、访问相册以及访问本地数据的权限。");
                return;
            }
        }
        // An empty slot opens the gallery; a filled one previews the chosen images.
        if (holder.getBinding().askQuestionImgDelete.getVisibility() == 8) {
            Reference context = new WeakReference<>(activity);
            Reference fragmentRef = new WeakReference<>(null);
            // The shared selection config is reset by getCleanInstance before the
            // screen-specific values override some of them.
            PictureSelectionConfig config = PictureSelectionConfig.getCleanInstance();
            config.chooseMode = 1;
            config.themeStyleId = activity.getPictureStyle();
            // Between one and three images can be picked, shown three per row, with preview, the
            // camera entry and compression turned on.
            config.maxSelectNum = 3;
            config.minSelectNum = 1;
            config.imageSpanCount = 3;
            config.selectionMode = 2;
            config.enablePreview = true;
            config.isCamera = true;
            config.isCompress = true;
            config.minimumCompressSize = 100;
            // A second tap that arrives too soon after the first skips the launch entirely.
            if (!DoubleUtils.isFastDoubleClick()) {
                Activity host = (Activity) context.get();
                // The activity is held weakly, so the launch is skipped if the reference has been
                // cleared.
                if (host != null) {
                    Intent intent = new Intent(host, PictureSelectorActivity.class);
                    Fragment fragment = (Fragment) fragmentRef.get();
                    if (fragment != null) {
                        fragment.startActivityForResult(intent, 188);
                    } else {
                        host.startActivityForResult(intent, 188);
                    }
                    host.overridePendingTransition(R.anim.picture_anim_enter, 0);
                }
            }
        } else {
            // The preview starts at this holder's layout position within the activity's selected
            // images.
            PictureSelector.create(activity).themeStyle(activity.getPictureStyle()).openExternalPreview(holder.getLayoutPosition(), activity.getSelectImages());
        }
    }
}
