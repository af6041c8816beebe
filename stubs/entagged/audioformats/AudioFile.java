/*
 * Replacement for entagged's audioformats (AudioFile), written for SelviTra
 * over jaudiotagger, which reads and writes the tags for real.
 */
package entagged.audioformats;

public class AudioFile {

	final org.jaudiotagger.audio.AudioFile file;
	private final Tag tag;

	AudioFile(org.jaudiotagger.audio.AudioFile file) {
		this.file = file;
		this.tag = new Tag(file.getTagOrCreateAndSetDefault());
	}

	public Tag getTag() {
		return tag;
	}

	public void commit() throws Exception {
		AudioFileIO.write(this);
	}

}
