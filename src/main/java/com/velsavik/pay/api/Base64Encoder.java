/*
 * Encodes bytes to padded Base64 text using the A–Z, a–z, 0–9, '+', '/' alphabet built in the
 * static block. encode walks the input in whole 3-byte groups, each giving four characters. It
 * then handles a one- or two-byte tail, padding the output with '=' to a multiple of four.
 */
package com.velsavik.pay.api;

public final class Base64Encoder {
    /**
     * Maps an ASCII code to its 6-bit Base64 value; every code outside the alphabet stays -1, and
     * with 128 slots only 7-bit characters can be looked up.
     */
    private static final byte[] ENCODE_TABLE_DECODE = new byte[128];
    private static final char[] ENCODE_TABLE = new char[64];

    static {
        int i;
        for (i = 0; i < 128; i++) {
            ENCODE_TABLE_DECODE[i] = (byte) -1;
        }
        for (i = 'Z'; i >= 'A'; i--) {
            ENCODE_TABLE_DECODE[i] = (byte) (i - 65);
        }
        for (i = 'z'; i >= 'a'; i--) {
            ENCODE_TABLE_DECODE[i] = (byte) ((i - 97) + 26);
        }
        for (i = '9'; i >= '0'; i--) {
            ENCODE_TABLE_DECODE[i] = (byte) ((i - 48) + 52);
        }
        ENCODE_TABLE_DECODE[43] = (byte) 62;
        ENCODE_TABLE_DECODE[47] = (byte) 63;
        for (i = 0; i <= 25; i++) {
            ENCODE_TABLE[i] = (char) (i + 65);
        }
        int tableIndex = 26;
        int offset = 0;
        while (tableIndex <= 51) {
            ENCODE_TABLE[tableIndex] = (char) (offset + 97);
            tableIndex++;
            offset++;
        }
        tableIndex = 52;
        offset = 0;
        while (tableIndex <= 61) {
            ENCODE_TABLE[tableIndex] = (char) (offset + 48);
            tableIndex++;
            offset++;
        }
        ENCODE_TABLE[62] = (char) 43;
        ENCODE_TABLE[63] = (char) 47;
    }

    public static String encode(byte[] source) {
        if (source == null) {
            return null;
        }
        // Works in bits: the remainder mod 24 is 0, 8 or 16 for zero, one or two leftover bytes.
        // For 4 bytes, 32 bits give one full group and 8 leftover bits, so the output is 8
        // characters ending in "==". Null returns null and an empty array returns an empty string.
        int sourceLength = source.length * 8;
        if (sourceLength == 0) {
            return "";
        }
        int paddingCount = sourceLength % 24;
        int groupCount = sourceLength / 24;
        char[] target = new char[(paddingCount != 0 ? groupCount + 1 : groupCount) * 4];
        int sourceIndex = 0;
        int targetIndex = 0;
        int group = 0;
        while (group < groupCount) {
            byte b0 = source[sourceIndex++];
            byte b1 = source[sourceIndex++];
            byte b2 = source[sourceIndex++];
            byte extraBitsIn1 = (byte) (b1 & 0xf);
            byte extraBitsIn0 = (byte) (b0 & 3);
            // negative bytes are sign-extended by the shift; the xor clears those high bits
            byte indexIn0 = (b0 & ~0x7f) == 0 ? (byte) (b0 >> 2) : (byte) (b0 >> 2 ^ 0xc0);
            byte indexIn1 = (b1 & ~0x7f) == 0 ? (byte) (b1 >> 4) : (byte) (b1 >> 4 ^ 0xf0);
            byte indexIn2 = (b2 & ~0x7f) == 0 ? (byte) (b2 >> 6) : (byte) (b2 >> 6 ^ 0xfc);
            target[targetIndex++] = ENCODE_TABLE[indexIn0];
            // The low 2 bits of the first byte become the top of the second index, joined with the
            // high 4 bits of the second byte. The next line does the same with the low 4 bits of
            // the second byte and the top 2 bits of the third.
            target[targetIndex++] = ENCODE_TABLE[indexIn1 | extraBitsIn0 << 4];
            target[targetIndex++] = ENCODE_TABLE[indexIn2 | extraBitsIn1 << 2];
            target[targetIndex++] = ENCODE_TABLE[b2 & 0x3f];
            group++;
        }
        if (paddingCount == 8) {
            byte b0 = source[sourceIndex];
            byte extraBitsIn0 = (byte) (b0 & 3);
            byte indexIn0 = (b0 & ~0x7f) == 0 ? (byte) (b0 >> 2) : (byte) (b0 >> 2 ^ 0xc0);
            target[targetIndex++] = ENCODE_TABLE[indexIn0];
            // One leftover byte: its low 2 bits shifted left by 4 form the second character, then
            // two '=' fill out the four.
            target[targetIndex++] = ENCODE_TABLE[extraBitsIn0 << 4];
            target[targetIndex++] = '=';
            target[targetIndex] = '=';
        } else if (paddingCount == 16) {
            byte b0 = source[sourceIndex];
            byte b1 = source[sourceIndex + 1];
            byte extraBitsIn1 = (byte) (b1 & 0xf);
            byte extraBitsIn0 = (byte) (b0 & 3);
            byte indexIn0 = (b0 & ~0x7f) == 0 ? (byte) (b0 >> 2) : (byte) (b0 >> 2 ^ 0xc0);
            byte indexIn1 = (b1 & ~0x7f) == 0 ? (byte) (b1 >> 4) : (byte) (b1 >> 4 ^ 0xf0);
            target[targetIndex++] = ENCODE_TABLE[indexIn0];
            target[targetIndex++] = ENCODE_TABLE[indexIn1 | extraBitsIn0 << 4];
            target[targetIndex++] = ENCODE_TABLE[extraBitsIn1 << 2];
            target[targetIndex] = '=';
        }
        return new String(target);
    }
}
