/*
 * Turns an audio file's tag into a Music object by copying the first title, artist, album, genre
 * and year values.
 */
package selvitra.util;

import entagged.audioformats.AudioFile;

import selvitra.mvc.model.Music;

public class MusicCreator {
	
	public static Music createMusicFromTag(AudioFile audioFile) {
		Music music = new Music();
		music.setTitle(audioFile.getTag().getFirstTitle());
		music.setArtist(audioFile.getTag().getFirstArtist());
		music.setAlbum(audioFile.getTag().getFirstAlbum());
		music.setGenre(audioFile.getTag().getFirstGenre());
		try {
			// A year such as "1999" parses to 1999; otherwise setYear is skipped.
			music.setYear(Integer.parseInt(audioFile.getTag().getFirstYear()));
		} catch (NumberFormatException e) {
			// Année vide ou non numérique : reste 0 (inconnue)
		}
		
		return music;
	}
	
}
