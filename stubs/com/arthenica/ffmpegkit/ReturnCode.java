// Stand-in for FFmpegKit's ReturnCode (not served): ffmpeg's exit code.
package com.arthenica.ffmpegkit;

/**
 * No isSuccess or CANCEL helpers here.
 */
public class ReturnCode {
    public static final int SUCCESS = 0;

    private final int value;

    public ReturnCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
