/*
 * Switches the music list filter of a MusicListFragment. Kinds 0 to 4 select tracks, albums,
 * artists, genres and playlists, in that order. Each kind runs the same sequence: set musicType,
 * apply it with switchFilter, store it under lastMusicFilter in the preference store, copy it into
 * selectedFilterType and log an analytics event for that filter.
 */
package unnamed;

import android.view.View;

import app.music.MusicListFragment;

import com.app.core.model.Type;

public final class MusicFilterListener implements View.OnClickListener {
   public final int kind;
   public final Object obj;

   @Override
   public final void onClick(View view) {
      // The cast runs before the switch, so a wrong obj type fails with ClassCastException even
      // for an unknown kind.
      MusicListFragment fragment = (MusicListFragment)this.obj;
      switch(this.kind) {
         case 0:
            // The check goes through getSelectedFilterType rather than musicType, so tapping the
            // current filter again changes nothing and logs nothing.
            if(MusicListFragment.getSelectedFilterType(fragment) != Type.GALLERY_AUDIO_SONG) {
               fragment.musicType = Type.GALLERY_AUDIO_SONG;
               MusicListFragment.switchFilter(fragment, fragment.musicType);
               // musicType is set before switchFilter, so code reached from switchFilter already
               // sees the new value there, while selectedFilterType keeps the previous one until
               // the next line.
               fragment.getPreferenceStore().put("lastMusicFilter", fragment.musicType);
               fragment.selectedFilterType = fragment.musicType;
               // For example, tapping albums (kind 1) while tracks are shown sets both fields to
               // GALLERY_AUDIO_ALBUM, stores it, and logs album_filter_selected.
               fragment.getAnalyticsManager().logEvent("track_filter_selected");
            }
            break;
         case 1:
            if(MusicListFragment.getSelectedFilterType(fragment) != Type.GALLERY_AUDIO_ALBUM) {
               fragment.musicType = Type.GALLERY_AUDIO_ALBUM;
               MusicListFragment.switchFilter(fragment, fragment.musicType);
               fragment.getPreferenceStore().put("lastMusicFilter", fragment.musicType);
               fragment.selectedFilterType = fragment.musicType;
               fragment.getAnalyticsManager().logEvent("album_filter_selected");
            }
            break;
         case 2:
            if(MusicListFragment.getSelectedFilterType(fragment) != Type.GALLERY_AUDIO_ARTIST) {
               fragment.musicType = Type.GALLERY_AUDIO_ARTIST;
               MusicListFragment.switchFilter(fragment, fragment.musicType);
               fragment.getPreferenceStore().put("lastMusicFilter", fragment.musicType);
               fragment.selectedFilterType = fragment.musicType;
               fragment.getAnalyticsManager().logEvent("artist_filter_selected");
            }
            break;
         case 3:
            if(MusicListFragment.getSelectedFilterType(fragment) != Type.GALLERY_AUDIO_GENRE) {
               fragment.musicType = Type.GALLERY_AUDIO_GENRE;
               MusicListFragment.switchFilter(fragment, fragment.musicType);
               fragment.getPreferenceStore().put("lastMusicFilter", fragment.musicType);
               fragment.selectedFilterType = fragment.musicType;
               fragment.getAnalyticsManager().logEvent("genre_filter_selected");
            }
            break;
         case 4:
            if(MusicListFragment.getSelectedFilterType(fragment) != Type.GALLERY_AUDIO_PLAYLIST) {
               fragment.musicType = Type.GALLERY_AUDIO_PLAYLIST;
               MusicListFragment.switchFilter(fragment, fragment.musicType);
               fragment.getPreferenceStore().put("lastMusicFilter", fragment.musicType);
               fragment.selectedFilterType = fragment.musicType;
               fragment.getAnalyticsManager().logEvent("playlist_filter_selected");
            }
            break;
         // Kinds outside 0 to 4 throw NullPointerException.
         default:
            throw null;
      }
   }

   public MusicFilterListener(int kind, Object obj) {
      this.kind = kind;
      this.obj = obj;
   }
}
