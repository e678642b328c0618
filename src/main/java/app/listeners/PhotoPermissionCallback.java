/*
 * Handles the result of a multiple-permission request started from an image cell on the feedback
 * screen. The result map pairs each permission with a granted flag, and the entries are walked in
 * iteration order. A denied entry shows an explanation toast and ends the walk. Each granted entry
 * visited runs the cell's action: the add-image cell, whose delete button is hidden, opens the
 * picture picker with a screen-specific configuration, and any other cell opens full-screen
 * preview at its position. The action sits inside the loop, so it runs once for every granted
 * entry visited before a denial.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.example.pklibrary.activity.FeedBackActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.R;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.tools.DoubleUtils;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Map;

public final class PhotoPermissionCallback implements androidx.activity.result.ActivityResultCallback {
    public final FeedBackActivity activity;
    public final FeedBackActivity.ImageAdapter.ImageViewHolder holder;

    public PhotoPermissionCallback(FeedBackActivity feedBackActivity, FeedBackActivity.ImageAdapter.ImageViewHolder imageViewHolder) {
        this.activity = feedBackActivity;
        this.holder = imageViewHolder;
    }

    @Override
    public void onActivityResult(Object obj) {
        FeedBackActivity feedBackActivity = this.activity;
        FeedBackActivity.ImageAdapter.ImageViewHolder imageViewHolder = this.holder;
        // Every value must be a Boolean; any other value throws ClassCastException at the unboxing
        // below. An empty map does nothing at all.
        Map map = (Map) obj;
        Iterator iterator = map.values().iterator();
        while (iterator.hasNext()) {
            // Entries visited before the first denial have already run their action when the toast
            // appears.
            if (!((Boolean) iterator.next())) {
                feedBackActivity.showToast("为了能正常上传图片，我们需要您授予使用相机、访问相册以及访问本地数据的权限。");
                break;
            }
            // 删除按钮隐藏时为添加图片的条目，打开相册；否则预览图片
            if (imageViewHolder.getBinding().askQuestionImgDelete.getVisibility() == 8) {
                Reference activityRef = new WeakReference<>(feedBackActivity);
                // This reference is always empty, so the launch below always takes the activity
                // branch.
                Reference fragmentRef = new WeakReference<>(null);
                // getCleanInstance returns the library's shared configuration reset to defaults,
                // which is why it is filled in before the picker starts.
                PictureSelectionConfig config = PictureSelectionConfig.getCleanInstance();
                // These override the clean defaults for this screen: the activity's theme, limit
                // 3, and the other listed values.
                config.chooseMode = 1;
                config.themeStyleId = feedBackActivity.getPictureStyle();
                config.maxSelectNum = 3;
                config.minSelectNum = 1;
                config.imageSpanCount = 3;
                config.selectionMode = 2;
                config.enablePreview = true;
                config.isCamera = true;
                config.isCompress = true;
                config.minimumCompressSize = 100;
                // A second call shortly after the first is ignored, which also stops later granted
                // entries in the same map from opening the picker again.
                if (!DoubleUtils.isFastDoubleClick()) {
                    Activity launcher = (Activity) activityRef.get();
                    if (launcher == null) {
                        // If the activity has been collected, this entry is skipped and the loop
                        // moves on to the next one.
                        continue;
                    }
                    Intent intent = new Intent(launcher, PictureSelectorActivity.class);
                    Fragment fragment = (Fragment) fragmentRef.get();
                    if (fragment != null) {
                        fragment.startActivityForResult(intent, 188);
                    } else {
                        // The picker result comes back to the feedback activity with request code
                        // 188.
                        launcher.startActivityForResult(intent, 188);
                    }
                    // Sets an enter animation for the picker and none for the screen it leaves.
                    launcher.overridePendingTransition(R.anim.picture_anim_enter, 0);
                }
                continue;
            }
            // Preview opens at this cell's adapter position over the screen's current list of
            // selected images.
            PictureSelector.create(feedBackActivity).themeStyle(feedBackActivity.getPictureStyle()).openExternalPreview(imageViewHolder.getLayoutPosition(), feedBackActivity.getSelectImages());
        }
    }
}
