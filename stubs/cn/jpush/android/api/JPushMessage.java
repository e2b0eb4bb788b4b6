// Plain stand-in for the push vendor's SDK (not served by any registry; an outside service): the
// result of a tag or alias operation.
package cn.jpush.android.api;

public class JPushMessage {

    private int errorCode;

    public int getErrorCode() {
        return errorCode;
    }
}
