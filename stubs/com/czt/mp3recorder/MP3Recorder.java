// Plain stand-in for the MP3 recorder library (not served by any registry; native LAME and the
// microphone): records silence, so the file it leaves is empty.
package com.czt.mp3recorder;

import android.os.Handler;

import java.io.File;
import java.io.IOException;

public class MP3Recorder {

    private static final int MAX_VOLUME = 2000;

    private final File file;
    private boolean recording;

    public MP3Recorder(File file) {
        this.file = file;
    }

    /** Nothing here fails while recording, so the handler gets no message. */
    public void setErrorHandler(Handler handler) {
    }

    public void start() throws IOException {
        if (recording) {
            return;
        }
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        if (!file.exists() && !file.createNewFile()) {
            throw new IOException("cannot create " + file);
        }
        recording = true;
    }

    public void stop() {
        recording = false;
    }

    public boolean isRecording() {
        return recording;
    }

    public void setPause(boolean pause) {
    }

    /** Volume of the sound now being recorded: always silence here. */
    public int getRealVolume() {
        return 0;
    }

    public int getMaxVolume() {
        return MAX_VOLUME;
    }
}
