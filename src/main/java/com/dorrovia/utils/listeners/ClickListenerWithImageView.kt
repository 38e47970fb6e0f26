/*
 * Click callback that receives the AppCompatImageView involved in the click.
 */
package com.dorrovia.utils.listeners

import androidx.appcompat.widget.AppCompatImageView

interface ClickListenerWithImageView {

    fun click(imageView: AppCompatImageView)
}
