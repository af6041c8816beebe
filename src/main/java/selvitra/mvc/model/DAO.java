/*
 * Base class for table access. The constructor opens one JDBC connection from ConnectionFactory.
 * Subclasses set tableName, which the count and delete-all helpers splice into their SQL.
 */
package selvitra.mvc.model;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import selvitra.util.ConnectionFactory;

public class DAO {

	/*-- Attributs --*/
	protected Connection connection;
	protected String tableName;
	
	/**
	 * If connecting fails, the error is only printed and connection stays null.
	 */
	DAO() {
		try {
			connection = ConnectionFactory.getConnection();
		} catch (SQLException e) {
			System.err.println("Unable to connect to the database");
			e.printStackTrace();
		}
	}
	
	public int countTableEntries() {
		int count = 0;
		try {
			PreparedStatement preparedStatement = this.connection.prepareStatement(
				"select count(*) from " + tableName
			);
			ResultSet counter = preparedStatement.executeQuery();
			// count(*) yields one row, and any SQLException gives 0, so 0 means either an empty
			// table or a failed query.
			if (counter.next()) count = counter.getInt(1);
		}
		catch(SQLException e) { count = 0; }
		
		return count;
	}
	
	protected void removeAllEntries() throws SQLException {
		PreparedStatement preparedStatement = this.connection.prepareStatement(
			"delete from " + tableName
		);
		preparedStatement.execute();
		preparedStatement.close();
	}
	
	@Override
	protected void finalize() throws Throwable {
		if(this.connection != null) this.connection.close();
		super.finalize(); // On appelle la méthode par défaut
	}
	
}
