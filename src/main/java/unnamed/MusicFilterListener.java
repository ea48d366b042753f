package unnamed;

import android.view.View;

import app.music.MusicListFragment;

import com.app.core.model.Type;

/**
 * Kinds 0 to 4 pick the song, album, artist, genre and playlist filters of a MusicListFragment.
 * The five cases differ only in the type and the event name.
 */
public final class MusicFilterListener implements View.OnClickListener {
   public final int kind;
   public final Object obj;

   @Override
   public final void onClick(View view) {
      switch(this.kind) {
         case 0:
            // Tapping the filter that is already selected does nothing. There is no switch, no
            // preference write and no second analytics event.
            if(MusicListFragment.getSelectedFilterType(((MusicListFragment)this.obj)) != Type.GALLERY_AUDIO_SONG) {
               ((MusicListFragment)this.obj).musicType = Type.GALLERY_AUDIO_SONG;
               MusicListFragment.switchFilter(((MusicListFragment)this.obj), ((MusicListFragment)this.obj).musicType);
               ((MusicListFragment)this.obj).getPreferenceStore().put("lastMusicFilter", ((MusicListFragment)this.obj).musicType);
               ((MusicListFragment)this.obj).selectedFilterType = ((MusicListFragment)this.obj).musicType;
               ((MusicListFragment)this.obj).getAnalyticsManager().logEvent("track_filter_selected");
            }
            break;
         case 1:
            if(MusicListFragment.getSelectedFilterType(((MusicListFragment)this.obj)) != Type.GALLERY_AUDIO_ALBUM) {
               ((MusicListFragment)this.obj).musicType = Type.GALLERY_AUDIO_ALBUM;
               MusicListFragment.switchFilter(((MusicListFragment)this.obj), ((MusicListFragment)this.obj).musicType);
               ((MusicListFragment)this.obj).getPreferenceStore().put("lastMusicFilter", ((MusicListFragment)this.obj).musicType);
               ((MusicListFragment)this.obj).selectedFilterType = ((MusicListFragment)this.obj).musicType;
               ((MusicListFragment)this.obj).getAnalyticsManager().logEvent("album_filter_selected");
            }
            break;
         case 2:
            if(MusicListFragment.getSelectedFilterType(((MusicListFragment)this.obj)) != Type.GALLERY_AUDIO_ARTIST) {
               ((MusicListFragment)this.obj).musicType = Type.GALLERY_AUDIO_ARTIST;
               MusicListFragment.switchFilter(((MusicListFragment)this.obj), ((MusicListFragment)this.obj).musicType);
               ((MusicListFragment)this.obj).getPreferenceStore().put("lastMusicFilter", ((MusicListFragment)this.obj).musicType);
               ((MusicListFragment)this.obj).selectedFilterType = ((MusicListFragment)this.obj).musicType;
               ((MusicListFragment)this.obj).getAnalyticsManager().logEvent("artist_filter_selected");
            }
            break;
         case 3:
            if(MusicListFragment.getSelectedFilterType(((MusicListFragment)this.obj)) != Type.GALLERY_AUDIO_GENRE) {
               ((MusicListFragment)this.obj).musicType = Type.GALLERY_AUDIO_GENRE;
               MusicListFragment.switchFilter(((MusicListFragment)this.obj), ((MusicListFragment)this.obj).musicType);
               ((MusicListFragment)this.obj).getPreferenceStore().put("lastMusicFilter", ((MusicListFragment)this.obj).musicType);
               ((MusicListFragment)this.obj).selectedFilterType = ((MusicListFragment)this.obj).musicType;
               ((MusicListFragment)this.obj).getAnalyticsManager().logEvent("genre_filter_selected");
            }
            break;
         case 4:
            if(MusicListFragment.getSelectedFilterType(((MusicListFragment)this.obj)) != Type.GALLERY_AUDIO_PLAYLIST) {
               ((MusicListFragment)this.obj).musicType = Type.GALLERY_AUDIO_PLAYLIST;
               MusicListFragment.switchFilter(((MusicListFragment)this.obj), ((MusicListFragment)this.obj).musicType);
               ((MusicListFragment)this.obj).getPreferenceStore().put("lastMusicFilter", ((MusicListFragment)this.obj).musicType);
               ((MusicListFragment)this.obj).selectedFilterType = ((MusicListFragment)this.obj).musicType;
               ((MusicListFragment)this.obj).getAnalyticsManager().logEvent("playlist_filter_selected");
            }
            break;
         default:
            throw null;
      }
   }

   public MusicFilterListener(int kind, Object obj) {
      this.kind = kind;
      this.obj = obj;
   }
}
