/*
 * Static storage path constants: the app's files directory under external storage, built once at
 * class load, and the update subdirectory name.
 */
package app.ui;

import android.os.Environment;

import com.blankj.utilcode.util.Utils;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public final class StoragePaths {
    //应用在外部存储中的 files 目录路径
    @NotNull
    public static final String externalFilesDir;

    static {
        // Utils.getApp() must be ready before this class loads; for package p the result ends in
        // /Android/data/p/files.
        String path = Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + Utils.getApp().getPackageName() + "/files";
        externalFilesDir = path;
    }

    //APP内更新文件的子目录
    @JvmField
    @NotNull
    public static String updateDirName = "update";
}
