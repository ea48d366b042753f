/*
 * Translates the integer type stored on an Item into the Type enum, via one when over the known
 * codes.
 */
package app.layout

import com.app.core.model.Item
import com.app.core.model.Type

class ItemUtil {
    companion object {
        // maps the numeric item type to its Type, images by default
        fun getItemType(item: Item): Type {
           return when (item.type) {
                0 -> {
                    Type.GALLERY_IMAGE
                }
                1 -> {
                    Type.GALLERY_VIDEO
                }
                9 -> {
                    Type.GALLERY_VIDEOS_IMAGES_BUCKET
                }
                2 -> {
                    Type.GALLERY_AUDIO_SONG
                }
                5 -> {
                    Type.GALLERY_AUDIO_GENRE
                }
                4 -> {
                    Type.GALLERY_AUDIO_ARTIST
                }
                6 -> {
                    Type.GALLERY_AUDIO_PLAYLIST
                }
                3 -> {
                    Type.GALLERY_AUDIO_ALBUM
                }
               // Codes are not in numeric order; 19 and 20 give ad and date entries rather than
               // gallery media.
               19 -> {
                   Type.TYPE_AD
               }
                20 -> {
                    Type.TYPE_DATE
                }
                else -> {
                    // Unlisted codes such as 7, 8 or 10 to 18 land here and show as images, so a
                    // new code needs its own branch.
                    Type.GALLERY_IMAGE
                }
            }
        }
    }
}
