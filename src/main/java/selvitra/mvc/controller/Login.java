package selvitra.mvc.controller;

import javax.servlet.RequestDispatcher;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import selvitra.mvc.model.User;
import selvitra.mvc.model.UserDAO;
import selvitra.util.PasswordHash;

/**
 * Logica relativa ao login do usuario
 *
 */
public class Login implements BusinessLogic {
	
	/**
	 * Recebe o login e a senha digitadas
	 * pelo usuario. Caso esteja correta,
	 * o usuario e' direcionado para a
	 * home do sistema.
	 * Caso o login esteja incorreto, o usuario
	 * e' direcionado para a pagina de aviso
	 */
	public void execute(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		
		UserDAO userDAO = new UserDAO();
		User user = userDAO.getUser(request.getParameter("login"));
		RequestDispatcher rd;
		// The null check short-circuits before getPassword. An unknown login and a wrong password
		// lead to the same page.
		if ((user != null) && (PasswordHash.matches(request.getParameter("password"), user.getPassword()))) {
			HttpSession session = request.getSession();
			// This attribute is the login check used by AddFriend, SaveFile and UploadFile.
			session.setAttribute("sessionUser", user);
			rd = request.getRequestDispatcher("/index.jsp");
		} else {
			rd = request.getRequestDispatcher("/invalidLogin.jsp"); }
	    rd.forward(request, response);
	}
}
