/*
 * Loads images into ImageViews through Glide, from a drawable resource or a URL. URL loads use
 * center-crop, a white placeholder and error image, and disk caching of both source and
 * transformed data. The two-argument URL overload reuses one lazily built options object, while
 * the overload that takes a placeholder resource starts from a fresh copy.
 */
package com.zalritia.core.utils

import android.widget.ImageView

import androidx.annotation.DrawableRes

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

object GlideUtils {
    /**
     * 共享配置，防止创建多个相同的RequestOptions
     */
    private val sharedOptions by lazy {
        RequestOptions()
            .centerCrop()
            .placeholder(android.R.color.white)
            .error(android.R.color.white)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
    }

    fun getNewOptions(): RequestOptions {
        return RequestOptions()
            .centerCrop()
            .placeholder(android.R.color.white)
            .error(android.R.color.white)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
    }

    fun loadImage(imageView: ImageView, @DrawableRes drawable: Int) {
        Glide.with(imageView.context)
            .load(drawable)
            .into(imageView)
    }

    fun loadImage(view: ImageView,imgUrl: String,skipMemoryCache:Boolean=false) {
        Glide.with(view.context)
            .load(imgUrl)
            .apply(sharedOptions.skipMemoryCache(skipMemoryCache))
            .into(view)
    }

    /**
     * Starts from fresh options so the caller's placeholder and error resource stay out of the
     * shared object.
     */
    fun loadImage(
        view: ImageView,
        imgUrl: String,
        @DrawableRes resourceId: Int
    ) {
        Glide.with(view.context)
            .load(imgUrl)
            .apply(
                getNewOptions()
                    .placeholder(resourceId)
                    .error(resourceId)
            )
            .into(view)
    }

}
