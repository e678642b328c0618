/*
 * Handles the result of an activity launch on the home screen, sending the user either to an app
 * market page or to a direct download of an update. It uses a shared `UpgradeHelper` instance and
 * the upgrade info held in the view model. It maps the device brand to a market package and opens
 * that market only when the upgrade info says the package for that market succeeded. In every
 * other case, including the errors caught here, it starts the download instead.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.os.Build;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultCallback;

import app.ui.UpgradeHelper;
import app.viewmodel.UpgradeViewModel;
import com.example.pklibrary.activity.HomeActivity;
import com.example.pklibrary.bean.UpgradeEntity;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class UpgradeResultCallback implements ActivityResultCallback {
    public final HomeActivity activity;

    @Override
    public final void onActivityResult(Object result) {
        HomeActivity activity = this.activity;
        // The Boolean result is cast but not used. The same steps follow whatever the launched
        // activity returned.
        Boolean bool = (Boolean) result;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The shared helper is created on first use and reused afterwards.
        if (UpgradeHelper.instance == null) {
            UpgradeHelper.instance = new UpgradeHelper();
        }
        UpgradeHelper upgradeHelper = UpgradeHelper.instance;
        if (upgradeHelper != null) {
            // The upgrade value must already be loaded into the view model before this result
            // arrives, or the non-null assertion fails.
            Object value = ((UpgradeViewModel) activity.getViewModel()).getUpgrade().getValue();
            Intrinsics.checkNotNull(value);
            UpgradeEntity upgradeEntity = (UpgradeEntity) value;
            String packageName = activity.getPackageName();
            Intrinsics.checkNotNullExpressionValue(packageName, "packageName");
            boolean opened = false;
            try {
                String brand = Build.BRAND;
                Intrinsics.checkNotNullExpressionValue(brand, "BRAND");
                Locale locale = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                // The brand is upper-cased with the default locale before lookup, so
                // `getMarketPackage` receives the brand in upper case.
                String upperCase = brand.toUpperCase(locale);
                Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(locale)");
                if (!TextUtils.isEmpty(upperCase)) {
                    String marketPackage = upgradeHelper.getMarketPackage(upperCase);
                    // An empty package name means no market is known for this brand, so nothing is
                    // opened and the download path runs.
                    if (!Intrinsics.areEqual("", marketPackage)) {
                        // Each of the five known market packages is opened only if its own success
                        // flag on the entity is true. A known market whose flag is false falls
                        // through to the download.
                        if (TextUtils.equals(marketPackage, "com.huawei.appmarket") && upgradeEntity.isHuaweiSuccess()) {
                            upgradeHelper.openMarket(activity, packageName, marketPackage, upgradeEntity);
                            opened = true;
                        } else if (TextUtils.equals(marketPackage, "com.xiaomi.market") && upgradeEntity.isXiaomiSuccess()) {
                            upgradeHelper.openMarket(activity, packageName, marketPackage, upgradeEntity);
                            opened = true;
                        } else if (TextUtils.equals(marketPackage, "com.oppo.market") && upgradeEntity.isOppoSuccess()) {
                            upgradeHelper.openMarket(activity, packageName, marketPackage, upgradeEntity);
                            opened = true;
                        } else if (TextUtils.equals(marketPackage, "com.bbk.appstore") && upgradeEntity.isVivoSuccess()) {
                            upgradeHelper.openMarket(activity, packageName, marketPackage, upgradeEntity);
                            opened = true;
                        } else if (TextUtils.equals(marketPackage, "com.meizu.mstore") && upgradeEntity.isMeizuSuccess()) {
                            upgradeHelper.openMarket(activity, packageName, marketPackage, upgradeEntity);
                            opened = true;
                        }
                    }
                }
            } catch (ActivityNotFoundException e) {
                // market app missing: falls through to the download below
            } catch (Exception e) {
                e.getMessage();
            }
            // `opened` is set only after `openMarket` returns. A call that throws, including when
            // no market activity exists, leaves it false and leads to the download.
            if (!opened) {
                upgradeHelper.downloadUpdate(activity, upgradeEntity);
            }
        }
    }

    public UpgradeResultCallback(HomeActivity activity) {
        this.activity = activity;
    }
}
