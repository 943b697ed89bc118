/*
 * Overlays a gradient image, decoded once from a raw resource, stretched across each bitmap Glide
 * passes in. The companion object lazily builds one shader and one Paint shared by every instance.
 * transform first gets a bitmap with an alpha-capable config, then scales the shader onto it and
 * fills a full-size rectangle with it.
 */
package co.ixletro.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.os.Build

import co.ixletro.commons.R

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

import java.nio.charset.Charset
import java.security.MessageDigest

class BottomGradientBitmapTransform(val context: Context) : BitmapTransformation() {
    /**
     * Feeds both the disk cache key and hashCode, and equals accepts any instance, so all
     * instances share the same cache entries.
     */
    private val ID = "co.ixletro.BottomGradientBitmapTransform"
    private val ID_BYTES = ID.toByteArray(Charset.forName("UTF-8"))

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap? {
        getShader(context)

        val alphaSafeBitmap = getAlphaSafeBitmap(pool, toTransform)
        if (alphaSafeBitmap != null) {
            // The matrix, rectangles and shader are shared by all instances, so setting the matrix
            // and drawing stay under one lock; otherwise another thread could rescale the shader
            // in between.
            synchronized(mGradientPaint) {
            // Stretch the gradient image over the whole bitmap
            _srcRect.set(0f, 0f,
                    mGradientWidth.toFloat(), mGradientHeight.toFloat())
            // The destination runs two pixels past the bottom edge. With FILL, a 1x256 gradient on
            // a 500x300 bitmap scales by 500 horizontally and by 302/256 vertically.
            _dstRect.set(0f, 0f, alphaSafeBitmap.width.toFloat(), alphaSafeBitmap.height.toFloat() + 2)

            _shaderMatrix.reset()
            _shaderMatrix.setRectToRect(_srcRect, _dstRect, Matrix.ScaleToFit.FILL)
            mGradientShader?.setLocalMatrix(_shaderMatrix)

            val canvas = Canvas(alphaSafeBitmap)
            canvas.drawRect(Rect(0, 0, alphaSafeBitmap.width, alphaSafeBitmap.height), mGradientPaint)
            }

            return alphaSafeBitmap
        }

        return toTransform
    }

    override fun equals(other: Any?): Boolean {
        return other is BottomGradientBitmapTransform
    }

    override fun hashCode(): Int {
        return ID.hashCode()
    }

    /**
     * Returns the input itself when its config already matches, so it is drawn on in place.
     * Otherwise it copies the input into a same-size pool bitmap of the safe config.
     */
    private fun getAlphaSafeBitmap(pool: BitmapPool, maybeAlphaSafe: Bitmap): Bitmap {
        val safeConfig = getAlphaSafeConfig(maybeAlphaSafe)
        if (safeConfig == maybeAlphaSafe.config) {
            return maybeAlphaSafe
        }

        val argbBitmap = pool.get(maybeAlphaSafe.width, maybeAlphaSafe.height, safeConfig)
        val canvas = Canvas(argbBitmap)
        canvas.drawBitmap(maybeAlphaSafe, 0f, 0f, null /*paint*/)
        return argbBitmap
    }

    /**
     * Keeps RGBA_F16 on API 26 and later; every other config maps to ARGB_8888.
     */
    private fun getAlphaSafeConfig(inBitmap: Bitmap): Bitmap.Config {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Bitmap.Config.RGBA_F16 == inBitmap.config) {
            return Bitmap.Config.RGBA_F16
        }
        return Bitmap.Config.ARGB_8888
    }

    companion object {
        var mGradientShader: Shader? = null
        var mGradientWidth = 0
        var mGradientHeight = 0
        val mGradientPaint: Paint = Paint()
        private var _srcRect: RectF = RectF()
        private var _dstRect: RectF = RectF()
        private var _shaderMatrix: Matrix = Matrix()

        private fun createShader(context: Context): Shader {
            val gradientInputStream = context.resources.openRawResource(R.raw.album_gradient)
            val gradientBitmap = BitmapFactory.decodeStream(gradientInputStream)
            mGradientHeight = gradientBitmap.height
            mGradientWidth = gradientBitmap.width
            // REPEAT tiles horizontally and CLAMP extends the edge rows vertically; the recorded
            // size is the source rectangle that transform maps onto each bitmap.
            return BitmapShader(gradientBitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP)
        }

        fun getShader(context: Context): Shader {
            if (mGradientShader == null) {
                mGradientShader = createShader(context)
                mGradientPaint.setShader(mGradientShader)
            }
            return mGradientShader!!
        }

        fun getPaint(context: Context): Paint {
            getShader(context)
            return mGradientPaint
        }

    }
}
