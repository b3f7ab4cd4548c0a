/*
 * Streams a zip file entry by entry into destDir, rewriting each name so it sits under
 * webResource/, making folders as needed and copying file bytes through one shared 8 KB buffer. A
 * path that leaves destDir, a folder that cannot be made, or a read or write error stops at once
 * with false, and entries already written stay on disk. An archive with no entries also returns
 * false.
 */
package com.selritix.jollychic.base.tool.zip;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.tool.ToolException;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unpacks an H5 resource package. The pages are served from {@value #RESOURCE_DIR_NAME}/ inside the
 * target folder: entries already under that folder keep their path, all others are put into it.
 */
public class ToolH5Zip {

    public static final String RESOURCE_DIR_NAME = "webResource";

    private ToolH5Zip() {
    }

    /**
     * @param zipFilePath the package
     * @param destDir     the folder to unpack into (e.g. the "resource" root folder)
     * @return true when every entry was written; false when the package is missing or damaged,
     * or an entry points outside destDir
     */
    public static boolean unZip(String zipFilePath, @NonNull File destDir) {
        File zipFile = zipFilePath == null ? null : new File(zipFilePath);
        if (zipFile == null || !zipFile.isFile()) {
            return false;
        }
        try (ZipInputStream zin = new ZipInputStream(new FileInputStream(zipFile))) {
            // The trailing separator makes the prefix test exact: with destDir /data/res, the path
            // /data/res2/x does not start with "/data/res/".
            String destPath = destDir.getCanonicalPath() + File.separator;
            boolean any = false;
            ZipEntry entry;
            byte[] buffer = new byte[8192];
            while ((entry = zin.getNextEntry()) != null) {
                // Backslashes become slashes so that such names nest as folders: "css\a.css"
                // becomes "webResource/css/a.css".
                String name = entry.getName().replace('\\', '/');
                if (!name.startsWith(RESOURCE_DIR_NAME + "/")) {
                    name = RESOURCE_DIR_NAME + "/" + name;
                }
                File out = new File(destDir, name);
                // Canonical resolution collapses ".." parts: "../../x" becomes
                // "webResource/../../x", which resolves to the parent of destDir and is refused.
                if (!out.getCanonicalPath().startsWith(destPath)) {
                    return false;
                }
                if (entry.isDirectory()) {
                    if (!out.isDirectory() && !out.mkdirs()) {
                        return false;
                    }
                } else {
                    File parent = out.getParentFile();
                    if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                        return false;
                    }
                    // ZipInputStream.read returns -1 at the end of the current entry, so write
                    // copies only this entry's bytes; its try block closes the file stream, not
                    // zin.
                    write(zin, out, buffer);
                }
                any = true;
                zin.closeEntry();
            }
            return any;
        } catch (IOException | IllegalArgumentException e) {
            ToolException.printStackTrace(ToolH5Zip.class, "unZip() " + zipFilePath, e);
            return false;
        }
    }

    private static void write(InputStream in, File file, byte[] buffer) throws IOException {
        try (OutputStream out = new BufferedOutputStream(new FileOutputStream(file))) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }
}
