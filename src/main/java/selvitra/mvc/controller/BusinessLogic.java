package selvitra.mvc.controller;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Define contrato a ser usado pela logica de
 * negocios do sistema.
 *
 */
public interface BusinessLogic {
	
	/**
	 * Realiza a execucao da logica. Apos todas as operacoes,
	 * devera executar um forward para outra pagina
	 * 
	 * @param request requisicao do servlet
	 * @param response resposta a ser respondida
	 */
	void execute(HttpServletRequest request, HttpServletResponse response) throws Exception;
}
