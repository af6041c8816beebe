package selvitra.mvc.controller;

import javax.servlet.RequestDispatcher;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import selvitra.exception.UserNotLoggedException;
import selvitra.mvc.model.Friendship;
import selvitra.mvc.model.FriendshipDAO;
import selvitra.mvc.model.User;
import selvitra.mvc.model.UserDAO;

/**
 * Logica de negocios relacionada a insercao
 * de um amigo na lista de amigos do usuario
 *
 */
public class AddFriend implements BusinessLogic {

	/**
	 * Adiciona como amigo o usuario identificado
	 * no request. Verifica se a pessoa esta logada e se
	 * ela nao esta tentando se adicionar como amigo.
	 * 
	 * @param request requisicao do servlet
	 * @param response resposta do servlet
	 */
	public void execute(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		
		// "sessionUser" is set only by Login and RegisterUser. Without it, nothing is read or
		// written.
		User currentUser = (User) request.getSession().getAttribute("sessionUser");
		if (currentUser == null) {
			throw new UserNotLoggedException(); }
		
		int userId = currentUser.getId();
    	// A missing or non-numeric id throws NumberFormatException, which ControllerServlet wraps
    	// in a ServletException.
    	int friendId = Integer.parseInt(request.getParameter("id"));
    	// Self-friendship is rejected before any DAO is created, so no row is written.
    	if (userId == friendId) {
    		throw new Exception("You can't add yourself as a friend!"); }
		
		UserDAO userDAO = new UserDAO();
		Friendship friendship = new Friendship();
		friendship.setUser(userDAO.getUser(userId));
		friendship.setFriend(userDAO.getUser(friendId));
		FriendshipDAO friendshipDAO = new FriendshipDAO();
		friendshipDAO.persist(friendship);
		
	    // Goes back through the controller to ShowProfile for the current user, so the page is
	    // rebuilt with the updated friend list.
	    RequestDispatcher rd = request.getRequestDispatcher("/ControllerServlet?action=ShowProfile&id=" + userId);
		rd.forward(request, response);
	}
}
