/*
 * Gson maps update-check JSON onto this model, and @Parcelize makes it Parcelable so it can travel
 * in Android Bundles and Intents.
 */
package com.zalritia.provider.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * isForcedUpdate is true only when updateType equals "0" exactly, so values like "1", " 0" or "00"
 * count as not forced.
 */
@Parcelize
data class VersionModel(
    @SerializedName("id") val id: String,
    @SerializedName("version") val version: String,
    @SerializedName("update_msg") val updateMsg: String,
    @SerializedName("platform") val platform: String,
    @SerializedName("app") val app: String,
    @SerializedName("update_type") val updateType: String,//update_type: 更新类型：0 强制更新
    @SerializedName("download_url") val downloadUrl: String
) : Parcelable {

    /**
     * 强制更新
     */
    fun isForcedUpdate() = updateType == "0"
}
