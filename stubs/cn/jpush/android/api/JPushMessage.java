// Stand-in for the JPush client's JPushMessage: the result of an alias operation.
package cn.jpush.android.api;

public class JPushMessage {
    public String alias;
    public int sequence;
    public int errorCode;
}
