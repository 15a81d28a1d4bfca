// Stand-in for FFmpegKit's session (not served): the result of one ffmpeg run.
package com.arthenica.ffmpegkit;

/**
 * Carries only the return code; no logs or output.
 */
public class FFmpegSession {
    private final ReturnCode returnCode;

    FFmpegSession(ReturnCode returnCode) {
        this.returnCode = returnCode;
    }

    public ReturnCode getReturnCode() {
        return returnCode;
    }
}
