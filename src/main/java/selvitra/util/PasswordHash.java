/*
 * Hashes a password with PBKDF2-HMAC-SHA256, a fresh 16-byte random salt, 100000 iterations and
 * 256 output bits. The result is stored as Base64 salt and Base64 hash joined by a colon. matches
 * splits that string, rehashes with the stored salt and compares bytes in constant time.
 */
package selvitra.util;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/* Les mots de passe sont stockés salés et hachés (PBKDF2), sous la forme sel:hash en Base64 */
public class PasswordHash {

	public static String hash(String password) throws GeneralSecurityException {
		byte[] salt = new byte[16];
		new SecureRandom().nextBytes(salt);
		return Base64.getEncoder().encodeToString(salt) + ":" + Base64.getEncoder().encodeToString(hash(password, salt));
	}

	public static boolean matches(String password, String stored) throws GeneralSecurityException {
		// Base64 has no colon, so a well-formed value splits into exactly two parts; any other
		// count returns false.
		String[] saltAndHash = stored.split(":");
		return saltAndHash.length == 2 && MessageDigest.isEqual(Base64.getDecoder().decode(saltAndHash[1]),
				hash(password, Base64.getDecoder().decode(saltAndHash[0])));
	}

	private static byte[] hash(String password, byte[] salt) throws GeneralSecurityException {
		PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 100000, 256);
		return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
	}

}
