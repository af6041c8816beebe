package selvitra.util;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * Fornece conexoes com o banco de dados do SelviTra
 * (MariaDB em localhost:3306, banco 'selvitra').
 *
 */
public class ConnectionFactory {

	public static Connection getConnection() throws SQLException {
		return DriverManager.getConnection(
			"jdbc:mariadb://localhost:3306/selvitra", "selvitra", "selvitra");
	}

}
