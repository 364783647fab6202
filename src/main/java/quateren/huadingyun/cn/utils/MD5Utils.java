/*
 * Hashes a string to MD5 hex before a password is submitted.
 */
package quateren.huadingyun.cn.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5：密码提交前加密。
 */
public class MD5Utils {

    /**
     * 返回UTF-8字节的MD5，32位小写十六进制。
     */
    public static String encode(String text) {
        try {
            // A null text throws NullPointerException at getBytes.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff turns the signed byte into 0 to 255, so byte -1 prints "ff", and %02x
                // pads 10 to "0a".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this branch is not expected to run.
            throw new RuntimeException(e);
        }
    }
}
