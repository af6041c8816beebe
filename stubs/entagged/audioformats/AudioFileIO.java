/*
 * Replacement for entagged's audioformats (AudioFileIO), written for SelviTra
 * over jaudiotagger, which reads and writes the tags for real.
 */
package entagged.audioformats;

import java.io.File;

public class AudioFileIO {

	public static AudioFile read(File file) throws Exception {
		return new AudioFile(org.jaudiotagger.audio.AudioFileIO.read(file));
	}

	public static void write(AudioFile audioFile) throws Exception {
		audioFile.file.commit();
	}

}
