/*
 * Static slot for a picked Uri, null until a caller assigns it.
 */
package app.ui;

import android.net.Uri;

import org.jetbrains.annotations.Nullable;

public final class UriHolder {
    @Nullable
    public static Uri pickedUri = null;
}
