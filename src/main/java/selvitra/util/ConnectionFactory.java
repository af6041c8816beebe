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

	/* Cada DAO abre uma conexao que so' e' fechada no seu finalize: o servidor
	 * encerra as que ficam ociosas por 10 s, para nao esgotar max_connections. */
	public static Connection getConnection() throws SQLException {
		// Every call opens a new connection with fixed credentials; DriverManager neither pools
		// nor reuses them.
		return DriverManager.getConnection(
			"jdbc:mariadb://localhost:3306/selvitra?sessionVariables=wait_timeout=10", "selvitra", "selvitra");
	}

}
