/*
 * Checks Gson parsing of shared models with no server involved. It covers BaseJsonApi through its
 * ErrorDeserializer, and DistrictModel and DLSModel from inline JSON.
 */
package mam.reader.ilibrary

import com.google.gson.GsonBuilder
import com.zalvivio.core.model.BaseJsonApi
import com.zalvivio.ilibrarycore.model.DLSModel
import com.zalvivio.ilibrarycore.model.DistrictModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class CoreModelsTest {

    /**
     * The deserializer is registered only for BaseJsonApi. The other models are parsed by the same
     * instance without a custom adapter.
     */
    private val gson = GsonBuilder()
        .registerTypeAdapter(BaseJsonApi::class.java, BaseJsonApi.ErrorDeserializer()).create()

    private fun errorOf(json: String) = gson.fromJson(json, BaseJsonApi::class.java).errorBody

    @Test
    fun errorDeserializerReadsStringObjectOrNothing() {
        assertEquals("Bad token", errorOf("""{"error":"Bad token"}"""))
        assertEquals("Email taken", errorOf("""{"error":{"status":409,"message":"Email taken"}}"""))
        // With no error key, errorBody is expected to be the empty string, and meta still parses,
        // as the next line checks.
        assertEquals("", errorOf("""{"meta":{"total":3}}"""))
        assertEquals(3, gson.fromJson("""{"meta":{"total":3}}""", BaseJsonApi::class.java).meta?.total)
    }

    @Test
    fun districtAndDlsModelsParseFromJson() {
        val district = gson.fromJson(
            """{"data":[{"id":"1","name":"Brebes","province_name":"Jawa Tengah","regency_name":"Kab. Brebes"}]}""",
            DistrictModel::class.java
        )
        val row = district.data!!.single()
        assertEquals("Brebes", row.name)
        // The snake-case key regency_name is expected to land on regencyName.
        assertEquals("Kab. Brebes", row.regencyName)

        val dls = gson.fromJson(
            """{"id":1,"base_url":"http://127.0.0.1:18080/api/","edoo_web_url":"http://w/","client_id":{"android":"a","ios":"i"}}""",
            DLSModel::class.java
        )
        assertEquals("http://127.0.0.1:18080/api/", dls.getBaseUrl())
        assertEquals("http://w/", dls.getEdooWebUrl())
        // The toString check also expects desktop to be null, because the JSON's client_id has no
        // desktop key.
        assertTrue(dls.toString().contains("clientId=ClientId(android=a, desktop=null, ios=i)"))
    }
}
