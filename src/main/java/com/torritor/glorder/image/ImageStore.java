/*
 * Creates destinations for new JPEG images under Pictures/GLOrder, either as a file path on
 * external storage or as a MediaStore content Uri, and maps a picked image's Uri back to a file
 * path. Path creation and Uri creation keep their last results in the static fields imagePath and
 * imageUri, and createImageUri also stores the caller's Context in appContext. getPathFromUri
 * separates document Uris from the media and downloads providers, plain content Uris and file
 * Uris, and resolves all but file Uris through queryDataPath, which reads the MediaStore DATA
 * column.
 */
package com.torritor.glorder.image;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;

public class ImageStore {
    private static Context appContext;
    /**
     * createImagePath returns this field even when storage is not mounted, so the result then is
     * the last path created, or empty if none has been.
     */
    private static String imagePath = "";
    private static Uri imageUri;

    public static String getDefaultImagePath() {
        return createImagePath("");
    }

    /**
     * An empty imageName is replaced by the current time in milliseconds followed by .jpg.
     */
    public static String createImagePath(String imageName) {
        //判断是否挂载了SD卡
        String savePath = "";
        String storageState = Environment.getExternalStorageState();
        if (storageState.equals(Environment.MEDIA_MOUNTED)) {
            if (TextUtils.isEmpty(imageName)) {
                imageName = System.currentTimeMillis() + ".jpg";
            }

            // Only builds the path string from the external storage root; nothing is created on
            // disk here.
            savePath = Environment.getExternalStorageDirectory() + "/Pictures/GLOrder/" + imageName;
            imagePath = savePath;
        }

        return imagePath;
    }

    public static Uri createDefaultImageUri(Context context){
        return createImageUri(context, "");
    }
    @SuppressLint("InlinedApi")
    public static Uri createImageUri(Context context, String imageName) {
        // The context is held in a static field, so the reference outlives this call.
        appContext = context;

        //使用MediaStore
        ContentValues values = new ContentValues();
        if (TextUtils.isEmpty(imageName)) {
            imageName = System.currentTimeMillis() + ".jpg";
        }

        values.put(MediaStore.Images.Media.DISPLAY_NAME, imageName);
        // RELATIVE_PATH puts the entry under Pictures/GLOrder, the same folder that
        // createImagePath uses.
        values.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/GLOrder");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/JPEG");
        // ContentResolver.insert can return null when the row is not created, and that null is
        // returned to the caller unchanged.
        imageUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return imageUri;
    }

    @SuppressLint("NewApi")
    public static String getPathFromUri(Context context, Uri uri) {
        String imagePath = null;
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // 如果是document类型的Uri，则通过document id处理
            String docId = DocumentsContract.getDocumentId(uri);
            if (isMediaDocument(uri)) {
                // 解析出数字格式的id
                String id = docId.split(":")[1];
                String selection = MediaStore.Images.Media._ID + "=?";
                String[] selectionArgs = {id};
                imagePath = queryDataPath(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection, selectionArgs);
            } else if (isDownloadsDocument(uri)) {
                // The downloads document id is parsed as a long. A non-numeric id leaves the
                // path null.
                try {
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                    imagePath = queryDataPath(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    imagePath = null;
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // 如果是content类型的Uri
            imagePath = queryDataPath(context, uri, null, null);
        } else if ("file".equals(uri.getScheme())) {
            // 如果是file类型的Uri，直接获取图片对应的路径
            imagePath = uri.getPath();
        }
        // Null is returned for a document Uri from any other provider and for any other scheme.
        return imagePath;
    }

    /**
     * Reads the DATA column from the first matching row, or returns null if the column is absent.
     * The cursor is closed in finally.
     */
    private static String queryDataPath(Context context, Uri uri, String selection, String[] selectionArgs) {
        String data = null;
        String[] projection = {MediaStore.Images.ImageColumns.DATA};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection,
                    selection, selectionArgs, null);
            // Only the first row is read, and an empty result or a null cursor leaves the result
            // null.
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                if (index >= 0) {
                    data = cursor.getString(index);
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return data;
    }

    /**
     * 是否是MediaStore类型的Uri，此类型Uri可以
     * 通过_id获取真实文件路径。
     */
    private static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    private static boolean isDownloadsDocument(Uri uri) {
        // Matches the downloads provider's document authority, which getPathFromUri resolves
        // through public_downloads.
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }
}
