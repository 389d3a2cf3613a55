/*
 * Response wrapper that adds a "data" list of districts to the meta, errors and errorBody
 * inherited from BaseJsonApi. Each district carries its own id and name plus province and regency
 * ids and names. The list and its items are Serializable and can only be filled through
 * deserialization, since their setters are private.
 */
package com.zalvivio.ilibrarycore.model

import com.zalvivio.core.model.BaseJsonApi
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * BaseJsonApi is not Serializable, so Java serialization writes only data; on reading back, meta,
 * errors and errorBody are reset by BaseJsonApi's no-arg constructor.
 */
class DistrictModel : BaseJsonApi(), Serializable {

    /**
     * Only data is compared; inherited meta and errorBody play no part in equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DistrictModel) return false
        return data == other.data
    }

    override fun hashCode(): Int {
        // A list's hash combines its elements' hashes in order, so two lists with the same
        // districts in a different order hash differently.
        return if (data != null) data.hashCode() else 0
    }

    override fun toString(): String {
        return "DistrictModel(data=$data)"
    }

    /**
     * One district entry; provinceId and regencyId have no public getter and are used only in
     * equals, hashCode and toString.
     */
    class Data : Serializable {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (id != other.id) return false
            if (name != other.name) return false
            if (provinceId != other.provinceId) return false
            if (provinceName != other.provinceName) return false
            if (regencyId != other.regencyId) return false
            return regencyName == other.regencyName
        }

        override fun hashCode(): Int {
            // Null fields add 0. For example, id "a" with every other field null gives
            // "a".hashCode() multiplied by 31 five times.
            var result = if (id != null) id.hashCode() else 0
            result = 31 * result + if (name != null) name.hashCode() else 0
            result = 31 * result + if (provinceId != null) provinceId.hashCode() else 0
            result = 31 * result + if (provinceName != null) provinceName.hashCode() else 0
            result = 31 * result + if (regencyId != null) regencyId.hashCode() else 0
            return 31 * result + if (regencyName != null) regencyName.hashCode() else 0
        }

        override fun toString(): String {
            return "Data(id=$id, name=$name, provinceId=$provinceId, provinceName=$provinceName, regencyId=$regencyId, regencyName=$regencyName)"
        }

        @SerializedName("id")
        var id: String? = null
            private set

        @SerializedName("name")
        var name: String? = null
            private set

        @SerializedName("province_id")
        private var provinceId: String? = null

        @SerializedName("province_name")
        var provinceName: String? = null
            private set

        @SerializedName("regency_id")
        private var regencyId: String? = null

        @SerializedName("regency_name")
        var regencyName: String? = null
            private set
    }

    /**
     * Stays null when the JSON has no "data" member.
     */
    @SerializedName("data")
    var data: List<Data>? = null
        private set
}
