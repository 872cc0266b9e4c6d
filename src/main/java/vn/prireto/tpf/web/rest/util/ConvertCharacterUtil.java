package vn.prireto.tpf.web.rest.util;

import java.text.Normalizer;

public class ConvertCharacterUtil {

    /**
     * Strips Vietnamese diacritics: "Cà chua Đà Lạt" becomes "Ca chua Da Lat".
     */
    public static String removeAccent(String text) {
        // NFD splits each letter from its accent marks, and the regex then drops the marks. đ and
        // Đ do not decompose, so they are replaced by hand. A null text throws.
        String decomposed = Normalizer.normalize(text, Normalizer.Form.NFD);
        return decomposed.replaceAll("\\p{InCombiningDiacriticalMarks}+", "").replace('đ', 'd').replace('Đ', 'D');
    }
}
