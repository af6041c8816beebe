/*
 * Holds one row of the user table; password keeps whatever string the caller sets, and birthdate
 * may be null, which UserDAO writes as SQL NULL.
 */
package selvitra.mvc.model;

import java.util.Date;

public class User {

	private int id;
	private String name;
	private String login;
	private String password;
	private String email;
	/**
	 * Rows read back carry a java.sql.Date here, a subclass of java.util.Date.
	 */
	private Date birthdate;

	public int getId() { return id; }
	public void setId(int id) { this.id = id; }

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }

	public String getLogin() { return login; }
	public void setLogin(String login) { this.login = login; }

	public String getPassword() { return password; }
	public void setPassword(String password) { this.password = password; }

	public String getEmail() { return email; }
	public void setEmail(String email) { this.email = email; }

	public Date getBirthdate() { return birthdate; }
	public void setBirthdate(Date birthdate) { this.birthdate = birthdate; }

}
