/*
 * Gson type adapters that carry java.time values and byte arrays as JSON strings. TextAdapter
 * handles JSON null in both directions and hands every other value to a format function on write
 * and a parse function on read. Each subclass supplies only that pair.
 */
package com.welnerix.rivoyage.crew.api.client.infrastructure

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

/** Writes and reads a value as JSON text; null stays null. */
abstract class TextAdapter<T>(
    private val format: (T) -> String,
    private val parse: (String) -> T,
) : TypeAdapter<T>() {
    /**
     * A null value is written as JSON null and never reaches format.
     */
    override fun write(out: JsonWriter, value: T?) {
        if (value == null) out.nullValue() else out.value(format(value))
    }

    /**
     * Peeking first lets a JSON null be consumed with nextNull; nextString would throw on a null
     * token.
     */
    override fun read(reader: JsonReader): T? {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        // Parse failures, such as a DateTimeParseException, propagate out of read.
        return parse(reader.nextString())
    }
}

/** ISO-8601 with offset, e.g. 2026-12-17T10:00:00Z. */
class OffsetDateTimeAdapter : TextAdapter<OffsetDateTime>(DateTimeFormatter.ISO_OFFSET_DATE_TIME::format, OffsetDateTime::parse)

/**
 * Date and time with no offset, e.g. 2026-12-17T10:00:00.
 */
class LocalDateTimeAdapter : TextAdapter<LocalDateTime>(DateTimeFormatter.ISO_LOCAL_DATE_TIME::format, LocalDateTime::parse)

/**
 * Date only, e.g. 2026-12-17.
 */
class LocalDateAdapter : TextAdapter<LocalDate>(DateTimeFormatter.ISO_LOCAL_DATE::format, LocalDate::parse)

/**
 * Kotlin's String(ByteArray) and toByteArray both use UTF-8, so the bytes travel as their UTF-8
 * text.
 */
class ByteArrayAdapter : TextAdapter<ByteArray>({ String(it) }, { it.toByteArray() })
