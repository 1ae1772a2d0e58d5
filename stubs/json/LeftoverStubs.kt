// Stand-in for firebase-encoders-json's JsonDataEncoderBuilder settings (EncoderConfig) and JsonValueObjectEncoderContext (JsonEncoderContext), both package-private.
package json

import android.util.JsonWriter
import java.io.Writer

class EncoderConfig(
    val objectEncoders: Map<Class<*>, Any>,
    val valueEncoders: Map<Class<*>, Any>,
    val fallbackEncoder: Any?,
    val ignoreNullValues: Boolean,
)

class JsonEncoderContext(
    @JvmField val writer: Writer,
    objectEncoders: Map<Class<*>, Any>,
    valueEncoders: Map<Class<*>, Any>,
    fallbackEncoder: Any?,
    private val ignoreNullValues: Boolean,
) {
    private val json = JsonWriter(writer)

    /**
     * Writes toString(); the library uses the per-class encoders.
     */
    fun add(value: Any?) {
        if (value != null) json.value(value.toString()) else if (!ignoreNullValues) json.nullValue()
    }

    // Flushes only: the caller still flushes the writer afterwards
    fun close() = json.flush()
}
