/*
 * An image view that reads an optional asset path from its XML attributes and shows the drawable
 * loaded from that asset. The image stays unset when the attribute is absent.
 */
package com.dorrovia.utils

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.melvolio.quranproject.R

class AssetImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.AssetImageView, 0, 0
        )
        // getString returns null when assetSrc is not set, so the block is skipped. An asset that
        // does not exist gives a null drawable.
        typedArray.getString(R.styleable.AssetImageView_assetSrc)?.let { assetname ->
            // Directly setDrawable with AssetImageView (parent imageview)
            this.setImageDrawable(context.getDrawableFromAsset(assetname))
        }
        typedArray.recycle()
    }


}
