package com.zalvivio.ilibrarycore.model

import com.google.gson.annotations.SerializedName
import com.zalvivio.core.model.BaseJsonApi

/**
 * A page of filter choices: authors, book categories or multimedia categories.
 */
class FilterModel : BaseJsonApi() {

    @SerializedName("data")
    var data: List<Data>? = null

    class Data {
        @SerializedName("id")
        var id: String? = null

        @SerializedName("name")
        var name: String? = null
    }
}
