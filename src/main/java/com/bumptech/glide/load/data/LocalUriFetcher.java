package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.util.Log;

import com.bumptech.glide.Priority;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * A base class for loading data from local Uris using a {@link ContentResolver}.
 *
 * @param <T> The type of the resource that will be fetched.
 */
public abstract class LocalUriFetcher<T> implements DataFetcher<T> {
  private final Uri uri;
  private final ContentResolver contentResolver;
  /**
   * Stays null if opening the Uri failed, so cleanup skips close.
   */
  private T data;

  public LocalUriFetcher(ContentResolver contentResolver, Uri uri) {
    this.contentResolver = contentResolver;
    this.uri = uri;
  }

  @Override
  public final void loadData(@NonNull Priority priority, @NonNull DataCallback<? super T> callback) {
    try {
      data = loadResource(uri, contentResolver);;
    } catch (FileNotFoundException e) {
      if (Log.isLoggable("LocalUriFetcher", Log.DEBUG)) {
        Log.d("LocalUriFetcher", "Failed to open Uri", e);
      }
      callback.onLoadFailed(e);
      return;
    }

    callback.onDataReady(data);
  }
  @Override
  public void cleanup() {
    // Close errors are ignored so cleanup never throws.
    if (data != null) {
      try {
        close(data);
      } catch (IOException e) {
        // Ignored.
      }
    }
  }

  @Override
  public void cancel() {
    // Do nothing.
  }

  /**
   * Loads the resource at the given {@link android.net.Uri}.
   *
   * @param uri The {@link android.net.Uri} to the resource.
   * @param contentResolver The {@link ContentResolver} to use to load the resource.
   */
  protected abstract T loadResource(Uri uri, ContentResolver contentResolver)
      throws FileNotFoundException;

  /**
   * Closes the loaded resource.
   *
   * @param data The data returned from {@link #loadResource(android.net.Uri, ContentResolver)}.
   */
  protected abstract void close(T data) throws IOException;

  @NonNull
  @Override
  public com.bumptech.glide.load.DataSource getDataSource() {
    return com.bumptech.glide.load.DataSource.LOCAL;
  }
}
