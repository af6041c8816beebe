<%@ page contentType="text/html; charset=UTF-8" import="selvitra.mvc.model.User, selvitra.util.SessionControl" %>
<html>
<head><title>SelviTra</title></head>
<body>
<h1>SelviTra</h1>

<form action="ControllerServlet" method="post">
	<input type="hidden" name="action" value="Login">
	Login: <input type="text" name="login">
	Password: <input type="password" name="password">
	<input type="submit" value="Log in">
</form>
<p><a href="register.jsp">Register</a> | <a href="usersList.jsp">Users</a></p>

<% if (SessionControl.isUserLogged(request)) {
	User sessionUser = (User) session.getAttribute("sessionUser"); %>
<p>Logged in as <%= sessionUser.getLogin() %>:
	<a href="ControllerServlet?action=ShowProfile&id=<%= sessionUser.getId() %>">my profile</a></p>
<form action="ControllerServlet?action=UploadFile" method="post" enctype="multipart/form-data">
	Upload a song (MP3): <input type="file" name="file">
	<input type="submit" value="Upload">
</form>
<% } %>

<form action="ControllerServlet" method="get">
	<input type="hidden" name="action" value="SearchMusic">
	Search songs: <input type="text" name="music">
	<input type="submit" value="Search">
</form>
</body>
</html>
