package com.nordedex.gamehdnew.xd.util;

/**
 * Cổng nạp thẻ và các thông số cấu hình của nó.
 */
public final class CardGate {

    /**
     * Same names and order as GameGlobals.gateNames. These are the exact strings fromName compares
     * against.
     */
    public static String[] gateNames = {"Vinaphone", "MobiFone", "VTC Vcoin", "FPT Gate", "Viettel", "Megacard"};
    private String code;
    /** true nếu amountLow hoặc amountHigh khác 0. */
    private boolean flagged;
    private int amountLow;
    private int amountHigh;
    private int feeRate;
    private int feeLimit;

    private CardGate(String key, int low, int high, int rate, int limit) {
        // Only the fallback gate, which is built with 0 and 0, ends up unflagged.
        flagged = (low != 0 || high != 0);
        amountLow = low;
        amountHigh = high;
        feeRate = rate;
        feeLimit = limit;
        code = key;
    }

    /**
     * Lấy thông tin cấu hình theo tên cổng.
     *
     * @param key Tên cổng.
     * @return Cổng nạp.
     */
    public static CardGate fromName(String key) {
        // Matching is exact and case-sensitive. Any other name, including "Megacard", yields the
        // MGC gate, and a null key throws NullPointerException.
        return key.equals("Vinaphone") ?
                new CardGate("VNP", 9, 9, 12, 15) : key.equals("MobiFone") ?
                new CardGate("VMS", 15, 15, 12, 14)
                :
                key.equals("VTC Vcoin") ?
                        new CardGate("VTC", 12, 12, 12, 12)
                        :
                        key.equals("FPT Gate") ?
                                new CardGate("FPT", 10, 10, 10, 10)
                                :
                                key.equals("Viettel") ?
                                        new CardGate("VTT", 11, 11, 13, 13) :
                                        new CardGate("MGC", 0, 0, 12, 12);
    }

    /**
     * @return Mã cổng.
     */
    public final String getCode() {
        return code;
    }
}
