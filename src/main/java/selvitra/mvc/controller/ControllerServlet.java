package selvitra.mvc.controller;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * SelviTra Web Controller (Controlador)
 * 
 * Parametro 'action' em 'request' define acao a ser executada. Parametro
 * 'action' assume o formato ClasseDaAcao. Ela deve identificar uma classe
 * existente. Essa classe deve implementar o metodo: void execute(HttpServletRequest
 * request, HttpServletResponse response).
 */
public class ControllerServlet extends HttpServlet {
    private static final long serialVersionUID = 1L;

    /**
     * Identifica acao para requisicao atual, encaminha a
     * logica para outra classe que implementa a logica do
     * sistema, atraves da interface BusinessLogic.
     */
    protected void service(HttpServletRequest request,
    		HttpServletResponse response)
    		throws ServletException, IOException {
    	
    	// A missing parameter gives the class name "selvitra.mvc.controller.null", which fails in
    	// Class.forName.
    	String action = request.getParameter("action");
    	String className = "selvitra.mvc.controller." + action;
    	    	
        try {
            // Instancia a classe a ser executada e pede a ela
        	// para executar sua rotina.
        	Class actionClass = Class.forName(className);
        	// The named class must implement BusinessLogic and have a public no-arg constructor.
        	// Otherwise a ClassCastException or instantiation error is raised.
        	BusinessLogic businessLogic = (BusinessLogic)
        		actionClass.newInstance();
        	businessLogic.execute(request, response);
        } catch (Exception e) {
			// Every failure inside an action, including UserNotLoggedException, reaches the
			// container as a ServletException with the cause kept.
			throw new ServletException("A logica de negocios causou uma excecao", e);
		}
    }
}
