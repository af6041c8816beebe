package selvitra.mvc.model;

import java.sql.PreparedStatement;
import java.sql.SQLException;

/** Empties SelviTra's tables so that each test starts from no data, or deletes one user. */
public class Tables {

	public static void empty() throws SQLException {
		// Friendships and music go before users, so no row still refers to a removed user.
		new FriendshipDAO().removeAllEntries();
		new MusicDAO().removeAllEntries();
		new UserDAO().removeAllEntries();
	}

	public static void deleteUser(String login) throws SQLException {
		PreparedStatement preparedStatement = new UserDAO().connection.prepareStatement("delete from user where login = ?");
		preparedStatement.setString(1, login);
		preparedStatement.execute();
	}

}
