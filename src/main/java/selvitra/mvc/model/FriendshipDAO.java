/*
 * Stores and reads rows of the friendship table, each linking a user id to a friend id.
 * getUserFriends finds the rows for one user and loads each friend through a fresh UserDAO, one
 * lookup per row.
 */
package selvitra.mvc.model;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class FriendshipDAO extends DAO {

	/*-- Constructor --*/
	public FriendshipDAO() {
		tableName = "friendship";
	}
	
	/*-- Méthodes --*/
	public void persist(Friendship friendship) throws SQLException {
		String sql = "insert into friendship (user, friend) values (?,?)";
		PreparedStatement preparedStatement = connection.prepareStatement(sql);
		preparedStatement.setInt(1, friendship.getUser().getId());
		preparedStatement.setInt(2, friendship.getFriend().getId());
		preparedStatement.execute();
		preparedStatement.close();
	}
	
	public List<User> getUserFriends(User user) throws SQLException {
		PreparedStatement preparedStatement = connection.prepareStatement(
			"select * from friendship where user = ?");
		preparedStatement.setInt(1, user.getId());
		
		ResultSet rs = preparedStatement.executeQuery();
		List<User> users = new ArrayList<User>();
		// A new UserDAO opens its own connection through the DAO constructor.
		UserDAO userDAO = new UserDAO();
		
		while(rs.next()) {
			// Only the user column is matched, so a friendship is one-way unless it is stored in
			// both directions.
			User friend = userDAO.getUser(rs.getInt("friend"));
			users.add(friend);
		}
		
		rs.close();
		preparedStatement.close();
		
		return users;
	}
	
}
