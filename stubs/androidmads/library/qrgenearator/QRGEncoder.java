// Stand-in for QRGenerator's QRGEncoder (not served here): the settings the caller encodes with zxing (colours, contents, size, format).
package androidmads.library.qrgenearator;

import com.google.zxing.BarcodeFormat;

public class QRGEncoder {
    public int WHITE = 0xFFFFFFFF;
    public int BLACK = 0xFF000000;
    public String contents;
    public int dimension;
    public BarcodeFormat format = BarcodeFormat.QR_CODE;
}
