/*
 * Holds one shared Gson setup that maps OffsetDateTime, LocalDateTime, LocalDate and ByteArray
 * through custom adapters.
 */
package com.welnerix.rivoyage.crew.api.client.infrastructure

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime

object Serializer {

    @JvmStatic
    val gsonBuilder: GsonBuilder = GsonBuilder()
        .registerTypeAdapter(OffsetDateTime::class.java, OffsetDateTimeAdapter())
        .registerTypeAdapter(LocalDateTime::class.java, LocalDateTimeAdapter())
        .registerTypeAdapter(LocalDate::class.java, LocalDateAdapter())
        .registerTypeAdapter(ByteArray::class.java, ByteArrayAdapter())

    /**
     * Built once, on first access, from gsonBuilder; adapters added to the builder after that
     * reach only newly created Gson instances.
     */
    @JvmStatic
    val gson: Gson by lazy {
        gsonBuilder.create()
    }
}
