/*
 * Sets the status bar colour of the activity that owns a view, and picks light or dark icons from
 * how bright that colour is.
 */
package app.ui

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowInsetsController
import androidx.annotation.ColorInt
import androidx.core.view.ViewCompat

object StatusBarHelper {
    fun setLightStatusBar(view: View, lightStatusBar: Boolean) {
        // The view's context must itself be an Activity, or the cast throws.
        val activity = view.context as Activity
        val window: Window = activity.window
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The mask limits the change to the light-status-bar flag, so other bar appearance
            // flags stay as they are.
            window.insetsController?.setSystemBarsAppearance(
                if (lightStatusBar) WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS else 0,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            )
        } else {
            val insetsController = ViewCompat.getWindowInsetsController(view)
            insetsController?.isAppearanceLightStatusBars = lightStatusBar
        }
    }

    /**
     * 设置状态栏背景色（自动适应明暗图标）
     */
    fun setStatusBarColor2(view: View, @ColorInt color: Int) {
        val activity = view.context as Activity
        val window: Window = activity.window
        window.statusBarColor = color

        // 根据颜色深浅自动设置状态栏图标颜色
        val luminance = (Color.red(color) * 0.299 + Color.green(color) * 0.587 + Color.blue(color) * 0.114).toInt()
        val isLightColor = luminance >= 192
        setLightStatusBar(view, isLightColor)
    }
}
