/*
 * Registers a loader at Glide start-up that turns an AudioCoverModel into an InputStream. Each
 * load builds an AudioCoverFetcher for the model, and Glide's caches key the result by the model's
 * path.
 */
package app.glide

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.signature.ObjectKey
import java.io.InputStream

/**
 * The app's Glide module: an AudioCoverModel loads as the cover stream that AudioCoverFetcher reads.
 */
class AudioCoverGlideModule : AppGlideModule() {

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // prepend places this loader ahead of any already registered for the same model and data
        // types, so it is tried first.
        registry.prepend(AudioCoverModel::class.java, InputStream::class.java, Factory(context))
    }

    /**
     * Stops Glide from loading modules declared in the manifest.
     */
    override fun isManifestParsingEnabled() = false

    class Factory(private val context: Context) : ModelLoaderFactory<AudioCoverModel, InputStream> {
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<AudioCoverModel, InputStream> =
            object : ModelLoader<AudioCoverModel, InputStream> {
                override fun buildLoadData(model: AudioCoverModel, width: Int, height: Int, options: Options) =
                    ModelLoader.LoadData(ObjectKey(model.path), AudioCoverFetcher(context.applicationContext, model))

                override fun handles(model: AudioCoverModel) = true
            }

        override fun teardown() {}
    }
}
