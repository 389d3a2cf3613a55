package com.zalvivio.core.model.base

import com.google.gson.annotations.SerializedName

/**
 * The "meta" of a list envelope: total is the count of matching rows before paging.
 */
class Meta {
    @SerializedName("total")
    var total: Int? = null
}
