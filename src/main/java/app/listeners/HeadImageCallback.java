/*
 * Serves two callbacks through one owner object. As a tab strategy, it reads the owner as a list
 * of year entries and labels each tab with its year. As an activity-result callback, it reads the
 * owner as a UserActivity and handles a permission result map. When every permission is granted
 * and camera plus storage access is confirmed, it starts a camera capture that writes to a file in
 * the app's pictures directory. Otherwise it shows a toast or asks again through EasyPermissions
 * with request code 123. The owner must suit the callback being used, or the cast throws.
 */
package app.listeners;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.content.FileProvider;

import com.example.pklibrary.R;
import com.example.pklibrary.activity.UserActivity;
import com.example.pklibrary.bean.MediaObjectiveIntroduceEntity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import pub.devrel.easypermissions.EasyPermissions;

public final class HeadImageCallback implements TabLayoutMediator.TabConfigurationStrategy, ActivityResultCallback {
    public final Object owner;

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        // Tab position i indexes the list directly, so the list must have at least as many items
        // as there are tabs.
        List<MediaObjectiveIntroduceEntity.YearListBean> this_indexByYear = (List) this.owner;
        String year = this_indexByYear.get(i).getYear();
        tab.setText(year);
    }

    public HeadImageCallback(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(Object o) {
        UserActivity this_args = (UserActivity) owner;
        Map<String, Boolean> result = (Map<String, Boolean>) o;

        // 没有返回任何结果时不做处理
        if (result.isEmpty()) {
            return;
        }

        // 1. 检查所有权限是否被授予
        boolean allGranted = true;
        for (Boolean granted : result.values()) {
            // One false value ends the scan, and the toast is shown instead of the camera.
            if (!granted) {
                allGranted = false;
                break;
            }
        }

        if (!allGranted) {
            this_args.showToast("为了能正常更换头像，我们需要您授予使用相机、访问相册以及访问本地数据的权限。");
            return;
        }

        // --- 权限已授予 ---

        // 2. 检查权限 (使用 EasyPermissions)
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this_args, perms)) {
            // 跳转系统相机
            Intent getImageByCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            // 3. 拍摄的头像保存到应用的图片目录
            File file = new File(this_args.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "temp_head_image.jpg");

            // 4. 处理 Android 版本差异 (检查 SD 卡状态并获取 Uri)
            if (!Objects.equals(Environment.getExternalStorageState(), Environment.MEDIA_MOUNTED)) {
                this_args.showToast("没有SDCard!");
            } else {
                Uri imageUri;
                // On API 24 and above, a content Uri from FileProvider is used, with the package
                // name plus ".fileprovider" as its authority. That authority must match a provider
                // declared for the app, or getUriForFile fails.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // 使用 FileProvider 获取 content:// 类型的 Uri
                    imageUri = FileProvider.getUriForFile(this_args, this_args.getPackageName() + ".fileprovider", file);
                } else {
                    // 使用传统方式获取 file:// 类型的 Uri
                    imageUri = Uri.fromFile(file);
                }

                // 5. 如果是 Android 7.0+，必须给 Intent 添加权限标记
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    getImageByCamera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }

                System.out.println("asdaaa --> imageUri = " + imageUri);

                getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

                // 6. 启动相机
                this_args.startActivityForResult(getImageByCamera, 161);
            }
        } else {
            EasyPermissions.requestPermissions(this_args, this_args.getString(R.string.rationale_camera), 123, perms);
        }
    }
}
