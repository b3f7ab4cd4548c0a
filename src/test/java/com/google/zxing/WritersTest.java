/*
 * Checks the project's barcode writers by rendering each BitMatrix to pixels and reading it back
 * with zxing's own readers, so a pass means the output really decodes. decode paints set modules
 * black and clear ones white, binarizes the image with HybridBinarizer and returns the decoded
 * text.
 */
package com.google.zxing;

import static org.junit.Assert.assertEquals;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.pdf417.PDF417Reader;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;

/** The project's PDF417 (d) and QR (e) writers encode what zxing's readers decode back. */
public class WritersTest {

    private static String decode(BitMatrix m, Reader reader) throws Exception {
        int[] pixels = new int[m.getWidth() * m.getHeight()];
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) {
                // Pixels are stored row by row as opaque ARGB: with width 400, module (3, 2) lands
                // at index 2 * 400 + 3 = 803.
                pixels[y * m.getWidth() + x] = m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        LuminanceSource source = new RGBLuminanceSource(m.getWidth(), m.getHeight(), pixels);
        return reader.decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    @Test
    public void pdf417AndQrRoundTrip() throws Exception {
        BitMatrix pdf = new com.google.zxing.d.PDF417Writer().encode("ORDER-1001", BarcodeFormat.PDF_417, 400, 120);
        assertEquals("ORDER-1001", decode(pdf, new PDF417Reader()));
        BitMatrix qr = new com.google.zxing.e.QRCodeWriter().encode("https://shop.test/o/1001", BarcodeFormat.QR_CODE, 200, 200);
        assertEquals("https://shop.test/o/1001", decode(qr, new QRCodeReader()));
    }

    @Test(expected = IllegalArgumentException.class)
    public void pdf417WriterRefusesOtherFormats() throws Exception {
        // The PDF417 writer must reject QR_CODE with IllegalArgumentException rather than return
        // any matrix.
        new com.google.zxing.d.PDF417Writer().encode("x", BarcodeFormat.QR_CODE, 100, 100);
    }
}
