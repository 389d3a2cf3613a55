/*
 * Holds the envelope fields shared by API responses, "meta" and "errors", plus an errorBody string
 * that Gson does not map directly. ErrorDeserializer first binds the mapped fields with a plain
 * Gson. It then reads the top-level "error" member by hand and copies it into errorBody, so
 * callers can read a single message whatever shape the server used.
 */
package com.zalvivio.core.model

import com.zalvivio.core.model.base.Meta
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Type

open class BaseJsonApi {

    @SerializedName("meta")
    var meta: Meta? = null

    @SerializedName("errors")
    private var errors: List<Any>? = null
    /**
     * Filled only by ErrorDeserializer; keeps its initial value when the response has no usable
     * "error" member.
     */
    var errorBody: String = ""

    class ErrorDeserializer : JsonDeserializer<BaseJsonApi> {
        @Throws(JsonParseException::class)
        override fun deserialize(json: JsonElement, type: Type?,
                                 context: JsonDeserializationContext?): BaseJsonApi {

            val gson = Gson()

            // A freshly built Gson has no registered adapters, so this binds meta and errors by
            // reflection without calling this deserializer again.
            val jsonApi: BaseJsonApi = gson.fromJson(json, BaseJsonApi::class.java)

            // asJsonObject requires the root to be a JSON object; an array or primitive root fails
            // here.
            val jsonObject = json.asJsonObject

            if (jsonObject.has("error")) {
                val error = jsonObject.get("error")

                // "error" is either a plain string or an object carrying a "message"
                if (error != null && !error.isJsonNull) {
                    if(error.isJsonPrimitive)
                        jsonApi.errorBody = error.asString
                    else
                        jsonApi.errorBody = error.asJsonObject.get("message").asString
                }
            }

            return jsonApi
        }
    }
}
