/*
 * Builds filesystem paths from two sources: the servlet context gives the deployed web
 * application's root and its music folder, and the home directory of the user running the server
 * gives the music repository folder.
 */
package selvitra.util;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

public class FileSystemControl {		

	/* -- Méthodes statiques -- */
	public static String getApplicationPath(HttpServletRequest request) {
        ServletContext context = request.getSession().getServletContext();
		return context.getRealPath("");
	}
	
	// Chemin du dossier contenant les morceaux du site
	public static String getMusicRepositoryPath() {
		String homeDir = System.getProperty("user.home") + System.getProperty("file.separator");
		return homeDir + "MusicRepository";
	}
	
	public static String getMusicPath(HttpServletRequest request) {
		return getApplicationPath(request) + "/music";
	}
	
}
