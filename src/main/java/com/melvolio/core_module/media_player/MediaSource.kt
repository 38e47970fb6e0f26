/*
 * Builds a MediaMetadataCompat for a local media file by reading its embedded tags with
 * MediaMetadataRetriever and filling in defaults wherever a tag is missing. A new retriever and
 * file stream are opened on each call and released in a finally block, so no state is shared
 * between calls. Both the album art URI and the display icon URI point at the app's launcher
 * mipmap, built by the resource URI helper at the bottom.
 */
package com.melvolio.core_module.media_player

import android.content.Context
import android.media.MediaMetadataRetriever
import android.support.v4.media.MediaMetadataCompat

import com.melvolio.core_module.R

import java.io.File
import java.io.FileInputStream

class MediaSource(private val context: Context) {

    /**
     * The uri argument is used as a plain file path through File(uri), and it is also stored
     * unchanged as METADATA_KEY_MEDIA_URI. A missing title falls back to optionalTitle, a missing
     * artist, album or genre falls back to an empty string, and a missing duration becomes 0L.
     */
    fun metadata(
        mediaId: String,
        uri: String,
        optionalTitle: String
    ): MediaMetadataCompat {

        // The stream is opened outside the try, so if the file cannot be opened the exception
        // leaves the method before there is anything to release.
        val fileInputStream = FileInputStream(File(uri))
        val metadata = MediaMetadataRetriever()
        val metaBuilder = try {
        // The retriever reads through the stream's file descriptor, so the stream must stay open
        // until every extractMetadata call below has finished.
        metadata.setDataSource(fileInputStream.fd)

        MediaMetadataCompat.Builder()
            .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, mediaId)
            .putString(
                MediaMetadataCompat.METADATA_KEY_TITLE,
                metadata.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE) ?: optionalTitle
            )
            .putString(
                MediaMetadataCompat.METADATA_KEY_ARTIST,
                metadata.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST) ?: ""
            )
            .putString(
                MediaMetadataCompat.METADATA_KEY_ALBUM,
                metadata.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUM) ?: ""
            )
            .putLong(
                MediaMetadataCompat.METADATA_KEY_DURATION,
                metadata.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L
            )
            .putString(
                MediaMetadataCompat.METADATA_KEY_GENRE,
                metadata.extractMetadata(MediaMetadataRetriever.METADATA_KEY_GENRE) ?: ""
            )
            .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, uri)
            .putString(
                MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI,
                RESOURCE_ROOT_URI(
                    context,
                    "mipmap"
                ) + context.resources.getResourceEntryName(R.mipmap.ic_launcher)
            )
            .putString(
                MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE,
                metadata.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE) ?: optionalTitle
            )
            .putString(
                MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE,
                metadata.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST) ?: ""
            )
            .putString(
                MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION,
                metadata.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUM) ?: ""
            )
            .putString(
                MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI,
                RESOURCE_ROOT_URI(
                    context,
                    "mipmap"
                ) + context.resources.getResourceEntryName(R.mipmap.ic_launcher)
            ).build()
        } finally {
        // The retriever is released before the stream that backs its descriptor is closed.
        metadata.release()
        fileInputStream.close()
        }

        return metaBuilder
    }

}

private fun RESOURCE_ROOT_URI(context: Context, folder: String) =
    "android.resource://" + context.packageName + "/" + folder + "/"
