/*
 * Decoder for File sources that accepts every file and options set, then returns the same file
 * wrapped unchanged, ignoring the requested width, height and options.
 */
package app.file;

import androidx.annotation.NonNull;

import java.io.File;

import w0.q_2;
import w0.r_2;

import y0.j0_2;

public class FileResourceDecoder implements r_2<File, File> {
    @Override
    public boolean handles(@NonNull File file,
                           @NonNull q_2 options) {
        return true;
    }

    @Override
    public j0_2<File> decode(@NonNull File source,
                                int width,
                                int height,
                                @NonNull q_2 options) {
        return new FileWrapper(source);
    }
}
