/*
 * Helps an in-app upgrade: maps a device brand to an app-market package, opens that market's page
 * for an app, and downloads the update file through UpdateService2 when the market cannot be
 * opened. openMarket falls back to downloadUpdate on any exception, and downloadUpdate starts the
 * service only for links beginning with http, otherwise showing a toast.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.example.pklibrary.bean.UpgradeEntity;
import com.example.pklibrary.service.UpdateService2;

import org.jetbrains.annotations.Nullable;

public final class UpgradeHelper {
    /**
     * Matching is exact and case-sensitive; several brands share one market package, and an
     * unknown or null brand returns an empty string.
     */
    public final String getMarketPackage(String brand) {
        if ("HUAWEI".equals(brand)) {
            return "com.huawei.appmarket";
        } else if ("OPPO".equals(brand)) {
            return "com.oppo.market";
        } else if ("VIVO".equals(brand)) {
            return "com.bbk.appstore";
        } else if ("XIAOMI".equals(brand)) {
            return "com.xiaomi.market";
        } else if ("LENOVO".equals(brand)) {
            return "com.lenovo.leos.appstore";
        } else if ("360".equals(brand)) {
            return "com.qihoo.appstore";
        } else if ("MEIZU".equals(brand)) {
            return "com.meizu.mstore";
        } else if ("HONOR".equals(brand)) {
            return "com.huawei.appmarket";
        } else if ("XIAOLAJIAO".equals(brand)) {
            return "com.zhuoyi.market";
        } else if ("ZTE".equals(brand)) {
            return "zte.com.market";
        } else if ("NUBIA".equals(brand)) {
            return "com.nubia.neostore";
        } else if ("ONEPLUS".equals(brand)) {
            return "com.oppo.market";
        } else if ("MEITU".equals(brand)) {
            return "com.android.mobile.appstore";
        } else if ("SONY".equals(brand)) {
            return "com.android.vending";
        } else if ("GOOGLE".equals(brand)) {
            return "com.android.vending";
        }
        return "";
    }

    public final void downloadUpdate(Context context, UpgradeEntity info) {
        String appName = "";
        // Only a non-empty link that starts with http, which also covers https, starts the
        // download service; anything else reaches the toast.
        if (!TextUtils.isEmpty(info.getFile())) {
            if (info.getFile().startsWith("http")) {
                StringBuilder stringBuilder = new StringBuilder();
                String packageName = Utils.getApp().getPackageName();
                if (!StringUtils.isSpace(packageName)) {
                    try {
                        PackageManager pm = Utils.getApp().getPackageManager();
                        // If the lookup throws NameNotFoundException, appName stays empty and the
                        // name becomes just the version.
                        PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
                        appName = packageInfo != null ?
                                packageInfo.applicationInfo
                                        .loadLabel(pm).toString()
                                : null;
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                // Label and version are joined without a separator, for example Demo and 1.2.0
                // give Demo1.2.0.
                String finalName = stringBuilder.append(appName).append(info.getVersion()).toString();
                Intent intent = new Intent(context, UpdateService2.class);
                intent.putExtra("Key_App_Name", finalName);
                intent.putExtra("Key_Down_Url", info.getFile());
                // The service receives the display name and the link through the two extras; the
                // return skips the toast.
                context.startService(intent);
                return;
            }
        }
        ToastUtil.showToast(context, "下载链接异常，请联系青禾工作人员");
    }

    /**
     * 打开应用市场
     */
    public final void openMarket(Context context, String appPackageName, String marketPackageName, UpgradeEntity info) {
        try {
            Uri uri = Uri.parse("market://details?id=" + appPackageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // Restricting the intent to the market package makes startActivity throw
            // ActivityNotFoundException when that market is not installed, which triggers the
            // download fallback.
            intent.setPackage(marketPackageName);
            // NEW_TASK lets a non-Activity context start the market activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            downloadUpdate(context, info);
        } catch (Exception e) {
            downloadUpdate(context, info);
            e.getMessage();
        }
    }

    @Nullable
    public static UpgradeHelper instance;
}
