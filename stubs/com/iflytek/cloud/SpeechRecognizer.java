// Plain stand-in for the speech vendor's SDK (not served by any registry; an outside engine): the
// engine is not on this device, so init reports it and each listening attempt ends in an error.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechRecognizer {

    private SpeechRecognizer() {
    }

    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        if (listener != null) {
            listener.onInit(ErrorCode.ERROR_ENGINE_NOT_SUPPORTED);
        }
        return new SpeechRecognizer();
    }

    /** Parameters are accepted; there is no engine to use them. */
    public boolean setParameter(String key, String value) {
        return true;
    }

    public int startListening(RecognizerListener listener) {
        if (listener != null) {
            listener.onError(new SpeechError(ErrorCode.ERROR_ENGINE_NOT_SUPPORTED, "speech engine not available"));
        }
        return ErrorCode.ERROR_ENGINE_NOT_SUPPORTED;
    }

    public void stopListening() {
    }

    public void cancel() {
    }

    public boolean destroy() {
        return true;
    }
}
