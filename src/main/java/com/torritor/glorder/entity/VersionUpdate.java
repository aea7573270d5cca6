/*
 * A plain holder for one progress report: the sender sets each field and subscribers read them
 * back, with size reading as empty when unset.
 */
package com.torritor.glorder.entity;

/**
 * Download progress of an update, posted on EventBus.
 */
public class VersionUpdate {
    private long file_size;
    private long load_size;
    /**
     * Set on its own, apart from file_size and load_size; nothing here derives it from them, so
     * the sender must keep the three in step.
     */
    private int progress;
    private String size;

    public long getFile_size() {
        return file_size;
    }

    public void setFile_size(long file_size) {
        this.file_size = file_size;
    }

    public long getLoad_size() {
        return load_size;
    }

    public void setLoad_size(long load_size) {
        this.load_size = load_size;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getSize() {
        return size == null ? "" : size;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
