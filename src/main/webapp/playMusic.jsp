<%@ page contentType="text/html; charset=UTF-8" %>
<html>
<head><title>SelviTra - Player</title></head>
<body>
<h1>Now playing</h1>
<audio id="player" controls autoplay></audio>
<p><a href="index.jsp">Home</a></p>
<script>
// Plays, one after the other, the tracks of the XSPF playlist that PlayMusic wrote for this session
fetch("player/<%= session.getAttribute("playlistName") %>", {cache: "no-store"}).then(function (response) {
	return response.text();
}).then(function (text) {
	var locations = new DOMParser().parseFromString(text, "application/xml").getElementsByTagName("location");
	var player = document.getElementById("player");
	var track = 0;
	player.onended = function () {
		if (++track < locations.length) { player.src = locations[track].textContent; player.play(); }
	};
	if (locations.length > 0) { player.src = locations[0].textContent; }
});
</script>
</body>
</html>
