/*
 * Assigns case numbers 1 to 16 to Type constants by ordinal, with the gallery image, video, bucket
 * and audio types first and the file, date, share and label types last. Any constant not listed,
 * such as GALLERY_VIDEOS_IMAGES_IN_BUCKET, keeps the default 0.
 */
package app.gallery.model;

import com.app.core.model.Type;

public final class GalleryTypeSwitchMap {
  /**
   * The length equals the number of Type constants, so every ordinal indexes in range; for
   * example, TYPE_FILES reads 13 and SHARE reads 15.
   */
  public static final int[] CASE_OF_TYPE = new int[Type.values().length];

  static {
    CASE_OF_TYPE[Type.GALLERY_IMAGE.ordinal()] = 1;
    CASE_OF_TYPE[Type.GALLERY_VIDEO.ordinal()] = 2;
    CASE_OF_TYPE[Type.GALLERY_VIDEOS_IMAGES_BUCKET.ordinal()] = 3;
    CASE_OF_TYPE[Type.GALLERY_AUDIO_SONG.ordinal()] = 4;
    CASE_OF_TYPE[Type.GALLERY_AUDIO_PLAYLIST.ordinal()] = 5;
    CASE_OF_TYPE[Type.GALLERY_AUDIO_PLAYLIST_SONGS.ordinal()] = 6;
    CASE_OF_TYPE[Type.GALLERY_AUDIO_ALBUM.ordinal()] = 7;
    CASE_OF_TYPE[Type.GALLERY_AUDIO_GENRE.ordinal()] = 8;
    CASE_OF_TYPE[Type.GALLERY_AUDIO_ARTIST.ordinal()] = 9;
    CASE_OF_TYPE[Type.GALLERY_AUDIO_GENRE_SONGS.ordinal()] = 10;
    CASE_OF_TYPE[Type.GALLERY_AUDIO_ARTIST_SONGS.ordinal()] = 11;
    CASE_OF_TYPE[Type.GALLERY_AUDIO_ALBUM_SONGS.ordinal()] = 12;
    CASE_OF_TYPE[Type.TYPE_FILES.ordinal()] = 13;
    CASE_OF_TYPE[Type.TYPE_DATE.ordinal()] = 14;
    CASE_OF_TYPE[Type.SHARE.ordinal()] = 15;
    CASE_OF_TYPE[Type.LABEL.ordinal()] = 16;
  }
}
