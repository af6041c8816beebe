/*
 * Reads and writes rows of the music table through the inherited connection. persist inserts one
 * Music and lets the database assign its id. Both lookups go through select, which binds a single
 * parameter and maps each row to a Music. Every statement and result set is closed before the
 * method returns.
 */
package selvitra.mvc.model;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class MusicDAO extends DAO {

	/*-- Constructor --*/
	public MusicDAO() {
		tableName = "music";
	}

	/*-- Méthodes --*/
	public void persist(Music music) throws SQLException {
		// The generated id is not read back, so the passed Music keeps whatever id it had before
		// the insert.
		String sql = "insert into music (title, artist, album, genre, year, pathname, user) values (?,?,?,?,?,?,?)";
		PreparedStatement preparedStatement = connection.prepareStatement(sql);
		preparedStatement.setString(1, music.getTitle());
		preparedStatement.setString(2, music.getArtist());
		preparedStatement.setString(3, music.getAlbum());
		preparedStatement.setString(4, music.getGenre());
		preparedStatement.setInt(5, music.getYear());
		preparedStatement.setString(6, music.getPathname());
		preparedStatement.setInt(7, music.getUserId());
		preparedStatement.execute();
		preparedStatement.close();
	}

	public Music getMusic(int id) throws SQLException {
		List<Music> musics = select("select * from music where id = ?", id);
		return musics.isEmpty() ? null : musics.get(0);
	}

	/* Les morceaux dont la colonne contient keyword */
	public List<Music> getMusics(String column, String keyword) throws SQLException {
		// The keyword is wrapped in % on both sides, so 'love' becomes '%love%' and matches
		// anywhere in the column; column is pasted into the SQL as given and must name a real
		// column.
		return select("select * from music where " + column + " like ?", "%" + keyword + "%");
	}

	private List<Music> select(String sql, Object value) throws SQLException {
		PreparedStatement preparedStatement = connection.prepareStatement(sql);
		// setObject lets one helper bind both the int id and the String pattern.
		preparedStatement.setObject(1, value);

		ResultSet rs = preparedStatement.executeQuery();
		List<Music> musics = new ArrayList<Music>();

		while(rs.next()) {
			Music music = new Music();
			music.setId(rs.getInt("id"));
			music.setTitle(rs.getString("title"));
			music.setArtist(rs.getString("artist"));
			music.setAlbum(rs.getString("album"));
			music.setGenre(rs.getString("genre"));
			music.setYear(rs.getInt("year"));
			music.setPathname(rs.getString("pathname"));
			// The owner's id sits in the column named user; a SQL NULL there reads as 0 through
			// getInt.
			music.setUserId(rs.getInt("user"));
			musics.add(music);
		}

		rs.close();
		preparedStatement.close();

		return musics;
	}

}
