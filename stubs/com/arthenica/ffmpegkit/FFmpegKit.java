// Stand-in for FFmpegKit (not served): runs the same arguments through the machine's ffmpeg program.
package com.arthenica.ffmpegkit;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class FFmpegKit {
    private FFmpegKit() {
    }

    /** Runs ffmpeg with the arguments and blocks until it exits; the session carries its exit code. */
    public static FFmpegSession executeWithArguments(String[] arguments) {
        List<String> command = new ArrayList<>();
        command.add("ffmpeg");
        command.addAll(Arrays.asList(arguments));
        int exitCode;
        try {
            // Unlike FFmpegKit's bundled native library, this runs ffmpeg from PATH and discards
            // its log output.
            Process process = new ProcessBuilder(command)
                    .redirectInput(new File("/dev/null"))
                    .redirectErrorStream(true)
                    .redirectOutput(ProcessBuilder.Redirect.DISCARD)
                    .start();
            exitCode = process.waitFor();
        } catch (Exception e) {
            exitCode = 1;
        }
        return new FFmpegSession(new ReturnCode(exitCode));
    }
}
