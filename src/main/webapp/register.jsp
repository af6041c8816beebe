<%@ page contentType="text/html; charset=UTF-8" %>
<html>
<head><title>SelviTra - Register</title></head>
<body>
<h1>Register</h1>
<% if (request.getAttribute("userExists") != null) { %>
<p>This login is already taken.</p>
<% } %>
<form action="ControllerServlet" method="post">
	<input type="hidden" name="action" value="RegisterUser">
	Name: <input type="text" name="name"><br>
	Login: <input type="text" name="login"><br>
	Password: <input type="password" name="password"><br>
	Email: <input type="text" name="email"><br>
	Birth date: <input type="text" name="birthdate"> (dd/MM/yyyy)<br>
	<input type="submit" value="Register">
</form>
<p><a href="index.jsp">Home</a></p>
</body>
</html>
