/*
 * Maps a law-type code to its mipmap icon resource id, and returns -1 for any code not in the
 * table.
 */
package app.ui;

import com.example.pklibrary.R;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * 法律类型 id 到图标资源的对应表：
 */
public final class LawIconMapper {

    public static final int iconForLaw(@NotNull String lawId) {
        Intrinsics.checkNotNullParameter(lawId, "lawId");
        // Matching is exact and case-sensitive: "mf" or " MF" falls through to default.
        switch (lawId) {
            case "MF":
                return R.mipmap.icon_mf;
            case "MS":
                return R.mipmap.icon_ms;
            case "XF":
                return R.mipmap.icon_xf;
            case "XS":
                return R.mipmap.icon_xs;
            case "LLF":
                return R.mipmap.icon_llf;
            case "SGF":
                return R.mipmap.icon_sgf;
            case "SJF":
                return R.mipmap.icon_sjf;
            case "XZF":
                return R.mipmap.icon_xzf;
            default:
                break;
        }
        // Callers must check for -1 before they use the result as a drawable resource.
        return -1;
    }
}
