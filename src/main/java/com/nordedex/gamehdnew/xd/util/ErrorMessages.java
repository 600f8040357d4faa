package com.nordedex.gamehdnew.xd.util;

import android.content.Context;

import com.app.net.common.ProtocolException;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Lấy thông báo lỗi.
 *
 */
public final class ErrorMessages {
    private static String basePath = "conf/err_dic";

    private static String extension = ".xml";

    /**
     * <b>Nội dung hàm getErrorMessage.</b>.<br>
     * Lấy lỗi của project
     * <pre>
     * 1. Nối chuỗi tạo thành tên file lưu thông tin lỗi.
     * 2. Nếu là lỗi giao thức, thực hiện:
     *       2.1. Khởi tạo đối tượng Properties, nạp dữ liệu từ file lỗi.
     *       2.2. Ép kiểu lỗi thành kiểu ProtocolException.
     *       2.3. Nếu như đối tượng Properties chứa khóa của lỗi thì lấy
     *             thông tin ra, nếu không nếu lỗi có thông báo mặc định thì lấy 
     *             thông báo, nếu không sẽ là báo lỗi không xác định.
     *       2.4. Nếu như InputStream khác null thì đóng nó lại.
     * 3. Nếu không phải lỗi giao thức thì nội dung lỗi sẽ không xác định.
     * 4. Trả về nội dung lỗi.
     * </pre>
     *
     * @param context Đối tượng context hiện tại.
     * @param error Lỗi đầu vào.
     * @param errDic Hậu tố tên file lưu thông tin lỗi.
     * @return Thông tin lỗi.
     */
    public static String getErrorMessage(Context context, Exception error, String errDic) {
        String JServiceErrMess = "error";
        // For example, errDic "login" gives the asset path "conf/err_dic_login.xml".
        String fileName = basePath + "_" + errDic + extension;
        if (error instanceof ProtocolException) {
            InputStream in = null;
            Properties pErDic = new Properties();
            try {
                in = context.getAssets().open(fileName);
                // The asset must use the Java properties XML format that loadFromXML reads. A
                // malformed file ends in the IOException branch.
                pErDic.loadFromXML(in);
                ProtocolException pe = (ProtocolException) error;
                String key = pe.getKey();
                // Priority is the entry from the file, then the exception's default message, then
                // a fixed fallback text.
                if (pErDic.containsKey(key)) {
                    JServiceErrMess = pErDic.getProperty(key);
                    System.out.println("ErrKey: " + ((ProtocolException) error).getKey() + " - value: " + JServiceErrMess);
                } else if (pe.getDefaultMessage() != null) {
                    JServiceErrMess = pe.getDefaultMessage();
                } else {
                    JServiceErrMess = "Error not found !";
                }
            } catch (FileNotFoundException e) {
                // A missing asset and any other read or parse failure both return the same "File
                // not config" text.
                e.printStackTrace();
                JServiceErrMess = "File not config with - " + errDic;
            } catch (IOException e1) {
                e1.printStackTrace();
                JServiceErrMess = "File not config with - " + errDic;
            } finally {
                // This runs on every path. A failure while closing is only logged and does not
                // change the returned message.
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            // Any non-protocol exception lands here. A null error throws NullPointerException at
            // getMessage.
            JServiceErrMess = "Error unknown !!" + "\n" + "Messenger:" + error.getMessage();
        }
        return JServiceErrMess;
    }
}
