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
		music.setYear(Integer.parseInt(audioFile.getTag().getFirstYear()));
		
		return music;
	}
	
}
