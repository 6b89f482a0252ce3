/*
 * Parses an update descriptor JSON object into Latest, returning null for malformed JSON, mistyped
 * fields, a missing or non-positive version code, or a missing or blank url.
 */
package com.welnerix.rivoyage.selfupdate

import com.google.gson.JsonObject
import com.google.gson.JsonParser

/** Описание последней версии: {version_code, version_name, url, size?, sha256, notes?}. */
data class Latest(
    val versionCode: Long,
    val versionName: String,
    val url: String,
    val size: Long = -1,
    val sha256: String = "",
    val notes: String = "",
) {
    companion object {
        fun parse(json: String): Latest? = runCatching {
            val obj = JsonParser.parseString(json).asJsonObject
            fun str(key: String) = obj.field(key)?.asString
            fun long(key: String) = obj.field(key)?.asLong
            // Absent or JSON-null optional fields fall back to defaults, for example size -1, and
            // sha256 is lowercased.
            val latest = Latest(
                versionCode = long("version_code") ?: return null,
                versionName = str("version_name") ?: "",
                url = str("url") ?: return null,
                size = long("size") ?: -1,
                sha256 = str("sha256")?.lowercase() ?: "",
                notes = str("notes") ?: "",
            )
            if (latest.versionCode <= 0 || latest.url.isBlank()) null else latest
        }.getOrNull()

        /**
         * Treats an explicit JSON null like a missing key, so asString and asLong never run on
         * JsonNull.
         */
        private fun JsonObject.field(key: String) = get(key)?.takeUnless { it.isJsonNull }
    }
}
