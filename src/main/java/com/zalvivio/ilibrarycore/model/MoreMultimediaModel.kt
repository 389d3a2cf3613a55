package com.zalvivio.ilibrarycore.model

import com.google.gson.annotations.SerializedName
import com.zalvivio.core.model.BaseJsonApi

/**
 * A page of a user's audio or video play history.
 */
class MoreMultimediaModel : BaseJsonApi() {

    @SerializedName("data")
    var data: List<MediaModel>? = null
}
