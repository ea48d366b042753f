/*
 * Maps six Type constants, by ordinal, to case numbers 1 to 6: the contents of a bucket, the
 * playlist, genre, artist and album song lists, and GALLERY_AUDIO_GENRE as 4. All other constants
 * read 0.
 */
package app.gallery.util;

import com.app.core.model.Type;

public final class TypeSwitchMap {
  public static final int[] CASE_OF_TYPE = new int[Type.values().length];

  static {
    CASE_OF_TYPE[Type.GALLERY_VIDEOS_IMAGES_IN_BUCKET.ordinal()] = 1;
    CASE_OF_TYPE[Type.GALLERY_AUDIO_PLAYLIST_SONGS.ordinal()] = 2;
    CASE_OF_TYPE[Type.GALLERY_AUDIO_GENRE_SONGS.ordinal()] = 3;
    CASE_OF_TYPE[Type.GALLERY_AUDIO_GENRE.ordinal()] = 4;
    CASE_OF_TYPE[Type.GALLERY_AUDIO_ARTIST_SONGS.ordinal()] = 5;
    CASE_OF_TYPE[Type.GALLERY_AUDIO_ALBUM_SONGS.ordinal()] = 6;
  }
}
