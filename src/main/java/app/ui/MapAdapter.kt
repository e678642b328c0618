/*
 * Moshi adapter that maps a JSON object to a HashMap, with keys of any type Moshi can read rather
 * than only strings.
 */
package app.ui

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

/**
 * Reads and writes a JSON object as a HashMap, its keys and values through the adapters of the
 * given types.
 */
class MapAdapter<K, V>(moshi: Moshi, keyType: Type, valueType: Type) : JsonAdapter<HashMap<K, V>>() {
    private val keyAdapter: JsonAdapter<K> = moshi.adapter(keyType)
    private val valueAdapter: JsonAdapter<V> = moshi.adapter(valueType)

    override fun fromJson(reader: JsonReader): HashMap<K, V> {
        val map = HashMap<K, V>()
        reader.beginObject()
        while (reader.hasNext()) {
            // promoteNameToValue lets the key adapter read the property name as an ordinary value,
            // so an Int key type reads the name "3" as 3.
            reader.promoteNameToValue()
            val key = keyAdapter.fromJson(reader) as K
            map[key] = valueAdapter.fromJson(reader) as V
        }
        reader.endObject()
        return map
    }

    override fun toJson(writer: JsonWriter, value: HashMap<K, V>?) {
        writer.beginObject()
        // A null map still produces an empty object, {}, because begin and end are written
        // regardless.
        value?.forEach { (key, item) ->
            writer.promoteValueToName()
            keyAdapter.toJson(writer, key)
            valueAdapter.toJson(writer, item)
        }
        writer.endObject()
    }

    companion object
}
