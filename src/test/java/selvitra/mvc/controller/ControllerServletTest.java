/*
 * Drives ControllerServlet through service with Spring mock requests, one test per action, against
 * the live database and files under src/main/webapp. Every test starts from empty tables. request
 * builds a POST carrying the action and name/value pairs, and run executes it and keeps the
 * session it ended with. Later requests therefore act as the same logged-in user until a test
 * swaps in a fresh session. Results are checked through the forwarded URL, request and session
 * attributes, database rows, and files on disk.
 */
package selvitra.mvc.controller;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.Set;

import javax.servlet.ServletException;

import org.junit.Before;
import org.junit.Test;
import org.springframework.core.io.FileSystemResourceLoader;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockServletContext;

import entagged.audioformats.AudioFileIO;
import entagged.audioformats.Tag;
import selvitra.exception.UserNotLoggedException;
import selvitra.mvc.model.Music;
import selvitra.mvc.model.MusicDAO;
import selvitra.mvc.model.Tables;
import selvitra.mvc.model.User;
import selvitra.mvc.model.UserDAO;

/**
 * Each job through ControllerServlet, as the container calls it, against the
 * selvitra database and the web application folder that `mvn jetty:run` serves.
 */
public class ControllerServletTest {

	/**
	 * An MP3 whose tags the upload test expects to read as Test Song, Test Artist, Test Album,
	 * Rock and 2008.
	 */
	private static final String SONG = "src/test/resources/song.mp3";

	/**
	 * Resources resolve against the web application folder, which is where the tests later look
	 * for moved songs and playlists.
	 */
	private final MockServletContext context = new MockServletContext("src/main/webapp", new FileSystemResourceLoader());
	/**
	 * Shared by each request until a test replaces it; a new MockHttpSession has no sessionUser,
	 * so it acts as a logged-out visitor.
	 */
	private MockHttpSession session = new MockHttpSession(context);

	@Before
	public void emptyTables() throws Exception {
		// Each test assumes no rows at the start; for example, getUsers().get(0) below must be the
		// user just registered.
		Tables.empty();
	}

	private MockHttpServletRequest request(String action, String... parameters) {
		MockHttpServletRequest request = new MockHttpServletRequest(context, "POST", "/ControllerServlet");
		request.setSession(session);
		request.addParameter("action", action);
		// parameters alternate name and value, so an odd count throws
		// ArrayIndexOutOfBoundsException on the last name.
		for (int i = 0; i < parameters.length; i += 2) {
			request.addParameter(parameters[i], parameters[i + 1]);
		}
		return request;
	}

	private MockHttpServletResponse run(MockHttpServletRequest request) throws Exception {
		MockHttpServletResponse response = new MockHttpServletResponse();
		// A new servlet instance each call, so the servlet's instance fields never carry over
		// between requests.
		new ControllerServlet().service(request, response);
		// Read back because the servlet may create the session; the next request built by request
		// then reuses it.
		session = (MockHttpSession) request.getSession();
		return response;
	}

	private User register(String login) throws Exception {
		run(request("RegisterUser", "name", "Name " + login, "login", login, "password", "secret",
				"email", login + "@example.org", "birthdate", "24/12/1990"));
		// Registration logs the new user in, so the session user carries the id the database
		// generated.
		return (User) session.getAttribute("sessionUser");
	}

	/**
	 * Returns the cause wrapped in the ServletException the servlet throws; any other exception
	 * propagates, and no exception at all fails the test.
	 */
	private Throwable failure(MockHttpServletRequest request) throws Exception {
		try {
			run(request);
		} catch (ServletException e) {
			return e.getCause();
		}
		fail("no exception");
		// Unreachable after fail, but the method must still return a value to compile.
		return null;
	}

	@Test
	public void registerStoresANewLoginAndRefusesATakenOne() throws Exception {
		MockHttpServletRequest request = request("RegisterUser", "name", "Ana", "login", "ana",
				"password", "secret", "email", "ana@example.org", "birthdate", "24/12/1990");
		// Success forwards to the user list and leaves the new user logged in.
		assertEquals("/usersList.jsp", run(request).getForwardedUrl());
		assertEquals("ana", ((User) session.getAttribute("sessionUser")).getLogin());
		User stored = new UserDAO().getUser("ana");
		assertEquals("Ana", stored.getName());
		assertEquals(stored.getId(), ((User) session.getAttribute("sessionUser")).getId());
		// With empty tables, the only stored user is the one just registered.
		assertEquals(stored.getId(), new UserDAO().getUsers().get(0).getId());

		request = request("RegisterUser", "name", "Other", "login", "ana",
				"password", "x", "email", "x@example.org", "birthdate", "01/01/2000");
		// A taken login forwards back to the form with userExists set to "true", and no second row
		// is written.
		assertEquals("/register.jsp", run(request).getForwardedUrl());
		assertEquals("true", request.getAttribute("userExists"));
		assertEquals(1, new UserDAO().getUsers().size());

		// the ids stay unique once a user is gone
		User bob = register("bob");
		Tables.deleteUser("ana");
		assertNotEquals(bob.getId(), register("cid").getId());
	}

