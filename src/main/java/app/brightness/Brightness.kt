/*
 * Reads and writes screen brightness on a 0 to 255 scale, either system-wide through
 * Settings.System or for one window through its layout attributes. Window values are stored as a 0
 * to 1 fraction and scaled by the 255 maximum. The system read and the window read return -1 when
 * there is no explicit value. Auto mode is a separate system setting that can be read and set on
 * its own.
 */
package app.brightness

import android.content.Context
import android.provider.Settings
import android.view.Window
import androidx.annotation.IntRange

object Brightness {
    private const val BRIGHTNESS_VALUE_MAX = 255

    fun getSystemBrightness(context: Context): Int {
        val brightness = try {
            Settings.System.getInt(
                    context.contentResolver,
                    Settings.System.SCREEN_BRIGHTNESS)
        } catch (e: Settings.SettingNotFoundException) {
            // A missing brightness setting yields -1 instead of throwing.
            e.printStackTrace()
            -1
        }
        return brightness
    }

    fun setSystemBrightness(context: Context, @IntRange(from = 0, to = 255) value: Int): Boolean {
        val resolver = context.contentResolver
        val result = Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, value)
        if (result) {
            // Observers of the brightness URI are notified only after a successful write.
            resolver.notifyChange(Settings.System.getUriFor(
                            Settings.System.SCREEN_BRIGHTNESS), null)
        }
        return result
    }

    fun getWindowBrightness(window: Window): Int {
        val attr = window.attributes
        val brightness = attr.screenBrightness
        // A negative fraction means the window follows the system, so it maps to -1; otherwise
        // 0.5f becomes 127 after truncation.
        return if (brightness < 0) -1 else (brightness * BRIGHTNESS_VALUE_MAX).toInt()
    }

    fun setWindowBrightness(window: Window, @IntRange(from = 0, to = 255) value: Int) {
        val attr = window.attributes
        // For example, 128 becomes about 0.502f; reassigning window.attributes is what makes the
        // window apply the change.
        attr.screenBrightness = value / BRIGHTNESS_VALUE_MAX.toFloat()
        window.attributes = attr
    }

    fun isAutoBrightness(context: Context): Boolean {
        var autoBrightness = false
        try {
            autoBrightness = Settings.System.getInt(context.contentResolver,
                    Settings.System.SCREEN_BRIGHTNESS_MODE) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC
        } catch (e: Settings.SettingNotFoundException) {
            // A missing mode setting leaves the result false, the same as manual mode.
            e.printStackTrace()
        }
        return autoBrightness
    }

    fun setAutoBrightness(context: Context, auto: Boolean): Boolean {
        // Returns putInt's success flag; unlike setSystemBrightness, it sends no change
        // notification.
        return Settings.System.putInt(context.contentResolver,
                Settings.System.SCREEN_BRIGHTNESS_MODE,
                if (auto) Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC else Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL)
    }
}
