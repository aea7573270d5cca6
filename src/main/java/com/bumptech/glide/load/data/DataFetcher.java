package com.bumptech.glide.load.data;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Priority;

/**
 * An interface that can asynchronously obtain data.
 *
 * @param <T> The type of the data that will be returned.
 */
public interface DataFetcher<T> {
  /**
   * A callback that must be called when data has been loaded and is available or when the load
   * fails.
   *
   * @param <T> The type of data that was loaded.
   */
  interface DataCallback<T> {

    /**
     * Called with the loaded data if the load succeeded.
     *
     * @param data The loaded data.
     */
    void onDataReady(@Nullable T data);

    /**
     * Called when the load fails.
     *
     * @param e a non-null {@link Exception} indicating why the load failed.
     */
    void onLoadFailed(@NonNull Exception e);
  }

  /**
   * Fetches the data and calls {@link DataCallback#onDataReady(Object)} or
   * {@link DataCallback#onLoadFailed(Exception)} when the load is complete.
   *
   * @param priority The priority with which the request should be completed.
   * @param callback The callback to use when the request is complete.
   */
  void loadData(@NonNull Priority priority,
      @NonNull DataCallback<? super T> callback);

  /**
   * Cleanup or recycle any resources used by this data fetcher.
   */
  void cleanup();

  /**
   * Returns the {@link Class} of the data this fetcher will attempt to obtain.
   */
  @NonNull
  Class<T> getDataClass();

  /**
   * Returns the {@link com.bumptech.glide.load.DataSource} this fetcher will return
   * data from.
   */
  @NonNull
  com.bumptech.glide.load.DataSource getDataSource();

  /**
   * Attempt to cancel this fetcher if it is running.
   */
  void cancel();
}
