package selvitra.mvc.model;

import java.sql.SQLException;

/** Empties SelviTra's tables so that each test starts from no data. */
public class Tables {

	public static void empty() throws SQLException {
		new FriendshipDAO().removeAllEntries();
		new MusicDAO().removeAllEntries();
		new UserDAO().removeAllEntries();
	}

}
