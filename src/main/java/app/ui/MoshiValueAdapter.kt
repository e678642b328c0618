/*
 * Moshi factory that handles HashSet declarations by delegating to Moshi's own Set adapter and
 * copying each result into a HashSet.
 */
package app.ui

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Reads and writes HashSet values (the beans' answer sets) as JSON arrays; Moshi itself only
 * knows the Set interface.
 */
object MoshiValueAdapter : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Annotated types and every raw type other than HashSet get null, which lets Moshi try its
        // other factories.
        if (annotations.isNotEmpty() || Types.getRawType(type) != HashSet::class.java) {
            return null
        }
        // A raw HashSet without type arguments reads its elements as Any.
        val element = if (type is ParameterizedType) type.actualTypeArguments[0] else Any::class.java
        val setAdapter = moshi.adapter<Set<Any?>>(Types.newParameterizedType(Set::class.java, element))
        // Wrapped in nullSafe below, so a JSON null reads and writes as null without reaching the
        // set adapter.
        return object : JsonAdapter<HashSet<Any?>>() {
            override fun fromJson(reader: JsonReader): HashSet<Any?>? = setAdapter.fromJson(reader)?.let { HashSet(it) }

            override fun toJson(writer: JsonWriter, value: HashSet<Any?>?) = setAdapter.toJson(writer, value)
        }.nullSafe()
    }
}
