/*
 * Plain holder pairing two User objects as one friendship: a user and that user's friend.
 */
package selvitra.mvc.model;

public class Friendship {

	private User user;
	private User friend;

	public User getUser() { return user; }
	public void setUser(User user) { this.user = user; }

	public User getFriend() { return friend; }
	public void setFriend(User friend) { this.friend = friend; }

}
