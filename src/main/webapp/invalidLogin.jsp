<%@ page contentType="text/html; charset=UTF-8" %>
<html>
<head><title>SelviTra - Invalid login</title></head>
<body>
<p>The login or the password is wrong.</p>
<p><a href="index.jsp">Back home</a></p>
</body>
</html>
