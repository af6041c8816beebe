/*
 * Carries one row of the music table: the song's tag fields, the pathname it is served from, and
 * the id of the user who stored it. Identity is the id alone, so equals and hashCode agree and a
 * HashSet keeps one copy of each stored song.
 */
package selvitra.mvc.model;

public class Music {

	private int id;
	private String title;
	private String artist;
	private String album;
	private String genre;
	private int year;
	private String pathname;
	private int userId;

	public int getId() { return id; }
	public void setId(int id) { this.id = id; }

	public String getTitle() { return title; }
	public void setTitle(String title) { this.title = title; }

	public String getArtist() { return artist; }
	public void setArtist(String artist) { this.artist = artist; }

	public String getAlbum() { return album; }
	public void setAlbum(String album) { this.album = album; }

	public String getGenre() { return genre; }
	public void setGenre(String genre) { this.genre = genre; }

	public int getYear() { return year; }
	public void setYear(int year) { this.year = year; }

	public String getPathname() { return pathname; }
	public void setPathname(String pathname) { this.pathname = pathname; }

	public int getUserId() { return userId; }
	public void setUserId(int userId) { this.userId = userId; }

	/* Duas musicas sao iguais quando tem o mesmo id (SearchMusic junta resultados num HashSet) */
	@Override
	public boolean equals(Object other) {
		return (other instanceof Music) && ((Music) other).id == id;
	}

	@Override
	public int hashCode() {
		// Returning the id puts equal objects in the same bucket; an unsaved Music has id 0, so
		// all unsaved ones count as equal to each other.
		return id;
	}

}
