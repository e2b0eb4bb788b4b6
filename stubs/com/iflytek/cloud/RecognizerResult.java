// Plain stand-in for the speech vendor's SDK (not served by any registry; an outside engine): one
// piece of recognised text, as the engine's JSON.
package com.iflytek.cloud;

public class RecognizerResult {

    private final String json;

    public RecognizerResult(String json) {
        this.json = json;
    }

    public String getResultString() {
        return json;
    }
}
