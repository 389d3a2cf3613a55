package com.zalvivio.core.model

/**
 * A model that tells its kind through type.
 */
interface BaseModel {
    val type: Int
}
