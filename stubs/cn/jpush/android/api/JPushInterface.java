// Stand-in for the JPush Android client's JPushInterface (a push service, not served here): it keeps
// what the app sets (started, alias, badge) and reaches no push server.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static boolean initialized;
    public static String alias;
    public static int badgeNumber;

    public static void init(Context context) {
        initialized = true;
    }

    /**
     * Stores alias at once; never calls onAliasOperatorResult.
     */
    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    public static void setBadgeNumber(Context context, int number) {
        badgeNumber = number;
    }
}
