// Stand-in for the DSBridge library (not served by any registry): receives what a JavaScript
// function called from native code returned.
package wendu.dsbridge;

public interface OnReturnValue<T> {

    void onValue(T value);
}
