/*
 * Holds a File by handing it to the generic superclass constructor.
 */
package app.file;

import e1.c_2;

import java.io.File;

public final class FileWrapper extends c_2<File> {
    public FileWrapper(File data) {
        super(data);
    }
}
