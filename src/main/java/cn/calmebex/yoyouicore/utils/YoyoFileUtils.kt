/*
 * Converts Base64 text into a Bitmap and reads text files from the app's assets. Both functions
 * catch their own errors and return a fallback instead of throwing.
 */
package cn.calmebex.yoyouicore.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import cn.calmebex.yoyocore.utils.log.logE
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

object YoyoFileUtils {

    /**
     * base64转换为bitmap
     * @param base64 base64字符串
     * @param flags Base64解码标志，如 NO_WRAP
     */
    fun base64ToBitmap(base64: String, flags: Int): Bitmap? {
        // Empty input returns null before any decoding starts.
        if (TextUtils.isEmpty(base64)) {
            return null
        }
        try {
            // Drops a prefix such as "data:image/png;base64," by keeping only the second part
            // after splitting on commas, so "a,b,c" decodes just "b".
            val decodeStr = if (base64.contains(",")) {
                base64.split(",")[1]
            } else {
                base64
            }
            val data = Base64.decode(decodeStr, flags)
            // decodeByteArray returns null when the bytes are not an image it can read.
            return BitmapFactory.decodeByteArray(data, 0, data.size)
        } catch (e: Exception) {
            // Errors in decoding the Base64 text are logged, and the function then returns null.
            logE(Log.getStackTraceString(e))
        }

        return null
    }

    fun readJson(fileName: String, context: Context): String {
        val stringBuilder = StringBuilder()
        try {
            val assetManager = context.assets
            val bf = BufferedReader(InputStreamReader(assetManager.open(fileName)))
            // use closes the reader even when reading fails.
            bf.use { reader ->
                var line: String?
                while ((reader.readLine().also { line = it }) != null) {
                    // Lines are joined with no line breaks, which is fine for JSON but merges the
                    // lines of other text.
                    stringBuilder.append(line)
                }
            }
        } catch (e: IOException) {
            // If reading fails, the text read so far is returned, which may be an empty string.
            e.printStackTrace()
        }

        return stringBuilder.toString()
    }
}
