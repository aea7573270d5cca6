package com.bumptech.glide.load.data;

import android.support.annotation.NonNull;

import com.bumptech.glide.util.Preconditions;

import java.util.HashMap;
import java.util.Map;

/**
 * A registry of {@link DataRewinder} implementations creating a default
 * {@link DataRewinder} if one cannot be found.
 */
public class DataRewinderRegistry {

  /**
   * Fallback used when no registered factory matches. Its getDataClass throws, so passing it to
   * register would throw.
   */
  private static final DataRewinder.Factory<?> DEFAULT_FACTORY =
      new DataRewinder.Factory<Object>() {

        @NonNull
        @Override
        public DataRewinder<Object> build(@NonNull Object data) {
          // The default rewinder returns the same object unchanged and does no rewinding.
          return new DefaultRewinder(data);
        }

        @NonNull
        @Override
        public Class<Object> getDataClass() {
          throw new UnsupportedOperationException("Not implemented");
        }
      };

  private final Map<Class<?>, DataRewinder.Factory<?>> factories = new HashMap<>();

  /**
   * Register a {@link DataRewinder.Factory}.  If two are registered that can
   * handle the same type, it is undefined which one will be used.
   *
   * @param factory The factory to register.
   */
  public synchronized void register(@NonNull DataRewinder.Factory<?> factory) {
    // Keyed by exact data class, so a second factory for the same class replaces the first.
    factories.put(factory.getDataClass(), factory);
  }

  /**
   * Returns the matching {@link DataRewinder} or the {@link #DEFAULT_FACTORY}
   * {@link DataRewinder}.
   *
   * @param data The data that will be rewound.
   * @param <T>  The type of the data that will be rewound.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public synchronized <T> DataRewinder<T> rewinder(@NonNull T data) {
    Preconditions.checkNotNull(data);
    // Exact class match first. Otherwise the first factory whose class is a supertype of the
    // data's class is used, in HashMap iteration order, so which of several matches wins is not
    // fixed.
    DataRewinder.Factory result = factories.get(data.getClass());
    if (result == null) {
      for (DataRewinder.Factory<?> candidate : factories.values()) {
        if (candidate.getDataClass().isAssignableFrom(data.getClass())) {
          result = candidate;
          break;
        }
      }
    }
    if (result == null) {
      result = DEFAULT_FACTORY;
    }
    return (DataRewinder<T>) result.build(data);
  }

  /**
   * Rewinding is a no-op, and cleanup has nothing to release.
   */
  private static final class DefaultRewinder implements DataRewinder<Object> {
    private final Object data;

    DefaultRewinder(@NonNull Object data) {
      this.data = data;
    }

    @NonNull
    @Override
    public Object rewindAndGet() {
      return data;
    }

    @Override
    public void cleanup() {
    }
  }
}
