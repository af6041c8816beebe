package selvitra.mvc.controller;

import java.io.File;

import javax.servlet.RequestDispatcher;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import selvitra.mvc.model.Music;
import selvitra.mvc.model.MusicDAO;
import selvitra.util.FileSystemControl;
import selvitra.util.Playlist;

/**
 * Logica relacionada a execucao de uma musica
 *
 */
public class PlayMusic implements BusinessLogic {

	/**
	 * Cria uma playlist vazia e adiciona nela
	 * a musica a ser tocada, identificada a
	 * partir da requisicao.
	 * 
	 * @param request requisicao do servlet
	 * @param response resposta do servlet
	 */
	public void execute(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		
		String playlistDestination = FileSystemControl.getApplicationPath(request);
		// Cada sessao tem sua propria playlist, para que um usuario nao receba a musica de outro
		String playlistName = (String) request.getSession().getAttribute("playlistName");
		// The first play in a session creates a uniquely named "playlist*.xspf" file under
		// "player". Later plays reuse the name stored in the session.
		if (playlistName == null) {
			playlistName = File.createTempFile("playlist", ".xspf", new File(playlistDestination, "player")).getName();
			request.getSession().setAttribute("playlistName", playlistName); }
		// Only the file name is kept in the session, so the full path is rebuilt from the
		// application path on each request.
		playlistDestination += "/player/" + playlistName;
		System.out.println(playlistDestination);
		Playlist playlist = new Playlist(playlistDestination);
		// The playlist is emptied on every call, so it holds only the song requested now.
		playlist.createEmptyPlaylist();
		MusicDAO musicDAO = new MusicDAO();
		// A missing or non-numeric id throws here, after the playlist has already been emptied.
		Music music = musicDAO.getMusic(Integer.parseInt(request.getParameter("id")));
		playlist.addSongs(new String[] {music.getPathname()});
		
	    RequestDispatcher rd = request.getRequestDispatcher("/playMusic.jsp");
		rd.forward(request, response);
	}
}
