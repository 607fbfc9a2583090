/*
 * Checks a signature by recomputing HMAC-SHA256 over the UTF-8 bytes of payload and secret, then
 * comparing the hex text.
 */
package com.hcl.commerce.payments.razorpay.utils;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class Signature {

	/** True when signature is the lower-case hex HMAC-SHA256 of payload keyed with secret. */
	public static boolean verifySignature(String payload, String signature, String secret) throws GeneralSecurityException {
		Mac mac = Mac.getInstance("HmacSHA256");
		mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
		StringBuilder hex = new StringBuilder();
		for (byte b : mac.doFinal(payload.getBytes(StandardCharsets.UTF_8))) {
			// %02x pads each byte to two digits, so 0x0a gives 0a and the 32-byte MAC always
			// becomes 64 characters.
			hex.append(String.format("%02x", b));
		}
		// The comparison is exact, so upper-case hex or a null signature gives false.
		return hex.toString().equals(signature);
	}
}
