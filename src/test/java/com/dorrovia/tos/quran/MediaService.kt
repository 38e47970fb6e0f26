package com.dorrovia.tos.quran

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.media.MediaBrowserServiceCompat
import com.melvolio.core_module.media_player.MusicServiceConnection
import com.melvolio.core_module.media_player.Server
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/**
 * The verse list's player connects to the playback service; Robolectric binds a service only when
 * told which binder to hand out. The connection is one per process, so it is made anew per test.
 */
fun bindMediaService(context: Context) {
    ReflectionHelpers.setStaticField(MusicServiceConnection::class.java, "instance", null)
    val service = Robolectric.buildService(Server::class.java).create().get()
    shadowOf(context.applicationContext as Application).setComponentNameAndServiceForBindService(
        ComponentName(context, Server::class.java), service.onBind(Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE))
    )
}
