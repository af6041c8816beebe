package selvitra.mvc.controller;

import entagged.audioformats.AudioFile;
import entagged.audioformats.AudioFileIO;

import java.io.File;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.servlet.RequestDispatcher;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import selvitra.exception.UserNotLoggedException;
import selvitra.mvc.model.Music;
import selvitra.mvc.model.User;
import selvitra.util.MusicCreator;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.FileItemFactory;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;

/**
 * Logica de negocios relacionada ao upload
 * de um arquivo no servidor.
 *
 */
public class UploadFile implements BusinessLogic {

	/**
	 * Mapeia os parametros recebidos no request e obtem suas
	 * informacoes atraves da funcao parseRequest. Salva o arquivo
	 * no servidor com tambem o id do usuario autor do upload
	 * e a hora do envio. Le as informacoes de tag do arquivo,
	 * exibindo-as para o usuario para que possam ser analisadas e
	 * modificadas.
	 * 
	 * @param request requisicao do servlet
	 * @param response resposta apresentada
	 */
	public void execute(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		
		// Uploads need a logged-in user, because the user id goes into the stored file name.
		User currentUser = (User) request.getSession().getAttribute("sessionUser");
		if (currentUser == null) {
			throw new UserNotLoggedException(); }

		boolean isMultiPart = ServletFileUpload.isMultipartContent(request);
        // A non-multipart request returns without a forward, so nothing is rendered.
        if (!isMultiPart) {
            return;
        }
        
        // Cria uma factory para o parseamento do request
        FileItemFactory factory = new DiskFileItemFactory();
        ServletFileUpload upload = new ServletFileUpload(factory);
        List<FileItem> items = upload.parseRequest(request);
        Iterator<FileItem> iter = items.iterator();
		
        // Only the first form item is handled. Any further items are ignored.
        if (iter.hasNext()) {

            // Cria um nome de arquivo a partir do id do usuario e da data atual
            String pathname = currentUser.getId() + "_" + (new Date().getTime()) + ".mp3";
            FileItem item = iter.next();
            File file = new File(pathname);
            item.write(file);
			AudioFile audioFile = AudioFileIO.read(file);
			
			// Cria uma musica baseado na tag e atualiza o request
			Music music = MusicCreator.createMusicFromTag(audioFile);
			// The bare name goes back to the tag form, which must send it unchanged as "pathname"
			// to SaveFile.
			music.setPathname(pathname);
			request.setAttribute("uploadedMusic", music);
		}
			
	    // tag.jsp is reached even when no item was sent, and then "uploadedMusic" is absent.
	    RequestDispatcher rd = request.getRequestDispatcher("/tag.jsp");
		rd.forward(request, response);
	}
}
