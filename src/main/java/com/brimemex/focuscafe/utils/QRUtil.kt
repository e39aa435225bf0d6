/*
 * Generates and reads QR codes with ZXing through one lazily created shared instance. createQR
 * encodes a non-empty string into a 200x200 black-and-white ARGB bitmap using fixed hints: UTF-8,
 * high error correction and a one-module margin. It then decodes its own output only to log the
 * result. decodeFile loads an image from disk and hands it to decodeQR, which turns the pixels
 * into luminance, binarizes them and returns the text, or null when decoding throws.
 */
package com.brimemex.focuscafe.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.logging.Logger2
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.EncodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import kotlin.LazyThreadSafetyMode

class QRUtil private constructor() {

    /**
     * Both hint maps are filled once in init and reused by every encode and decode call on the
     * shared instance.
     */
    private val encodeHints: HashMap<EncodeHintType, Any> = HashMap()
    private val decodeHints: HashMap<DecodeHintType, Any> = HashMap()

    init {
        encodeHints[EncodeHintType.CHARACTER_SET] = "UTF-8"
        encodeHints[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.H
        encodeHints[EncodeHintType.MARGIN] = 1

        decodeHints[DecodeHintType.CHARACTER_SET] = "UTF-8"
    }

    fun createQR(content: String): Bitmap? {
        // An empty string returns null before ZXing is called, so callers must handle a null
        // bitmap.
        if (content.isEmpty()) {
            return null
        }

        Logger2.debug("qrcode content is -> $content")

        // The matrix is requested at exactly this size, so the pixel loop below can index it with
        // the same width and height.
        val width = 200
        val height = 200
        val bitMatrix =
            QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, encodeHints)

        val pixels = IntArray(width * height)
        val white = 0xFFFFFFFF
        val black = 0xFF000000
        for (i in 0 until height) {
            for (j in 0 until width) {
                // The matrix is indexed x first, so j is the column and i the row; the Long colour
                // literals become opaque ARGB ints after toInt().
                pixels[i * width + j] = (if (bitMatrix[j, i]) black else white).toInt()
            }
        }

        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)

        // Reads the generated code back so the log shows what it decodes to
        Logger2.debug("qrcode result is -> ${decodeQR(bitmap)}")
        return bitmap
    }

    fun decodeFile(filePath: String): String? {
        val bitmap = BitmapFactory.decodeFile(filePath) ?: return null
        return decodeQR(bitmap)
    }

    fun decodeQR(bitmap: Bitmap): String? {
        val width = bitmap.width
        val height = bitmap.height

        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)

        try {
            val binaryBitmap = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(width, height, pixels)))
            val result = QRCodeReader().decode(binaryBitmap, decodeHints)
            return result.text
        } catch (ex: Exception) {
            // Any failure, such as no code found in the image, is printed and falls through to
            // return null.
            ex.printStackTrace()
        }

        return null
    }

    companion object {

        /**
         * SYNCHRONIZED makes concurrent first calls share a single QRUtil.
         */
        private val instance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { QRUtil() }

        fun getInstance(): QRUtil {
            return instance.value
        }
    }
}
