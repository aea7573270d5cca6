package com.torritor.glorder.util;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class StorageUtils {

    /**
     * Check if external storage is mounted.
     *
     * @return true if mounted
     */
    public static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * Get internal memory available size in bytes
     *
     * @return available size in bytes
     */
    @SuppressWarnings("deprecation")
    public static long getInternalAvailableBytes() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());

        long lBlockSize = stat.getBlockSize();
        // Multiplied as longs, so large volumes do not overflow int.
        long lAvailableSize = lBlockSize * stat.getAvailableBlocks();

        return lAvailableSize;
    }

    /**
     * Get external memory available size in bytes
     *
     * @return available size in bytes
     */
    @SuppressWarnings("deprecation")
    public static long getExternalAvailableBytes() {
        if (isExternalStorageMounted()) {
            File path = Environment.getExternalStorageDirectory();

            StatFs stat = new StatFs(path.getPath());

            long lBlockSize = stat.getBlockSize();
            long lAvailableSize = lBlockSize * stat.getAvailableBlocks();

            return lAvailableSize;
        }

        // Returns -1 when external storage is not mounted, which is distinct from 0 bytes free.
        return -1;
    }

}
