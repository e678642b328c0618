package app.listeners;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.preview.ImagePreview;
import com.example.pklibrary.activity.FeedBackActivity;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.R;
import com.luck.picture.lib.config.PictureSelectionConfig;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

/**
 * Handles the result of a multi-permission request, keyed by permission name with a granted flag
 * per entry, from an image slot in the feedback form.
 */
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
        Map map = (Map) obj;
        Iterator iterator = map.values().iterator();
        while (iterator.hasNext()) {
            // The first denied permission shows the explanation and stops the loop. Entries before
            // it may already have opened the picker or preview.
            if (!((Boolean) iterator.next())) {
                feedBackActivity.showToast("为了能正常上传图片，我们需要您授予使用相机、访问相册以及访问本地数据的权限。");
                break;
            }
            // 删除按钮隐藏时为添加图片的条目，打开相册；否则预览图片
            if (imageViewHolder.binding.ivDelete.getVisibility() == 8) {
                Reference activityRef = new WeakReference<>(feedBackActivity);
                Reference fragmentRef = new WeakReference<>(null);
                PictureSelectionConfig config = PictureSelectionConfig.b_2.a;
                config.a = 1;
                config.b = false;
                config.i = R.style.picture_default_style;
                config.j = 2;
                config.k = 9;
                config.l = 0;
                config.m = 1;
                config.n = 90;
                config.o = 0;
                config.p = 0;
                config.q = 60;
                config.r = 100;
                config.s = 4;
                config.t = 0;
                config.u = 0;
                config.B = false;
                config.v = 0;
                config.w = 0;
                config.y = 0;
                config.z = 0;
                config.C = true;
                config.D = false;
                config.E = true;
                config.F = true;
                config.G = true;
                config.H = false;
                config.I = false;
                config.J = false;
                config.K = false;
                config.L = false;
                config.M = true;
                config.N = true;
                config.O = true;
                config.P = true;
                config.Q = true;
                config.R = false;
                config.S = true;
                config.A = true;
                config.T = true;
                config.c = "";
                config.d = "";
                config.h = ".JPEG";
                config.x = 0.5F;
                config.U = new ArrayList<>();
                // The second block overrides earlier fields for this screen: the activity's theme,
                // limit 3, and the other listed values.
                config.a = 1;
                config.i = feedBackActivity.themeStyleId;
                config.k = 3;
                config.l = 1;
                config.s = 3;
                config.j = 2;
                config.E = true;
                config.C = true;
                config.A = true;
                config.r = 100;
                // When the check returns true, the picker is not opened and this permission entry
                // is skipped without feedback.
                if (!androidx.appcompat.widget.g_2.c()) {
                    Activity launcher = (Activity) activityRef.get();
                    // The activity is held weakly. If it has already been collected, the picker is
                    // silently skipped.
                    if (launcher == null) {
                        continue;
                    }
                    Intent intent = new Intent(launcher, PictureSelectorActivity.class);
                    Fragment fragment = (Fragment) fragmentRef.get();
                    if (fragment != null) {
                        // Request code 188 must match the code the result handler checks. The
                        // fragment reference is always null here, so the activity launches it.
                        fragment.startActivityForResult(intent, 188);
                    } else {
                        launcher.startActivityForResult(intent, 188);
                    }
                    launcher.overridePendingTransition(R.anim.a5, 0);
                }
                // Each granted permission repeats the action. With several grants the picker or
                // preview can open more than once.
                continue;
            }
            // Preview opens at the holder's position within the list of already selected images.
            new ImagePreview(feedBackActivity).themeStyle(feedBackActivity.themeStyleId).open(imageViewHolder.f(), feedBackActivity.selectList);
        }
    }
}
