package app.gallery.model;

import com.app.core.model.Type;

/**
 * Sixteen Type constants numbered 1 to 16 in the order listed. Any other Type reads 0 and matches
 * no case.
 */
public final class GalleryTypeSwitchMap {
  /**
   * Sized from Type.values() when the class loads, so adding a Type constant cannot overflow the
   * array.
   */
  public static final int[] $SwitchMap$com$app$core$model$Type = new int[Type.values().length];

  static {
    $SwitchMap$com$app$core$model$Type[Type.GALLERY_IMAGE.ordinal()] = 1;
    $SwitchMap$com$app$core$model$Type[Type.GALLERY_VIDEO.ordinal()] = 2;
    $SwitchMap$com$app$core$model$Type[Type.GALLERY_VIDEOS_IMAGES_BUCKET.ordinal()] = 3;
    $SwitchMap$com$app$core$model$Type[Type.GALLERY_AUDIO_SONG.ordinal()] = 4;
    $SwitchMap$com$app$core$model$Type[Type.GALLERY_AUDIO_PLAYLIST.ordinal()] = 5;
    $SwitchMap$com$app$core$model$Type[Type.GALLERY_AUDIO_PLAYLIST_SONGS.ordinal()] = 6;
    $SwitchMap$com$app$core$model$Type[Type.GALLERY_AUDIO_ALBUM.ordinal()] = 7;
    $SwitchMap$com$app$core$model$Type[Type.GALLERY_AUDIO_GENRE.ordinal()] = 8;
    $SwitchMap$com$app$core$model$Type[Type.GALLERY_AUDIO_ARTIST.ordinal()] = 9;
    $SwitchMap$com$app$core$model$Type[Type.GALLERY_AUDIO_GENRE_SONGS.ordinal()] = 10;
    $SwitchMap$com$app$core$model$Type[Type.GALLERY_AUDIO_ARTIST_SONGS.ordinal()] = 11;
    $SwitchMap$com$app$core$model$Type[Type.GALLERY_AUDIO_ALBUM_SONGS.ordinal()] = 12;
    $SwitchMap$com$app$core$model$Type[Type.TYPE_FILES.ordinal()] = 13;
    $SwitchMap$com$app$core$model$Type[Type.TYPE_DATE.ordinal()] = 14;
    $SwitchMap$com$app$core$model$Type[Type.SHARE.ordinal()] = 15;
    $SwitchMap$com$app$core$model$Type[Type.LABEL.ordinal()] = 16;
  }
}
