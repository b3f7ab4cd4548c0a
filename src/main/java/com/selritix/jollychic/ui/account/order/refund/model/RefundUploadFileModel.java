/*
 * A plain mutable holder with no logic or checks: every field is set through its setter and read
 * back unchanged. A new instance starts with index, birth time and size at 0, and file and
 * basePath null.
 */
package com.selritix.jollychic.ui.account.order.refund.model;

import java.io.File;

/**
 * One proof photo of a returned goods. A photo added on the phone gets a birth time (its key to
 * the upload result and to removal) and, once compressed, the local file; basePath is the path the
 * server gave it after upload, and the only value of a photo that was uploaded before.
 */
public class RefundUploadFileModel {

    /** Position of the goods in the edit list */
    private int itemIndex;
    /** Creation time in milliseconds, 0 for photos already on the server */
    private long fileBirthTime;
    /** Compressed local copy, null for photos already on the server */
    private File file;
    /** Size in bytes of the compressed copy */
    private long size;
    /** Server path, empty until the upload succeeded */
    private String basePath;

    public RefundUploadFileModel() {
    }

    public int getItemIndex() {
        return itemIndex;
    }

    public void setItemIndex(int itemIndex) {
        this.itemIndex = itemIndex;
    }

    public long getFileBirthTime() {
        return fileBirthTime;
    }

    public void setFileBirthTime(long fileBirthTime) {
        this.fileBirthTime = fileBirthTime;
    }

    public File getFile() {
        return file;
    }

    /**
     * Stores the reference only. The file on disk is not read, touched or checked for existence
     * here.
     */
    public void setFile(File file) {
        this.file = file;
    }

    public long getSize() {
        return size;
    }

    /**
     * Not derived from file. Callers keep it in step with the compressed copy themselves.
     */
    public void setSize(long size) {
        this.size = size;
    }

    public String getBasePath() {
        return basePath;
    }

    public void setBasePath(String basePath) {
        this.basePath = basePath;
    }
}
