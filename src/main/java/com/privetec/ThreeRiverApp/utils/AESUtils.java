/*
 * Provides AES encryption in CBC mode with PKCS7 padding, using one fixed IV for every call and a
 * raw key built from the key string's bytes. aesEncryptStr and aesDecodeStr wrap the byte-level
 * aesEncrypt and aesDecode with UTF-8 text and Base64. main runs a demonstration with the built-in
 * key.
 */
package com.privetec.ThreeRiverApp.utils;

import java.security.SecureRandom;
import java.security.Security;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES对称加密, 解密工具
 */
public class AESUtils {

    /**
     * These sixteen ASCII digits yield 16 bytes under any common charset, which matches the AES
     * block size the IV must have.
     */
    public static final String IV = "1234567890123456";
    public static final String pkey = "REPLACE_WITH_32_CHARACTER_AESKEY";

    public static byte[] aesEncrypt(String content, String key) {
        try {
            // The key must give 16, 24 or 32 bytes, or init fails; that failure, like any other
            // here, is swallowed and the method returns null.
            SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            IvParameterSpec iv = new IvParameterSpec(IV.getBytes());//使用CBC模式，需要一个向量iv，可增加加密算法的强度
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
            // Padding rounds the output up to whole 16-byte blocks: the 6-byte text 123456 gives
            // 16 bytes, and a 16-byte text gives 32.
            return cipher.doFinal(content.getBytes("UTF-8"));
        } catch (Exception e) {
        }
        return null;
    }

    private static SecretKey generateKey(String pwd)
            throws Exception {
        SecureRandom random = SecureRandom.getInstance("SHA1PRNG", Security.getProvider("SUN"));
        random.setSeed(pwd.getBytes());
        KeyGenerator kgen = KeyGenerator.getInstance("AES");
        kgen.init(random);
        return kgen.generateKey();
    }

    public static String aesEncryptStr(String content, String key) {
        return Base64.encodeToString(aesEncrypt(content, key));
    }

    public static String aesDecodeStr(String encryptStr, String decryptKey) throws Exception {
        try {
            byte[] buffer = aesDecode(Base64.decode(encryptStr), decryptKey);
            return buffer == null ? null : new String(buffer, "UTF-8");
        } catch (Exception e) {
            // Any error, including a wrong key or bad padding, is replaced by a generic exception
            // that does not carry the original cause.
            throw new Exception("解密异常");
        }
    }

    public static byte[] aesDecode(byte[] encrypt, String key) throws Exception {

        SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(), "AES");
        IvParameterSpec iv = new IvParameterSpec(IV.getBytes("UTF-8"));//使用CBC模式，需要一个向量iv，可增加加密算法的强度
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);

        return cipher.doFinal(encrypt);
    }

    public static void main(String[] args) throws Exception {
        String content = "123456";
        System.out.println("待加密报文:" + content);
        System.out.println("密匙:" + pkey);
        String encryStr = aesEncryptStr(content, pkey);
        System.out.println("加密报文:" + encryStr);
        String decryStr = aesDecodeStr("Cj+B4SeqmQGSHBBhCpfmpA==", pkey);
        System.out.println("解密报文:" + decryStr);
        System.out.println("加解密前后内容是否相等:" + decryStr.equals(content));
    }

}
