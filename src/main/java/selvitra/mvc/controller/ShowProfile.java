package selvitra.mvc.controller;

import java.util.List;

import javax.servlet.RequestDispatcher;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import selvitra.mvc.model.FriendshipDAO;
import selvitra.mvc.model.User;
import selvitra.mvc.model.UserDAO;

/**
 * Logica de negocios relacionada a visualizacao
 * do perfil de um usuario
 *
 */
public class ShowProfile implements BusinessLogic {

	/**
	 * Obtem no request o id do usuario do qual se deseja
	 * ver o perfil. Recolhe as informacoes do usuario no
	 * banco de dados, atualiza o atributo 'user' com ele
	 * e direciona para a pagina respectiva. Caso o id 
	 * do usuario nao seja gerado a partir do request, ele
	 * e' enviado para a lista de usuarios registrados.
	 * 
	 * @param request requisicao do servlet
	 * @param response resposta apresentada
	 */
	public void execute(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		
	    RequestDispatcher rd;
	    // Only NumberFormatException is caught. A missing or non-numeric id goes to the users
	    // list, and any other failure still propagates.
	    try {
	    	int id = Integer.parseInt(request.getParameter("id"));
	    	UserDAO dao = new UserDAO();
	    	User user = dao.getUser(id);
		    request.setAttribute("user", user);
		    FriendshipDAO friendshipDAO = new FriendshipDAO();
		    List<User> userFriends = friendshipDAO.getUserFriends(user);
		    request.setAttribute("userFriends", userFriends);
		    rd = request.getRequestDispatcher("/userProfile.jsp");
	    } catch (NumberFormatException nfe) {
		    rd = request.getRequestDispatcher("/usersList.jsp");
	    }
		rd.forward(request, response);
	}
}
