/*
 * Gson maps one play-history entry; being Serializable, it can travel as an Intent or Bundle
 * extra.
 */
package com.zalvivio.ilibrarycore.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One audio or video in a user's play history.
 */
class MediaModel : Serializable {

    @SerializedName("id")
    var id: String? = null

    @SerializedName("collection_id")
    var collectionId: String? = null

    @SerializedName("epustaka_id")
    var epustakaId: String? = null

    /**
     * Stays 0 when the JSON has no progress.
     */
    @SerializedName("progress")
    var progress: Int = 0

    @SerializedName("media_title")
    var mediaTitle: String? = null
}
