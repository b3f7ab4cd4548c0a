/*
 * Takes card fields from a Builder and turns them into one encrypted string in serialize. toJson
 * writes the card as JSON, which is sealed with a fresh random AES key under GCM; that key is then
 * wrapped with RSA under the caller's public key. Each call draws a new key and IV.
 */
package com.selritix.jollychic.base.tool.adyencse.pojo;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.fastjson.JSONObject;
import com.selritix.jollychic.base.tool.adyencse.encrypter.exception.EncrypterException;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.RSAPublicKeySpec;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Card data for client-side encryption before it is sent to the payment provider.
 * {@link #serialize(String)} gives "adyenan0_1_1$" + base64(RSA(aes key)) + "$" + base64(iv +
 * AES-GCM(card JSON)), with the public key given as "exponentHex|modulusHex".
 */
public class Card {

    private static final String PREFIX = "adyenan0_1_1$";

    private final String number;
    private final String holderName;
    private final String cvc;
    private final String expiryMonth;
    private final String expiryYear;
    private final Date generationTime;

    private Card(Builder builder) {
        this.number = builder.number;
        this.holderName = builder.holderName;
        this.cvc = builder.cvc;
        this.expiryMonth = builder.expiryMonth;
        this.expiryYear = builder.expiryYear;
        this.generationTime = builder.generationTime;
    }

    /**
     * The card as JSON, encrypted for the owner of publicKey.
     *
     * @throws EncrypterException when the key is missing or unusable, or encryption fails
     */
    @NonNull
    public String serialize(String publicKey) throws EncrypterException {
        // A key with no '|' cannot be split into its two parts, so it is refused before any crypto
        // work.
        if (TextUtils.isEmpty(publicKey) || !publicKey.contains("|")) {
            throw new EncrypterException("Invalid public key", null);
        }
        try {
            // parts[0] is the exponent and parts[1] the modulus, both in hex; RSAPublicKeySpec
            // takes the modulus first.
            String[] parts = publicKey.split("\\|");
            PublicKey rsaKey = KeyFactory.getInstance("RSA").generatePublic(
                    new RSAPublicKeySpec(new BigInteger(parts[1], 16), new BigInteger(parts[0], 16)));

            // 32 random bytes make an AES-256 key; GCM takes a 12-byte IV, which must not repeat
            // under the same key.
            byte[] aesKey = new byte[32];
            byte[] iv = new byte[12];
            SecureRandom random = new SecureRandom();
            random.nextBytes(aesKey);
            random.nextBytes(iv);

            Cipher aes = Cipher.getInstance("AES/GCM/NoPadding");
            aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new GCMParameterSpec(128, iv));
            // GCM appends a 16-byte tag (the 128 bits set above), so 150 bytes of JSON seal to 166
            // bytes, and to 178 with the IV in front.
            byte[] sealed = aes.doFinal(toJson().getBytes(StandardCharsets.UTF_8));
            byte[] ivAndSealed = new byte[iv.length + sealed.length];
            System.arraycopy(iv, 0, ivAndSealed, 0, iv.length);
            System.arraycopy(sealed, 0, ivAndSealed, iv.length, sealed.length);

            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.ENCRYPT_MODE, rsaKey);
            // PKCS#1 v1.5 wraps the 32-byte key into a block as long as the modulus, 256 bytes for
            // a 2048-bit key.
            byte[] wrappedKey = rsa.doFinal(aesKey);

            // NO_WRAP keeps each base64 part on one line, so the result has no line breaks and
            // splits cleanly at '$'.
            return PREFIX + Base64.encodeToString(wrappedKey, Base64.NO_WRAP)
                    + "$" + Base64.encodeToString(ivAndSealed, Base64.NO_WRAP);
        } catch (Exception e) {
            // Every failure, checked or runtime, including a bad hex digit or a missing key part,
            // comes out as one EncrypterException with the cause attached.
            throw new EncrypterException("Card encryption failed", e);
        }
    }

    private String toJson() {
        JSONObject json = new JSONObject();
        json.put("number", number);
        json.put("holderName", holderName);
        json.put("cvc", cvc);
        json.put("expiryMonth", expiryMonth);
        json.put("expiryYear", expiryYear);
        // The 'Z' is a literal, which is correct only because the formatter is set to UTC on the
        // next line; a missing generation time falls back to the moment of encryption.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        json.put("generationtime", format.format(generationTime == null ? new Date() : generationTime));
        return json.toJSONString();
    }

    public static class Builder {
        private String number;
        private String holderName;
        private String cvc;
        private String expiryMonth;
        private String expiryYear;
        private Date generationTime;

        public Builder setNumber(String number) {
            // Spaces are removed, so "1234 5678" is stored as "12345678".
            this.number = number == null ? null : number.replace(" ", "");
            return this;
        }

        public Builder setHolderName(String holderName) {
            this.holderName = holderName;
            return this;
        }

        public Builder setCvc(String cvc) {
            this.cvc = cvc;
            return this;
        }

        public Builder setExpiryMonth(String expiryMonth) {
            this.expiryMonth = expiryMonth;
            return this;
        }

        public Builder setExpiryYear(String expiryYear) {
            this.expiryYear = expiryYear;
            return this;
        }

        public Builder setGenerationTime(Date generationTime) {
            this.generationTime = generationTime;
            return this;
        }

        public Card build() {
            return new Card(this);
        }
    }
}
