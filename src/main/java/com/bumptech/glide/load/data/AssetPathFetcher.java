package com.bumptech.glide.load.data;

import android.content.res.AssetManager;
import android.support.annotation.NonNull;
import android.util.Log;

import com.bumptech.glide.Priority;

import java.io.IOException;

/**
 * A {@link DataFetcher} that uses an {@link AssetManager} to obtain data from an asset in the
 * asset directory.
 *
 * @param <T> the type of data that will be obtained for the asset.
 */
public abstract class AssetPathFetcher<T> implements DataFetcher<T> {
  private final String assetPath;
  private final AssetManager assetManager;
  /**
   * Holds the loaded resource so cleanup can close it. It stays null if loading failed.
   */
  private T data;

  public AssetPathFetcher(AssetManager assetManager, String assetPath) {
    this.assetManager = assetManager;
    this.assetPath = assetPath;
  }

  @Override
  public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super T> callback) {
    // Loads on the calling thread. An IOException is reported through onLoadFailed, and
    // onDataReady is then not called.
    try {
      data = loadResource(assetManager, assetPath);
    } catch (IOException e) {
      if (Log.isLoggable("AssetPathFetcher", Log.DEBUG)) {
        Log.d("AssetPathFetcher", "Failed to load data from asset manager", e);
      }
      callback.onLoadFailed(e);
      return;
    }
    callback.onDataReady(data);
  }

  @Override
  public void cleanup() {
    // Nothing to close if loading never ran or failed.
    if (data == null) {
      return;
    }
    // Close errors are swallowed so cleanup never throws.
    try {
      close(data);
    } catch (IOException e) {
      // Ignored
    }
  }

  @Override
  public void cancel() {
    // Do nothing.
  }

  protected abstract T loadResource(AssetManager assetManager, String path) throws IOException;

  protected abstract void close(T data) throws IOException;

  @NonNull
  @Override
  public com.bumptech.glide.load.DataSource getDataSource() {
    return com.bumptech.glide.load.DataSource.LOCAL;
  }
}
