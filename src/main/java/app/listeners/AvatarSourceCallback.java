/*
 * Handles the choice made in the avatar source dialog. The take-photo option ("拍照") requests
 * camera and storage permissions and continues in HeadImageCallback. Every other value, null
 * included, requests only storage and continues in PermissionResultCallback2 for a gallery pick.
 * Both paths use the same rationale text.
 */
package app.listeners;

import com.example.pklibrary.activity.UserActivity;
import com.example.pklibrary.base.BaseActivity;

import org.jetbrains.annotations.Nullable;

import app.callback.InputCallback;
import kotlin.jvm.internal.Intrinsics;

public final class AvatarSourceCallback implements InputCallback {
    public final UserActivity activity;

    public AvatarSourceCallback(UserActivity userActivity) {
        this.activity = userActivity;
    }

    @Override
    public final void onInput(@Nullable String str) {
        String choice = str;
        // areEqual accepts a null choice, which falls through to the gallery branch.
        if (Intrinsics.areEqual(choice, "拍照")) {
            UserActivity userActivity = this.activity;
            BaseActivity.requestPermissions(userActivity, userActivity, null, "为了能正常更换头像，我们需要您授予使用相机、访问相册以及访问本地数据的权限。", new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"}, new HeadImageCallback(userActivity), 1, null);
            return;
        }
        UserActivity userActivity = this.activity;
        BaseActivity.requestPermissions(userActivity, userActivity, null, "为了能正常更换头像，我们需要您授予使用相机、访问相册以及访问本地数据的权限。", new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, new PermissionResultCallback2(userActivity), 1, null);
    }
}
