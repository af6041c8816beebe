/*
 * Reads and writes the user table through the inherited connection. persist inserts a User and
 * copies the database-generated id back onto the same object. Lookups by id or login and the full
 * list all go through select, which binds any number of parameters in order and maps each row to a
 * User. exists counts the rows whose column equals a value.
 */
package selvitra.mvc.model;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class UserDAO extends DAO {

	/*-- Constructor --*/
	public UserDAO() {
		tableName = "user";
	}

	/*-- Méthodes --*/
	public void persist(User user) throws SQLException {
		String sql = "insert into user (name, login, password, email, birthdate) values (?,?,?,?,?)";
		PreparedStatement preparedStatement = connection.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);
		preparedStatement.setString(1, user.getName());
		preparedStatement.setString(2, user.getLogin());
		preparedStatement.setString(3, user.getPassword());
		preparedStatement.setString(4, user.getEmail());
		// java.sql.Date keeps only the day; a null birthdate is bound as SQL NULL instead of
		// failing on getTime.
		preparedStatement.setDate(5, user.getBirthdate() == null ? null : new java.sql.Date(user.getBirthdate().getTime()));
		preparedStatement.execute();
		// L'id est attribué par la base
		ResultSet keys = preparedStatement.getGeneratedKeys();
		// If the driver returns no key, the User keeps its previous id.
		if (keys.next()) user.setId(keys.getInt(1));
		keys.close();
		preparedStatement.close();
	}

	public User getUser(int id) throws SQLException {
		return getUser("id", id);
	}

	public User getUser(String login) throws SQLException {
		return getUser("login", login);
	}

	public List<User> getUsers() throws SQLException {
		// Ordered by id, so the list comes back in the same order on every call.
		return select("select * from user order by id");
	}

	public boolean exists(String column, String value) throws SQLException {
		PreparedStatement preparedStatement = connection.prepareStatement(
			"select count(*) from user where " + column + " = ?");
		preparedStatement.setString(1, value);
		ResultSet rs = preparedStatement.executeQuery();
		// True when at least one row matches; column is pasted into the SQL and must name a real
		// column.
		boolean exists = rs.next() && rs.getInt(1) > 0;
		rs.close();
		preparedStatement.close();
		return exists;
	}

	/* L'utilisateur dont la colonne vaut value, ou null */
	private User getUser(String column, Object value) throws SQLException {
		List<User> users = select("select * from user where " + column + " = ?", value);
		return users.isEmpty() ? null : users.get(0);
	}

	private List<User> select(String sql, Object... values) throws SQLException {
		PreparedStatement preparedStatement = connection.prepareStatement(sql);
		for (int i = 0; i < values.length; i++) {
			// JDBC parameters are 1-based, hence i + 1; getUsers passes no values, so nothing is
			// bound.
			preparedStatement.setObject(i + 1, values[i]);
		}

		ResultSet rs = preparedStatement.executeQuery();
		List<User> users = new ArrayList<User>();

		while(rs.next()) {
			User user = new User();
			user.setId(rs.getInt("id"));
			user.setName(rs.getString("name"));
			user.setLogin(rs.getString("login"));
			user.setPassword(rs.getString("password"));
			user.setEmail(rs.getString("email"));
			user.setBirthdate(rs.getDate("birthdate"));
			users.add(user);
		}

		rs.close();
		preparedStatement.close();

		return users;
	}

}
