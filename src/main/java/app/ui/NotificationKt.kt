/*
 * Builds and posts status-bar notifications for a download. getNotificationManager caches the
 * system NotificationManager in a shared top-level field. createBuilder registers the channel on
 * API 26 and later and returns a builder with the title, text and icon already set. showProgress
 * and showDownloadComplete add a progress bar and post under the same notification id, so each
 * call replaces the previous notification and the completion message finally takes the progress
 * bar's place.
 */
package app.ui

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Color
import android.os.Build
import androidx.annotation.RequiresApi
import com.example.pklibrary.R

@JvmField
var notificationManager: NotificationManager? = null

/**
 * Looks the service up on the first call and keeps it for every later call, so the context passed
 * on that first call is the one used for the lookup.
 */
fun getNotificationManager(context: Context): NotificationManager? {
    if (notificationManager == null) {
        notificationManager = context
            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }
    return notificationManager
}

/**
 * The channel is registered every time a builder is made. Registering an id that already exists
 * does not reset that channel's settings, so changes to the channel lines below only reach devices
 * where this channel has not been created yet.
 */
@RequiresApi(Build.VERSION_CODES.O)
fun createBuilder(context: Context, title: String, code: String, CHANNEL_ID: String): Notification.Builder {
    val notify: Notification.Builder
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { //设置消息通道
        val CHANNEL_NAME = "houdafk"
        val channel = NotificationChannel(
            CHANNEL_ID,
            CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT
        )
        channel.canBypassDnd() //可否绕过，请勿打扰模式
        channel.enableLights(true) //闪光
        channel.lockscreenVisibility = Notification.VISIBILITY_SECRET //锁屏不显示通知
        channel.lightColor = Color.RED //指定闪光是的灯光颜色
        channel.canShowBadge() //桌面launcher消息角标
        channel.enableVibration(true) //是否允许振动
        channel.setSound(null, null) //如果 Uri 为 null，则不为此通道（或组）设置声音。该操作将覆盖移动设备上的关联声音。
        channel.group //获取此频道的组名
        channel.setBypassDnd(true) //设置可绕过，请勿打扰模式
        // Example: this pattern waits 100 ms, vibrates for 100 ms, then waits 200 ms.
        channel.vibrationPattern = longArrayOf(100, 100, 200) //振动的模式，数组中数字依次为 等待时间, 振动时间, 等待时间, 振动时间
        channel.shouldShowLights()
        getNotificationManager(context)!!.createNotificationChannel(channel)
    }
    // On API 26 and later the builder must carry the channel id or the notification is not shown;
    // the else branch builds the same notification without one.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        notify = Notification.Builder(context)
            .setAutoCancel(true)
            .setChannelId(CHANNEL_ID)
            .setContentTitle(title)
            .setContentText(code)
            .setSmallIcon(R.mipmap.ic_icon)
    } else {
        notify = Notification.Builder(context)
            .setAutoCancel(true)
            .setContentTitle(title)
            .setContentText(code)
            .setSmallIcon(R.mipmap.ic_icon)
    }
    return notify
}

/**
 * Shows pg against a fixed maximum of 100, so pg = 45 draws the bar 45% full. Only-alert-once
 * keeps repeated progress updates from sounding or vibrating again.
 */
@RequiresApi(Build.VERSION_CODES.O)
fun showProgress(context: Context, title: String, msg: String, CHANNEL_ID: String, pg: Int) {
    val builder = createBuilder(context, title, msg, CHANNEL_ID)
    builder.setOnlyAlertOnce(true)
    builder.setDefaults(Notification.FLAG_ONLY_ALERT_ONCE)
    builder.setProgress(100, pg, false)
    builder.setWhen(System.currentTimeMillis())
    // Posting under the fixed id 1013 updates the existing notification in place instead of
    // stacking a new one for each call.
    getNotificationManager(context)!!.notify(1013, builder.build())
}

@RequiresApi(Build.VERSION_CODES.O)
fun showDownloadComplete(context: Context, title: String, CHANNEL_ID: String, contentIntent: PendingIntent?) {
    val builder = createBuilder(context, title, "下载完成", CHANNEL_ID)
    builder.setOnlyAlertOnce(true)
    builder.setDefaults(Notification.FLAG_ONLY_ALERT_ONCE)
    builder.setProgress(100, 100, false)
    builder.setWhen(System.currentTimeMillis())
    // The intent runs when the user taps the notification, and auto-cancel from createBuilder then
    // removes it. A null intent leaves the notification without a tap action.
    builder.setContentIntent(contentIntent)
    getNotificationManager(context)!!.notify(1013, builder.build())
}