	@Test
	public void loginChecksThePassword() throws Exception {
		register("bob");
		// The stored password must differ from the plain text "secret".
		assertNotEquals("secret", new UserDAO().getUser("bob").getPassword());
		// A fresh session logs bob out, so Login starts with no session user.
		session = new MockHttpSession(context);

		MockHttpServletRequest request = request("Login", "login", "bob", "password", "secret");
		assertEquals("/index.jsp", run(request).getForwardedUrl());
		assertEquals("bob", ((User) session.getAttribute("sessionUser")).getLogin());

		session = new MockHttpSession(context);
		// A wrong password and an unknown login both forward to the same page and leave no session
		// user.
		assertEquals("/invalidLogin.jsp", run(request("Login", "login", "bob", "password", "wrong")).getForwardedUrl());
		assertEquals("/invalidLogin.jsp", run(request("Login", "login", "nobody", "password", "secret")).getForwardedUrl());
		assertNull(session.getAttribute("sessionUser"));
	}

	@Test
	public void showProfileSetsTheUserAndFriends() throws Exception {
		User carl = register("carl");
		MockHttpServletRequest request = request("ShowProfile", "id", String.valueOf(carl.getId()));
		assertEquals("/userProfile.jsp", run(request).getForwardedUrl());
		assertEquals("carl", ((User) request.getAttribute("user")).getLogin());
		// A user with no friends gets an empty list, not null; a null would throw here.
		assertTrue(((List<?>) request.getAttribute("userFriends")).isEmpty());

		// A non-numeric id falls back to the user list instead of throwing.
		assertEquals("/usersList.jsp", run(request("ShowProfile", "id", "abc")).getForwardedUrl());
	}

	@Test
	public void addFriendStoresItAndShowsOwnProfile() throws Exception {
		User dan = register("dan");
		User eva = register("eva");

		// The session user is eva, the last one registered, so eva befriends dan and is forwarded
		// to her own profile.
		MockHttpServletRequest request = request("AddFriend", "id", String.valueOf(dan.getId()));
		assertEquals("/ControllerServlet?action=ShowProfile&id=" + eva.getId(), run(request).getForwardedUrl());
		request = request("ShowProfile", "id", String.valueOf(eva.getId()));
		run(request);
		List<?> friends = (List<?>) request.getAttribute("userFriends");
		assertEquals(1, friends.size());
		assertEquals("dan", ((User) friends.get(0)).getLogin());

		// Befriending oneself fails with a message mentioning "yourself"; without a session user
		// the failure is UserNotLoggedException.
		assertTrue(failure(request("AddFriend", "id", String.valueOf(eva.getId()))).getMessage().contains("yourself"));
		session = new MockHttpSession(context);
		assertTrue(failure(request("AddFriend", "id", String.valueOf(dan.getId()))) instanceof UserNotLoggedException);
	}

	@Test
	public void uploadReadsTheTagsOfTheFile() throws Exception {
		MockHttpServletRequest request = request("UploadFile");
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		// Hand-built multipart body with boundary XyZ: CRLF line ends, a blank line before the
		// file bytes, and a closing boundary ending in "--".
		body.write(("--XyZ\r\nContent-Disposition: form-data; name=\"file\"; filename=\"song.mp3\"\r\n"
				+ "Content-Type: audio/mpeg\r\n\r\n").getBytes("US-ASCII"));
		body.write(Files.readAllBytes(Paths.get(SONG)));
		body.write("\r\n--XyZ--\r\n".getBytes("US-ASCII"));
		request.setContentType("multipart/form-data; boundary=XyZ");
		request.setContent(body.toByteArray());
		// Sent first with no one logged in, which must fail.
		assertTrue(failure(request) instanceof UserNotLoggedException);

		register("fay");
		// register replaced the session field, so the same request is pointed at the logged-in
		// session.
		request.setSession(session);
		assertEquals("/tag.jsp", run(request).getForwardedUrl());
		Music music = (Music) request.getAttribute("uploadedMusic");
		assertEquals("Test Song", music.getTitle());
		assertEquals("Test Artist", music.getArtist());
		assertEquals("Test Album", music.getAlbum());
		assertEquals("Rock", music.getGenre());
		assertEquals(2008, music.getYear());
		// Deleting the upload both checks it was written at that pathname and removes it before
		// the next run.
		assertTrue(new File(music.getPathname()).delete());
	}

