/*
 * Looks up songs whose title, artist or album matches the "music" request parameter, merges the
 * three query results into one set, and forwards it to the search results page as the
 * "searchResult" attribute.
 */
package selvitra.mvc.controller;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.servlet.RequestDispatcher;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import selvitra.mvc.model.Music;
import selvitra.mvc.model.MusicDAO;

public class SearchMusic implements BusinessLogic {

	public void execute(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		
		MusicDAO musicDAO = new MusicDAO();
		String keyword = request.getParameter("music");
		// The set drops duplicates by Music's equals and hashCode and keeps no order.
		Set<Music> result = new HashSet<Music>();
		List<Music> musics = musicDAO.getMusics("title", keyword);
		result.addAll(musics);
		musics = musicDAO.getMusics("artist", keyword);
		result.addAll(musics);
		musics = musicDAO.getMusics("album", keyword);
		result.addAll(musics);
		request.setAttribute("searchResult", result);
		RequestDispatcher rd = request.getRequestDispatcher("/searchResults.jsp");
		rd.forward(request, response);
	}

}
