/*
 * Holds the drawable resources and sizes for a provider logo.
 */
package co.ixletro.joyapp.glide

import androidx.annotation.DrawableRes

data class ProviderLogoModel(@DrawableRes val backgroundResource: Int, @DrawableRes val iconResource: Int, val logoSize: Int, val iconSize: Int)
