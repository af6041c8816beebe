<%@ page contentType="text/html; charset=UTF-8" import="java.util.Set, selvitra.mvc.model.Music" %>
<% Set<Music> result = (Set<Music>) request.getAttribute("searchResult"); %>
<html>
<head><title>SelviTra - Search</title></head>
<body>
<h1>Songs found</h1>
<% if (result.isEmpty()) { %>
<p>No song found.</p>
<% } %>
<ul>
<% for (Music music : result) { %>
	<li><a href="ControllerServlet?action=PlayMusic&id=<%= music.getId() %>"><%= music.getTitle() %> - <%= music.getArtist() %> (<%= music.getAlbum() %>)</a></li>
<% } %>
</ul>
<p><a href="index.jsp">Home</a></p>
</body>
</html>
