/*
 * Receives the result of a multi-permission request for the avatar gallery path. It walks the
 * granted flags in map order. The first refusal shows the rationale toast and ends the loop. For
 * each granted entry, if storage permission is held it starts a GET_CONTENT image picker with
 * request code 160; otherwise it asks EasyPermissions for storage with request code 124.
 */
package app.listeners;

import android.content.Intent;

import androidx.activity.result.ActivityResultCallback;

import com.example.pklibrary.R;
import com.example.pklibrary.activity.UserActivity;

import java.util.Iterator;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

public final class PermissionResultCallback2 implements ActivityResultCallback<Map<String, Boolean>> {
    public final UserActivity activity;

    public PermissionResultCallback2(UserActivity userActivity) {
        this.activity = userActivity;
    }

    @Override
    public final void onActivityResult(Map<String, Boolean> map) {
        UserActivity activity = this.activity;
        // An empty result map skips the loop, so neither the picker nor any message appears.
        Iterator<Boolean> iterator = map.values().iterator();
        while (iterator.hasNext()) {
            if (!iterator.next()) {
                activity.showToast("为了能正常更换头像，我们需要您授予使用相机、访问相册以及访问本地数据的权限。");
                break;
            }
            if (EasyPermissions.hasPermissions(activity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                // Let the user pick an image from the gallery.
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction("android.intent.action.GET_CONTENT");
                // The picked image comes back to the activity's onActivityResult under request
                // code 160.
                activity.startActivityForResult(intent, 160);
                continue;
            }
            EasyPermissions.requestPermissions(activity, activity.getString(R.string.rationale_photo), 124,
                    "android.permission.WRITE_EXTERNAL_STORAGE");
        }
    }
}
