<%@ page contentType="text/html; charset=UTF-8" import="java.util.List, java.text.SimpleDateFormat, selvitra.mvc.model.User" %>
<% User user = (User) request.getAttribute("user"); %>
<html>
<head><title>SelviTra - <%= user.getName() %></title></head>
<body>
<h1><%= user.getName() %></h1>
<p>Login: <%= user.getLogin() %></p>
<p>Email: <%= user.getEmail() %></p>
<p>Birth date: <%= user.getBirthdate() == null ? "" : new SimpleDateFormat("dd/MM/yyyy").format(user.getBirthdate()) %></p>
<p><a href="ControllerServlet?action=AddFriend&id=<%= user.getId() %>">add as friend</a></p>
<h2>Friends</h2>
<ul>
<% for (User friend : (List<User>) request.getAttribute("userFriends")) { %>
	<li><a href="ControllerServlet?action=ShowProfile&id=<%= friend.getId() %>"><%= friend.getName() %></a></li>
<% } %>
</ul>
<p><a href="index.jsp">Home</a> | <a href="usersList.jsp">Users</a></p>
</body>
</html>
