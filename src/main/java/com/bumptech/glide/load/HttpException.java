package com.bumptech.glide.load;

import android.support.annotation.Nullable;

import java.io.IOException;

/**
 * An {@link java.io.IOException} class to contain meaningful error information related to an HTTP
 * request.
 *
 */
public final class HttpException extends IOException {
  private static final long serialVersionUID = 1;
  private final int statusCode;

  /**
   * The message embeds the status code.
   */
  public HttpException(int statusCode) {
    this("Http request failed with status code: " + statusCode, statusCode);
  }

  /**
   * Used when no status is known, in which case statusCode is -1.
   */
  public HttpException(String message) {
    this(message, -1);
  }

  public HttpException(String message, int statusCode) {
    this(message, statusCode, /*cause=*/ null);
  }

  public HttpException(String message, int statusCode, @Nullable Throwable cause) {
    super(message, cause);
    this.statusCode = statusCode;
  }

}
