/*
 * Manages an XSPF playlist file named either directly or from a user id and login; for example, id
 * 3 and login bob give 3_bob.xspf. createEmptyPlaylist writes an empty trackList, and addSongs
 * rewrites the file through a temporary copy to append tracks before the closing tags.
 */
package selvitra.util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import selvitra.mvc.model.User;

public class Playlist {

	private String playlist;
	
	public Playlist(String filename) {
		playlist = filename;
	}
	
	public Playlist(int user_id, String user_login) {
		// The name has no directory, so the file resolves against the working directory.
		playlist = user_id + "_" + user_login + ".xspf";
	}
	
	public Playlist(User user) {
		this(user.getId(), user.getLogin());
	}
	
	public void printPlaylistName() {
		System.out.println(playlist);
	}
	
	public void createEmptyPlaylist() throws IOException {
		FileWriter outputStream = new FileWriter(playlist);
		BufferedWriter out = new BufferedWriter(outputStream);
		
		out.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"); out.newLine();
		out.write("<playlist version=\"1\" xmlns=\"http://xspf.org/ns/0/\">"); out.newLine();
		out.write("<trackList>"); out.newLine();
		out.write("</trackList>"); out.newLine();
		out.write("</playlist>"); out.newLine();
		
		out.close();
	}
	
	public void addSongs(String[] pathnames) throws IOException {
		FileReader inputStream = new FileReader(playlist);
		BufferedReader in = new BufferedReader(inputStream);
		// The temporary file is created beside the playlist, so the final rename stays within one
		// directory.
		File temp = File.createTempFile("temp", ".xspf", new File(playlist).getAbsoluteFile().getParentFile());
		FileWriter outputStream = new FileWriter(temp);
		BufferedWriter out = new BufferedWriter(outputStream);
		
		// On copie tout le fichier jusqu'à "</trackList>" (exclu)
		String line;
		while((line = in.readLine()) != null) {
			// This needs a line that is exactly </trackList>, as createEmptyPlaylist writes it;
			// later lines are dropped and the closing tags are rewritten below.
			if(line.equals("</trackList>")) {
				in.close();
				break;
			}
			out.write(line); out.newLine();
		}
		for(int i = 0; i < pathnames.length; i++) {
			// & is escaped first so the entities added for < and > are not escaped a second time.
			out.write("<track><location>" + pathnames[i].replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;") + "</location></track>"); out.newLine();
		}
		out.write("</trackList>"); out.newLine();
		out.write("</playlist>"); out.newLine();
		out.close();
		
		File file = new File(playlist);
		file.delete();
		temp.renameTo(new File(playlist));
	}
	
}