	@Test
	public void saveRewritesTheTagsMovesTheFileAndStoresIt() throws Exception {
		User gil = register("gil");
		// SaveFile receives this copy of the test song through pathname, named after gil's id in
		// the working directory.
		File uploaded = new File(gil.getId() + "_1.mp3");
		Files.copy(Paths.get(SONG), uploaded.toPath(), StandardCopyOption.REPLACE_EXISTING);

		MockHttpServletRequest request = request("SaveFile", "title", "New Title", "artist", "New Artist",
				"album", "New Album", "genre", "Jazz", "year", "1999", "pathname", uploaded.getPath());
		assertEquals("/index.jsp", run(request).getForwardedUrl());

		// SaveFile moves the file to music/artist/album/title.mp3 under the web folder, here built
		// from the new tag values.
		File moved = new File("src/main/webapp/music/New Artist/New Album/New Title.mp3");
		assertFalse(uploaded.exists());
		Tag tag = AudioFileIO.read(moved).getTag();
		assertEquals("New Title", tag.getFirstTitle());
		assertEquals("Jazz", tag.getFirstGenre());
		assertEquals("1999", tag.getFirstYear());
		Music music = new MusicDAO().getMusics("title", "New Title").get(0);
		assertEquals("http://localhost/music/New Artist/New Album/New Title.mp3", music.getPathname());
		assertEquals(gil.getId(), music.getUserId());

		// an emptied year is stored as 0
		Files.copy(Paths.get(SONG), uploaded.toPath(), StandardCopyOption.REPLACE_EXISTING);
		run(request("SaveFile", "title", "No Year", "artist", "New Artist", "album", "New Album",
				"genre", "Jazz", "year", "", "pathname", uploaded.getPath()));
		assertEquals(0, new MusicDAO().getMusics("title", "No Year").get(0).getYear());

		// a file that could not be moved is not stored
		Files.copy(Paths.get(SONG), uploaded.toPath(), StandardCopyOption.REPLACE_EXISTING);
		// A folder already sitting at Taken.mp3 blocks the move, so SaveFile must fail, write no
		// row and leave the uploaded file in place.
		new File("src/main/webapp/music/New Artist/New Album/Taken.mp3/x").mkdirs();
		assertNotNull(failure(request("SaveFile", "title", "Taken", "artist", "New Artist", "album", "New Album",
				"genre", "Jazz", "year", "1999", "pathname", uploaded.getPath())));
		assertTrue(new MusicDAO().getMusics("title", "Taken").isEmpty());
		assertTrue(uploaded.delete());
	}

	@Test
	public void searchFindsASongOnceAndNothingForAnUnknownWord() throws Exception {
		Music music = new Music();
		music.setTitle("Love Me Do");
		music.setArtist("Lovers");
		music.setAlbum("Hits");
		new MusicDAO().persist(music);

		// 'love' matches both the title and the artist; searchResult is a Set and Music equality
		// is by id, so the song comes back once.
		MockHttpServletRequest request = request("SearchMusic", "music", "love");
		assertEquals("/searchResults.jsp", run(request).getForwardedUrl());
		Set<?> result = (Set<?>) request.getAttribute("searchResult");
		assertEquals(1, result.size());
		assertEquals("Love Me Do", ((Music) result.iterator().next()).getTitle());

		request = request("SearchMusic", "music", "zzz");
		run(request);
		// No match still yields an empty set rather than null.
		assertTrue(((Set<?>) request.getAttribute("searchResult")).isEmpty());
	}

	@Test
	public void playWritesTheSongIntoTheSessionsPlaylist() throws Exception {
		// The ampersand in the pathname must be escaped as &amp; inside the playlist's location
		// element.
		assertEquals("/playMusic.jsp", run(request("PlayMusic", "id", String.valueOf(song("http://localhost/music/A & B/Song.mp3")))).getForwardedUrl());
		MockHttpSession first = session;
		// A second session writes its own playlist file, and the first one must still hold its own
		// song.
		session = new MockHttpSession(context);
		run(request("PlayMusic", "id", String.valueOf(song("http://localhost/music/C/D/Other.mp3"))));

		assertTrue(playlist(first).contains("<location>http://localhost/music/A &amp; B/Song.mp3</location>"));
		assertTrue(playlist(session).contains("<location>http://localhost/music/C/D/Other.mp3</location>"));
	}

	private int song(String pathname) throws Exception {
		Music music = new Music();
		music.setTitle(pathname);
		music.setPathname(pathname);
		new MusicDAO().persist(music);
		// persist does not report the id, so the row is found again by its title, which is unique
		// because each pathname differs.
		return new MusicDAO().getMusics("title", pathname).get(0).getId();
	}

	private String playlist(MockHttpSession session) throws Exception {
		// playlistName is a file name relative to src/main/webapp/player; the file is read as
		// UTF-8.
		return new String(Files.readAllBytes(Paths.get("src/main/webapp/player", (String) session.getAttribute("playlistName"))), "UTF-8");
	}

}
