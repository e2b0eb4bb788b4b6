// Plain stand-in for the push vendor's SDK (not served by any registry; an outside service): the
// result of an SDK command.
package cn.jpush.android.api;

public class CmdMessage {

    public String msg;
}
