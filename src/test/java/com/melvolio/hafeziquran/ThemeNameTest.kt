package com.melvolio.hafeziquran

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.melvolio.core_module.theme.changeTheme
import com.melvolio.core_module.theme.getThemeName
import com.melvolio.core_module.theme.setAutoTheme
import com.melvolio.core_module.theme.setNight
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class ThemeNameTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun dayAgain() = setNight(false)

    @Test
    fun autoThemeTurnsDarkOnlyAtNight() {
        assertEquals("light", getThemeName(context))
        changeTheme(context, "Ocean_Blue")
        assertEquals("ocean_blue", getThemeName(context))

        setNight(true)
        assertEquals("ocean_blue", getThemeName(context))
        setAutoTheme(context, true)
        assertEquals("dark", getThemeName(context))
        setNight(false)
        assertEquals("ocean_blue", getThemeName(context))
    }
}
