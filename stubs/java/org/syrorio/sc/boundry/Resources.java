// Stand-in for the contract engine's access to a contract's files, read from a folder; a missing
// file gives null.
package org.syrorio.sc.boundry;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

public class Resources {
    private final File folder;

    public Resources(File folder) {
        this.folder = folder;
    }

    public InputStream loadAsInputStream(String path) {
        try {
            return new FileInputStream(new File(folder, path));
        } catch (FileNotFoundException e) {
            return null;
        }
    }
}
