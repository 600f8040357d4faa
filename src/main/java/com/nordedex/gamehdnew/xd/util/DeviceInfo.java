package com.nordedex.gamehdnew.xd.util;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * <p>
 * Description: Lấy thông tin của thiết bị (IMEI, số điện thoại).
 * </p>
 *
 */
public final class DeviceInfo {

    /**
     * Context hiện tại của ứng dụng.
     */
    private Context context;

    /**
     * <b>Nội dung hàm tạo DeviceInfo.</b>
     * <pre>
     * Lưu trữ Context khi khởi tạo.
     * </pre>
     * @param currentContext Context hiện tại
     */
    public DeviceInfo(Context currentContext) {
        this.context = currentContext;
    }

    /**
     * Lấy IMEI của thiết bị
     *
     * @return Chuỗi số IMEI
     */
    public String getDeviceId() {
        // On Android both lookups need a phone-state permission; without it the TelephonyManager
        // call throws SecurityException.
        android.telephony.TelephonyManager tm = (android.telephony.TelephonyManager)
                context.getSystemService(Context.TELEPHONY_SERVICE);
        // This can return null, for example on devices without telephony, so callers must handle
        // null.
        return tm.getDeviceId();
    }

    /**
     * <b>Nội dung hàm getPhoneNumber.</b>.<br>
     * Lấy số điện thoại mạng hiện tại.
     * <pre>
     * 1. Tạo đối tượng TelephonyManager từ Context.
     * 2. Lấy số điện thoại và trả về, chuỗi rỗng nếu không có.
     * </pre>
     *
     * @return Số điện thoại
     */
    public String getPhoneNumber() {
        android.telephony.TelephonyManager tm = (android.telephony.TelephonyManager)
                context.getSystemService(Context.TELEPHONY_SERVICE);
        String localNumber = "";
        // A null number becomes an empty string, so this method never returns null.
        if (tm.getLine1Number() != null) {
            localNumber = tm.getLine1Number();
        }
        return localNumber;
    }
}
