/*
 * Builds app-specific File paths: the book and file roots come from ConstantDirectory, and the
 * rest are fixed subfolders beneath them. Only path objects are built here; nothing is created on
 * disk.
 */
package com.zalvivio.core.utils

import java.io.File

object Constant {

    fun bookDirectory(appName:String) = ConstantDirectory().bookFile(appName)

    fun fileDirectory(appName:String) = ConstantDirectory().directoryFile(appName)

    fun imageDirectory(appName: String) = File(bookDirectory(appName), "images")

    /**
     * On Android, a ".nomedia" file keeps the media scanner from indexing the images folder.
     */
    fun noMediaFile(appName:String) = File(imageDirectory(appName), ".nomedia")

    fun quotesDirectory(appName:String) = File(fileDirectory(appName), "edooQuotes")

    fun shareDirectory(appName:String) = File(bookDirectory(appName), "share")

    fun tempFolder(appName:String) = File(bookDirectory(appName), "temp")
}
