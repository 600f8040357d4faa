package com.nordedex.gamehdnew.xd.util;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Tính toán một chuỗi mã hóa MD5.
 *
 */
public final class Md5 {
    /**
     * <b>Nội dung hàm md5.</b>.<br>
     * Tìm chuỗi mã hóa của một chuỗi cho trước.
     * <pre>
     * 1. Tạo đối tượng mã hóa MD5.
     * 2. Mã hóa chuỗi đầu vào.
     * 3. Chuyển đổi chuỗi kết quả thành Hex.
     * 4. Thêm các số '0' vào đầu chuỗi kết quả đủ 32 kí tự.
     * 5. Trả về kết quả.
     * </pre>
     *
     * @param passwordToHash Chuỗi cần mã hóa.
     * @return Chuỗi kết quả MD5.
     */
    public static String md5(String passwordToHash) {
        // The input is hashed in the platform-default encoding, so non-ASCII text can hash
        // differently across devices.
        try {
            // Create MD5 Hash
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(passwordToHash.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            BigInteger bigInt = new BigInteger(1, messageDigest);
            // toString(16) drops leading zeros. A digest starting with byte 0x0f gives 31
            // characters, so one '0' is prepended to reach 32.
            String md5 = bigInt.toString(16);
            while (md5.length() < 32) {
                md5 = "0" + md5;
            }
            return md5;
        } catch (NoSuchAlgorithmException e) {
            // MD5 is a required MessageDigest algorithm on Java platforms, so this branch is not
            // expected to run.
            throw new RuntimeException(e);
        }
    }
}
