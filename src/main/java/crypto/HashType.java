/*
 * Wraps one MessageDigest per named algorithm and returns raw or lowercase-hex digests of byte
 * arrays or UTF-8 strings.
 */
package crypto;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 摘要.
 */
public final class HashType {
	// 常用的 哈希算法
	public static final HashType MD5 = new HashType("MD5");
	public static final HashType SHA1 = new HashType("SHA-1");
	public static final HashType SHA256 = new HashType("SHA-256");
	public static final HashType SHA384 = new HashType("SHA-384");
	public static final HashType SHA512 = new HashType("SHA-512");

	private final MessageDigest digest;

	/**
	 * Runs during class initialization for each constant; an unsupported algorithm surfaces as an
	 * IllegalArgumentException.
	 */
	private HashType(String algorithm) {
		try {
			digest = MessageDigest.getInstance(algorithm);
		} catch (NoSuchAlgorithmException ex) {
			throw new IllegalArgumentException(ex);
		}
	}

	public byte[] digest(byte[] bytes) {
		// Each constant holds a single digest object shared by all callers, so calls are
		// serialized; digest() also resets it for the next call.
		synchronized (digest) {
			return digest.digest(bytes);
		}
	}

	public byte[] digest(String str) {
		// 整个算法的输入参数是 byte[], 所以将 String 转回 byte[]
		return digest(str.getBytes(Charset.forName("UTF-8")));
	}

	public String hexDigest(byte[] bytes) {
		byte[] md5 = digest(bytes);
		StringBuilder sb = new StringBuilder(md5.length * 2);
		for (byte b : md5) {
			// High nibble first, then low nibble, each as a lowercase hex digit, so byte 0xA5
			// becomes "a5".
			sb.append(Character.forDigit((b >>> 4) & 15, 16));
			sb.append(Character.forDigit(b & 15, 16));
		}
		return sb.toString();
	}

	public String hexDigest(String str) {
		return hexDigest(str.getBytes(Charset.forName("UTF-8")));
	}
}
