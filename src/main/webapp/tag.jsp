<%@ page contentType="text/html; charset=UTF-8" import="selvitra.mvc.model.Music" %>
<% Music music = (Music) request.getAttribute("uploadedMusic"); %>
<html>
<head><title>SelviTra - Song tags</title></head>
<body>
<h1>Check the tags of your song</h1>
<form action="ControllerServlet" method="post">
	<input type="hidden" name="action" value="SaveFile">
	<input type="hidden" name="pathname" value="<%= music.getPathname() %>">
	Title: <input type="text" name="title" value="<%= music.getTitle() %>"><br>
	Artist: <input type="text" name="artist" value="<%= music.getArtist() %>"><br>
	Album: <input type="text" name="album" value="<%= music.getAlbum() %>"><br>
	Genre: <input type="text" name="genre" value="<%= music.getGenre() %>"><br>
	Year: <input type="text" name="year" value="<%= music.getYear() %>"><br>
	<input type="submit" value="Save">
</form>
</body>
</html>
