/*
 * Converts between JSON arrays and typed Lists through one Moshi instance. The instance is built
 * lazily on first use and is extended with JsonAdapterFactory as its last-resort adapter source.
 * Both methods build a List<clazz> parameterized type so that Moshi can pick the element adapter.
 */
package pl.lordator.android.lib.toolkit.json;

import androidx.annotation.NonNull;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

import jsonfactory.JsonAdapterFactory;

import pl.lordator.android.lib.toolkit.basic.L;

public final class MoshiJsonAdapter {
  private  static Moshi moshi;

  private MoshiJsonAdapter() {
  }

  /**
   * The Moshi instance is created on the first call and then reused by both conversion methods.
   */
  private static Moshi getMoshi() {
    if (moshi == null) {
      moshi = new Moshi.Builder()
        .addLast(new JsonAdapterFactory())
        .build();
    }
    return moshi;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static <T> String jsonFromList(@NonNull List<T> list, @NonNull Class<T> clazz) {
    if (list == null) {
      return null;
    }

    // Passing, say, String.class yields List<String>, so Moshi serializes each element with the
    // adapter for that class.
    final ParameterizedType type = Types.newParameterizedType(List.class, clazz);
    final JsonAdapter<List<T>> adapter = (JsonAdapter<List<T>>) getMoshi().adapter(type);

    return adapter.toJson(list);
  }

  public static <T> List<T> listFromJson(@NonNull Class<T> clazz, @NonNull String json) {
    // The list starts empty, so a null json, or an IOException during parsing, returns an empty
    // list instead of failing.
    List<T> items = new ArrayList<>();

    if (json == null) {
      return items;
    }

    final ParameterizedType type = Types.newParameterizedType(List.class, clazz);
    final JsonAdapter<List<T>> adapter = getMoshi().adapter(type);
    try {
      items = adapter.fromJson(json);
    } catch (IOException e) {
      L.flow("MoshiJsonAdapter").e("Cannot parse json list from json", e);
    }

    return items;
  }
}
