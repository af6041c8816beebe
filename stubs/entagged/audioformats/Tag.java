/*
 * Replacement for entagged's audioformats (Tag), written for SelviTra
 * over jaudiotagger, which reads and writes the tags for real.
 */
package entagged.audioformats;

import org.jaudiotagger.tag.FieldKey;

public class Tag {

	private final org.jaudiotagger.tag.Tag tag;

	Tag(org.jaudiotagger.tag.Tag tag) {
		this.tag = tag;
	}

	public String getFirstTitle() { return tag.getFirst(FieldKey.TITLE); }
	public String getFirstArtist() { return tag.getFirst(FieldKey.ARTIST); }
	public String getFirstAlbum() { return tag.getFirst(FieldKey.ALBUM); }
	public String getFirstGenre() { return tag.getFirst(FieldKey.GENRE); }
	public String getFirstYear() { return tag.getFirst(FieldKey.YEAR); }

	public void setTitle(String title) throws Exception { set(FieldKey.TITLE, title); }
	public void setArtist(String artist) throws Exception { set(FieldKey.ARTIST, artist); }
	public void setAlbum(String album) throws Exception { set(FieldKey.ALBUM, album); }
	public void setGenre(String genre) throws Exception { set(FieldKey.GENRE, genre); }
	public void setYear(String year) throws Exception { set(FieldKey.YEAR, year); }

	/* An empty value clears the field: jaudiotagger refuses to write an empty one */
	private void set(FieldKey key, String value) throws Exception {
		if (value.isEmpty()) {
			tag.deleteField(key);
		} else {
			tag.setField(key, value);
		}
	}

}
