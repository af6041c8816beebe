package selvitra.util;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

public class FileSystemControl {		

	/* -- Méthodes statiques -- */
	public static String getApplicationPath(HttpServletRequest request) {
        ServletContext context = request.getSession().getServletContext();
        String appPath = context.getRealPath("");
		return appPath;
	}
	
	// Chemin du dossier contenant les morceaux du site
	public static String getMusicRepositoryPath() {
		String homeDir = new StringBuilder(String.valueOf(System.getProperty("user.home")))
			.append(System.getProperty("file.separator")).toString();
		return new StringBuilder(String.valueOf(homeDir)).append("MusicRepository").toString();
	}
	
	public static String getMusicPath(HttpServletRequest request) {
		return new StringBuilder(String.valueOf(getApplicationPath(request))).append("/music").toString();
	}
	
}
