package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName

/**
 * ContactInfo
 *
 * @param name Contact name
 * @param email Contact email
 * @param phone Contact phone
 * @param hours Working hours
 */
data class ContactInfo(

    @SerializedName("name") val name: String, 
    @SerializedName("email") val email: String, 
    @SerializedName("phone") val phone: String, 
    @SerializedName("hours") val hours: String
)
