/*
 * Gson fills one page of a book's owners, each with a name, its creator, a category and a count of
 * available copies.
 */
package com.zalvivio.ilibrarycore.model

import com.google.gson.annotations.SerializedName
import com.zalvivio.core.model.BaseJsonApi

/**
 * The owners of a book's copies: e-libraries (category "L") or users.
 */
class BookOwnerCollectionModel : BaseJsonApi() {

    /**
     * An absent "data" field leaves the empty list.
     */
    @SerializedName("data")
    var data: List<Data> = emptyList()

    class Data {
        @SerializedName("id")
        var id: String? = null

        @SerializedName("name")
        var name: String? = null

        @SerializedName("created_by")
        var createdBy: String? = null

        @SerializedName("e_library_category")
        var eLibraryCategory: String? = null

        // Stays 0 when the JSON lacks it.
        @SerializedName("available_qty")
        var availableQty: Int = 0
    }
}
