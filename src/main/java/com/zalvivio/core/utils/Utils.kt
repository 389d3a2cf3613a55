package com.zalvivio.core.utils

/**
 * Asks the runtime to collect what a closed screen or dialog left behind.
 */
fun reclaimMemory() {
    Runtime.getRuntime().gc()
}
