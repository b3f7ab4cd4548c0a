/*
 * Encodes text as a PDF417 barcode into a BitMatrix. encode reads the optional hints into the
 * PDF417 encoder and into two local settings, error correction level and margin. a(encoder, ...)
 * builds the symbol, rotates it when its orientation differs from the requested size and picks the
 * largest whole scale that fits. a(matrix, margin) then copies it into a margin-padded BitMatrix.
 */
package com.google.zxing.d;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.pdf417.encoder.Compaction;
import com.google.zxing.pdf417.encoder.Dimensions;
import com.google.zxing.pdf417.encoder.PDF417;

import java.nio.charset.Charset;
import java.util.Map;

public final class PDF417Writer implements Writer {

  @Override
  public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) throws WriterException {
    return encode(contents, format, width, height, null);
  }

  @Override
  public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType,?> hints) throws WriterException {
    if (format != BarcodeFormat.PDF_417) {
      throw new IllegalArgumentException("Can only encode PDF_417, but got " + format);
    }

    PDF417 encoder = new PDF417();
    // Defaults unless a hint overrides them: error correction level 2 and a margin of 30 on every
    // side.
    int errorCorrectionLevel = 2;
    int margin = 30;

    if (hints != null) {
      // Hint values are read through toString, so typed values and their string forms both work;
      // the dimensions hint must be a Dimensions object, or the cast fails.
      if (hints.containsKey(EncodeHintType.PDF417_COMPACT)) {
        encoder.setCompact(Boolean.valueOf(hints.get(EncodeHintType.PDF417_COMPACT).toString()));
      }
      if (hints.containsKey(EncodeHintType.PDF417_COMPACTION)) {
        encoder.setCompaction(Compaction.valueOf(hints.get(EncodeHintType.PDF417_COMPACTION).toString()));
      }
      if (hints.containsKey(EncodeHintType.PDF417_DIMENSIONS)) {
        Dimensions dimensions = (Dimensions) hints.get(EncodeHintType.PDF417_DIMENSIONS);
        encoder.setDimensions(dimensions.getMaxCols(), dimensions.getMinCols(), dimensions.getMaxRows(), dimensions.getMinRows());
      }
      if (hints.containsKey(EncodeHintType.MARGIN)) {
        margin = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
      }
      if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
        errorCorrectionLevel = Integer.parseInt(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
      }
      if (hints.containsKey(EncodeHintType.CHARACTER_SET)) {
        Charset encoding = Charset.forName(hints.get(EncodeHintType.CHARACTER_SET).toString());
        encoder.setEncoding(encoding);
      }
    }

    return a(encoder, contents, errorCorrectionLevel, width, height, margin);
  }

  private static BitMatrix a(PDF417 encoder,
                             String contents,
                             int errorCorrectionLevel,
                             int width, int height, int margin) throws WriterException {
    encoder.generateBarcodeLogic(contents, errorCorrectionLevel);
    byte[][] originalScale = encoder.getBarcodeMatrix().getScaledMatrix(1, 4);

    boolean rotated = false;
    // Rotates when exactly one holds: a taller-than-wide request or a taller-than-wide symbol.
    // E.g. a 100x400 request for a symbol 100 wide and 30 tall turns it to 30 wide and 100 tall.
    if ((height > width) ^ (originalScale[0].length < originalScale.length)) {
      originalScale = a(originalScale);
      rotated = true;
    }

    int scaleX = width / originalScale[0].length;
    int scaleY = height / originalScale.length;
    // E.g. a 400x100 request for a 100x30 symbol gives scaleX 4 and scaleY 3, so scale 3.
    int scale = Math.min(scaleX, scaleY);

    // At scale 3 the matrix is rebuilt at 3 by 12 rather than enlarging the 1 by 4 one. A scale of
    // 0 or 1 keeps the 1 by 4 matrix, which may exceed the requested size.
    if (scale > 1) {
      byte[][] scaledMatrix =
          encoder.getBarcodeMatrix().getScaledMatrix(scale, scale * 4);
      if (rotated) {
        scaledMatrix = a(scaledMatrix);
      }
      return a(scaledMatrix, margin);
    }
    return a(originalScale, margin);
  }

  private static BitMatrix a(byte[][] matrix, int margin) {
    int matrixWidth = matrix[0].length;
    int matrixHeight = matrix.length;
    // E.g. a 300-wide matrix with margin 30 gives an output 360 wide.
    int outputWidth = matrixWidth + 2 * margin;
    int outputHeight = matrixHeight + 2 * margin;
    BitMatrix output = new BitMatrix(outputWidth, outputHeight);
    output.clear();

    // rows are written bottom-up
    for (int y = 0, yOutput = output.getHeight() - margin - 1; y < matrixHeight; y++, yOutput--) {
      for (int x = 0; x < matrixWidth; x++) {
        if (matrix[y][x] == 1) {
          // Matrix row 0 lands on the last row above the bottom margin, so the image is flipped
          // top to bottom.
          output.set(x + margin, yOutput);
        }
      }
    }

    return output;
  }

  /**
   * Turns the array a quarter turn clockwise: [x][y] moves to [y][rows - 1 - x], so 2 rows by 3
   * columns become 3 rows by 2 columns. The array needs at least one row.
   */
  private static byte[][] a(byte[][] array) {
    int[] dim = {array[0].length, array.length};
    byte[][] output = new byte[dim[0]][dim[1]];

    for (int x = 0; x < array.length; x++) {
      int ox = array.length - x - 1;
      for (int y = 0; y < array[0].length; y++) {
        output[y][ox] = array[x][y];
      }
    }
    return output;
  }

}
