// Stand-in for the DSBridge library (not served by any registry): hands the result of an
// asynchronous native method back to the page's JavaScript callback.
package wendu.dsbridge;

public interface CompletionHandler<T> {

    /** Sends the result and ends the call. */
    void complete(T value);

    /** Ends the call without a result. */
    void complete();

    /** Sends a partial result; the call stays open for more. */
    void setProgressData(T value);
}
