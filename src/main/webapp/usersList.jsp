<%@ page contentType="text/html; charset=UTF-8" import="selvitra.mvc.model.User, selvitra.mvc.model.UserDAO" %>
<html>
<head><title>SelviTra - Users</title></head>
<body>
<h1>Users</h1>
<ul>
<% for (User user : new UserDAO().getUsers()) { %>
	<li><a href="ControllerServlet?action=ShowProfile&id=<%= user.getId() %>"><%= user.getName() %> (<%= user.getLogin() %>)</a></li>
<% } %>
</ul>
<p><a href="index.jsp">Home</a></p>
</body>
</html>
