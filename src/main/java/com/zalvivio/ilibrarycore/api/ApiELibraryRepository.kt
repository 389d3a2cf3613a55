/*
 * Declares the e-library endpoints as suspend Retrofit calls with limit and offset paging.
 * ApiELibraryRepository fixes its base URL when it is constructed, so a repository built before a
 * mode change keeps the old server. Paths are relative to that base URL.
 */
package com.zalvivio.ilibrarycore.api

import com.google.gson.JsonObject
import com.zalvivio.core.model.BaseJsonApi
import com.zalvivio.ilibrarycore.model.BookOwnerCollectionModel
import com.zalvivio.ilibrarycore.model.DistrictModel
import com.zalvivio.ilibrarycore.model.FilterModel
import com.zalvivio.ilibrarycore.model.MoreMultimediaModel
import mam.reader.ilibrary.AppConfig
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The e-library server of the current mode (cloud, or the school's DLS).
 */
interface ApiELibrary {
    /**
     * Retrofit leaves a null filter out of the query, so no filter is sent.
     */
    @GET("districts")
    suspend fun districtList(
        @Query("filter") filter: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("sort") sort: String
    ): Response<DistrictModel>

    @GET("books/{bookId}/owners")
    suspend fun bookOwnerCollection(
        @Path("bookId") bookId: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Response<BookOwnerCollectionModel>

    /**
     * [search] arrives URL-encoded from the screen, so it is sent as it is.
     */
    @GET("users/{userId}/play-history")
    suspend fun playHistory(
        @Path("userId") userId: String,
        @Query("type") type: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query(value = "search", encoded = true) search: String
    ): Response<MoreMultimediaModel>

    /**
     * The reply is read as the bare BaseJsonApi envelope.
     */
    @POST("play-history/delete")
    suspend fun deleteContentAccessHistory(@Body body: JsonObject): Response<BaseJsonApi>

    /**
     * For example, limit 10 with offset 20 asks for the third page of ten authors.
     */
    @GET("authors")
    suspend fun getAuthorBook(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Response<FilterModel>

    @GET("book-categories")
    suspend fun bookCategoryList(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Response<FilterModel>

    /**
     * Unlike the other category lists, this one is scoped by organization_id.
     */
    @GET("multimedia-categories")
    suspend fun multimediaCategoryList(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("organization_id") organizationId: String
    ): Response<FilterModel>
}

/**
 * AppConfig.baseUrl is read once here: in mode 2 with a stored DLS address it is that address,
 * otherwise the base_url setting. Retrofit rejects a base URL that does not end in a slash.
 */
class ApiELibraryRepository(baseUrl: String = AppConfig.baseUrl) :
    ApiELibrary by createService(baseUrl, ApiELibrary::class.java)
