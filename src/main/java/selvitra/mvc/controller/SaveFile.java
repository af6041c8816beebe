package selvitra.mvc.controller;

import entagged.audioformats.AudioFile;
import entagged.audioformats.AudioFileIO;

import java.io.File;

import javax.servlet.RequestDispatcher;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import selvitra.exception.UserNotLoggedException;
import selvitra.mvc.model.Music;
import selvitra.mvc.model.MusicDAO;
import selvitra.mvc.model.User;
import selvitra.util.FileSystemControl;
import selvitra.util.MusicCreator;

/**
 * Logica de negocios relacionada ao salvamento
 * de um arquivo no servidor.
 *
 */
public class SaveFile implements BusinessLogic {

	/**
	 * Salva o arquivo enviado anteriormente com as informacoes
	 * digitadas pelo usuario. Atualiza as tags do arquivo,
	 * muda seu nome e persiste uma entrada no banco. A operacao
	 * so e' permitida para usuarios logados.
	 * 
	 * @param request requisicao do servlet
	 * @param response resposta a ser respondida
	 */
	public void execute(HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		User currentUser = (User) request.getSession().getAttribute("sessionUser");
		if (currentUser == null) {
			throw new UserNotLoggedException(); }
		
		String title = request.getParameter("title");
		String artist = request.getParameter("artist");
		String album = request.getParameter("album");
		String genre = request.getParameter("genre");
		String year = request.getParameter("year");
		String pathname = request.getParameter("pathname");
		AudioFile audioFile;
		
		// Somente um arquivo enviado pelo proprio usuario (id_data.mp3) pode ser salvo
		if (!pathname.matches(currentUser.getId() + "_\\d+\\.mp3")) {
			throw new Exception("Not an upload of this user"); }
		
		// Atualiza as tags de acordo com o que foi enviado pelo usuario
		File oldFile = new File(pathname);
		// The tags are written into the uploaded file in place, before it is moved.
		audioFile = AudioFileIO.read(oldFile);
		audioFile.getTag().setTitle(title);
		audioFile.getTag().setArtist(artist);
		audioFile.getTag().setAlbum(album);
		audioFile.getTag().setGenre(genre);
		audioFile.getTag().setYear(year);
		audioFile.commit();
		AudioFileIO.write(audioFile);
		
		// Caso nao exista o diretorio referente ao album, ele e' criado
		String baseDirectory = FileSystemControl.getMusicPath(request);
		String destinationDirectory = baseDirectory + "/" + artist + "/" + album + "/";
		// Artist, album and title come from the request. The canonical check rejects ".." or
		// separators that would leave the music directory. The appended separator stops a sibling
		// such as "music2" from passing as a prefix of "music".
		if (!new File(destinationDirectory + title + ".mp3").getCanonicalPath()
				.startsWith(new File(baseDirectory).getCanonicalPath() + File.separator)) {
			throw new Exception("Song path outside the music directory"); }
		if (!new File(destinationDirectory).exists()) {
			boolean newDirectory = new File(destinationDirectory).mkdirs();
			if (!newDirectory) {
				throw new Exception("Could not create directory"); }
		}
		
		// Muda o nome do arquivo
		String newPathname = destinationDirectory + title + ".mp3";
		File newFile = new File(newPathname);
		// renameTo reports failure by returning false. The tags are already rewritten by then, but
		// the file keeps its old name and no row is stored.
		if (!oldFile.renameTo(newFile)) {
			throw new Exception("Could not move the file"); }
			
		// Cria uma musica baseado na tag e persiste uma entrada no banco
		Music music = MusicCreator.createMusicFromTag(audioFile);
		MusicDAO musicDAO = new MusicDAO();
		String serverAddress = new String(request.getRequestURL());
		// Drops the last URL segment, so ".../app/ControllerServlet" becomes ".../app". The song
		// is then reached under "/music/".
		serverAddress = serverAddress.substring(0, serverAddress.lastIndexOf('/'));
		music.setPathname(serverAddress + "/music/" + artist + "/" + album + "/" + title + ".mp3");
		music.setUserId(currentUser.getId());
		musicDAO.persist(music);
		
	    RequestDispatcher rd = request.getRequestDispatcher("/index.jsp");
		rd.forward(request, response);
	}
}
