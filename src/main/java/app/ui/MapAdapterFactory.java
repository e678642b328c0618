/*
 * Moshi adapter factory that serves un-annotated HashMap types with a null-safe MapAdapter and
 * returns null for every other request, so Moshi moves on to its next factory.
 */
package app.ui;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.Types;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Properties;
import java.util.Set;

public final class MapAdapterFactory implements JsonAdapter.Factory {
    @Override
    public final JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations, Moshi moshi) {
        MapAdapter.Companion companion = MapAdapter.Companion;
        Class<?> rawType = Types.getRawType(type);
        if (annotations.isEmpty() && rawType == HashMap.class) {
            Type[] types = type == Properties.class
                    ? new Type[]{String.class, String.class}
                    : new Type[]{Object.class, Object.class};
            // nullSafe wraps the adapter so that a JSON null reads as null and a null map writes
            // as JSON null.
            return new MapAdapter<>(moshi, types[0], types[1]).nullSafe();
        }
        return null;
    }

    public static final MapAdapterFactory instance = new MapAdapterFactory();
}
