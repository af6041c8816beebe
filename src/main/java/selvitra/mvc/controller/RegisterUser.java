package selvitra.mvc.controller;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.RequestDispatcher;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import selvitra.mvc.model.User;
import selvitra.mvc.model.UserDAO;
import selvitra.util.PasswordHash;

/**
 * Logica relacionada ao registro de usuario no sistema.
 *
 */
public class RegisterUser implements BusinessLogic {

	/**
	 * Recebe as informacoes digitadas pelo usuario,
	 * criando uma conta para ele no
	 * sistema. Caso exista outro usuario cadastrado
	 * com o mesmo login, uma mensagem avisa disso.
	 * Por fim, direciona para a lista de usuarios
	 * do sistema.
	 * 
	 * @param request requisicao do servlet
	 * @param response resposta apresentada
	 */
	public void execute(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		
		UserDAO userDAO = new UserDAO();
	    User user = new User();
	    RequestDispatcher rd;
			
	    // The login must be unique. On a clash the register form is shown again with the
	    // "userExists" flag and nothing is stored.
	    if (userDAO.exists("login", request.getParameter("login"))) {
		    request.setAttribute("userExists", "true");
		    rd = request.getRequestDispatcher("/register.jsp");
	    } else {
	    	user.setName(request.getParameter("name"));
	    	user.setLogin(request.getParameter("login"));
	    	// Only the hash is stored. Login checks the typed password with PasswordHash.matches.
	    	user.setPassword(PasswordHash.hash(request.getParameter("password")));
	    	user.setEmail(request.getParameter("email"));
			// The birthdate must be dd/MM/yyyy, e.g. "05/03/1990". A bad value throws
			// ParseException before persist, so no user is stored.
			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
			Date date = sdf.parse(request.getParameter("birthdate"));
	    	user.setBirthdate(date);
	    	userDAO.persist(user);
	    	
		    // Invalidating drops every attribute of the previous session, such as "playlistName".
		    // The next getSession() then creates a fresh session.
		    request.getSession().invalidate();
	    	request.getSession().setAttribute("sessionUser", user);
		    rd = request.getRequestDispatcher("/usersList.jsp");
	    }
	    rd.forward(request, response);
	}
}
