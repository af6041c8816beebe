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

	public void setTitle(String title) throws Exception { tag.setField(FieldKey.TITLE, title); }
	public void setArtist(String artist) throws Exception { tag.setField(FieldKey.ARTIST, artist); }
	public void setAlbum(String album) throws Exception { tag.setField(FieldKey.ALBUM, album); }
	public void setGenre(String genre) throws Exception { tag.setField(FieldKey.GENRE, genre); }
	public void setYear(String year) throws Exception { tag.setField(FieldKey.YEAR, year); }

}
