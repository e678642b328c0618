// Stand-in for the JPush client's CustomMessage: a custom (pass-through) push message.
package cn.jpush.android.api;

public class CustomMessage {
    /** The message's extra JSON, as the sender set it. */
    public String extra;
}
