package app.layout

class UriUtil {

    companion object {
        /**
         * Returns the fixed content URI of the media provider's audio album art.
         */
        fun getAlbumArtUri(): String {
            return "content://media/external/audio/albumart"
        }
    }
}
