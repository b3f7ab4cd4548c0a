package com.dalsalio.TrustDefender.internal;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/*
 * Utility methods for DER serialisation
 */
final class DerEncoder {

    /**
     * The DER encodings of OIDs
     */
    final static byte[] ecdsaSha256Oid = { 0x06, (byte)0x08, 0x2a, (byte)0x86, 0x48, (byte)0xce, 0x3d, 0x04, 0x03, 0x02 };
    final static byte[] sha256WithRsaOid = { 0x06, (byte)0x09, 0x2a, (byte)0x86, 0x48, (byte)0x86, (byte)0xf7, 0x0d, 0x01, 0x01, 0x0b };
    final static byte[] commonNameOid = { 0x06, 0x03, 0x55, 0x04, 0x03 };
    final static byte[] messageDigestOid = { 0x06, (byte)0x09, 0x2a, (byte)0x86, 0x48, (byte)0x86, (byte)0xf7, 0x0d, 0x01, 0x09, 0x04 };
    final static byte[] pkcs9SigningOid = { 0x06, (byte)0x0a, 0x2a, (byte)0x86, 0x48, (byte)0x86, (byte)0xf7, 0x0d, 0x01, 0x09, 0x19, 0x03 };
    final static byte[] contentTypeOid = { 0x06, (byte)0x09, 0x2a, (byte)0x86, 0x48, (byte)0x86, (byte)0xf7, 0x0d, 0x01, 0x09, 0x03 };
    final static byte[] pkcs9CertTypesOid = { 0x06, (byte)0x09, 0x2a, (byte)0x86, 0x48, (byte)0x86, (byte)0xf7, 0x0d, 0x01, 0x09, 0x15 };
    final static byte[] dataOid = { 0x06, (byte)0x09, 0x2a, (byte)0x86, 0x48, (byte)0x86, (byte)0xf7, 0x0d, 0x01, 0x07, 0x01 };
    final static byte[] signedDataOid = { 0x06, (byte)0x09, 0x2a, (byte)0x86, 0x48, (byte)0x86, (byte)0xf7, 0x0d, 0x01, 0x07, 0x02 };
    final static byte[] sha256Oid = { 0x06, 0x09, 0x60, (byte)0x86, 0x48, 0x01, 0x65, 0x03, 0x04, 0x02, 0x01 };

    /**
     * Encodes the size in the DER encoding
     * @param blobSize the size to encode
     * @param derBlob the output of the encoding
     * @param offset the offset within {@code derBlob} to write the encoding
     * @return count bytes used in the DER-encoded length
     */
    private static int encodeLength(
        int blobSize,
        @Nullable byte[] derBlob,
        int offset) {
        int result;
        // Lengths up to 127 fit the one-byte short form; larger ones use a count byte with the
        // high bit set, followed by the big-endian length.
        if (blobSize > 0x7f)
        {
            int encodedSize = 0;
            // Counts the bytes needed for the length value, e.g. 300 (0x012c) needs 2 bytes,
            // giving the long form 0x82 0x01 0x2c.
            while (((blobSize >> (encodedSize * 8)) != 0))
            {
                ++encodedSize;
            }

            if (derBlob != null)
            {
                derBlob[offset++] = (byte)(0x80 | encodedSize);
                for (int i = encodedSize - 1; i >= 0; --i)
                {
                    derBlob[offset++] = (byte)((blobSize >> (i * 8)) & 0xff);
                }
            }

            // The count byte plus the length bytes, returned whether or not anything was written.
            result = 1 + encodedSize;
        }
        else if (derBlob != null)
        {
            // If valid, simple short form length
            if (offset > 0)
            {
                derBlob[offset] = (byte)blobSize;
            }

            result = 1;
        }
        else
        {
            result = 1;
        }

        return result;
    }

    /**
     * Encodes a series of bytes as a ASN.1 leaf element - i.e. one without further
     * structure. Sets the tag to BIT STRING. The length is encoded as required.
     * @param bytes byte array to encode
     * @return encoded ASN.1 for {@code bytes}
     */
    @Nullable
    static byte[] encodeBitString(@Nullable byte[] bytes)
    {
        byte[] encoded = null;
        if (bytes != null)
        {
            // One extra content byte holds the count of unused bits in the final byte, so 3 input
            // bytes give 4 content bytes.
            int dataSize = bytes.length + 1;

            // Sizing pass: with a null array encodeLength only counts the length bytes and writes
            // nothing.
            int der_len = encodeLength(dataSize, null, -1);

            encoded = new byte[1 + der_len + dataSize];

            encoded[0] = (byte)0x03; // BIT STRING

            int lenlen = encodeLength(dataSize, encoded, 1);

            // Zero unused bits: the input is always treated as a whole number of bytes.
            encoded[1 + lenlen] = (byte)0x00;
            System.arraycopy(bytes, 0, encoded, 1 + lenlen + 1, bytes.length);
        }
        return encoded;
    }

    /**
     * Encodes a series of bytes as an ASN.1 OctetString leaf element.
     * @param octets byte array to encode
     * @return encoded ASN.1 for {@code octets}
     */
    @Nullable
    static byte[] encodeOctetString(@Nullable byte[] octets)
    {
        byte[] encoded = null;
        if (octets != null)
        {
            int dataSize = octets.length;

            int der_len = encodeLength(dataSize, null, -1);

            encoded = new byte[1 + der_len + dataSize];

            encoded[0] = (byte)0x04; // Octet String

            int lenlen = encodeLength(dataSize, encoded, 1);

            System.arraycopy(octets, 0, encoded, 1 + lenlen, octets.length);
        }
        return encoded;
    }

    /**
     * Writes the specified tag, length and content bytes into {@code output}
     * @param tag the ASN.1 tag
     * @param octets the content bytes
     * @param output the array to write into; if {@code null} or too short nothing is written
     * @param offset the offset within {@code output} to write the element
     * @return the number of bytes required for the encoded element
     */
    private static int writeTaggedBytes(
        int tag,
        @Nullable byte[] octets,
        byte[] output,
        int offset)
    {
        // Sizes the element first so that nothing is written when the output array cannot hold it.
        int derLen = encodeLength(octets.length, null, -1);
        int encoded_len = 1 + derLen + octets.length;

        if ((output != null) &&
            (output.length >= encoded_len))
        {
            int elementOffset = offset;
            output[elementOffset++] = (byte)tag;
            elementOffset += encodeLength(octets.length, output, elementOffset);
            System.arraycopy(octets, 0, output, elementOffset, octets.length);
        }

        return encoded_len;
    }

    /**
     * Encodes a sequence of items
     * @param items {@link List} of values to be encoded
     * @param output Array to hold the output of the encoding. If {@code null} then only the
     * length of the output data is calculated
     * @param offset offset within {@code output} to write the encoding
     * @return number of bytes written to {@code output}
     */
    private static int encodeSequence(
        List items,
        @Nullable byte[] output,
        int offset)
    {
        int encoderOffset = offset;
        if (output != null)
        {
            // Writes the tag and reserves a single length byte at offset + 1, assuming the short
            // form until the content size is known.
            output[encoderOffset++] = 0x30; // Set the sequence ID
            ++encoderOffset;
        }

        int dataSize = 0;
        Iterator it = items.iterator();
        while (it.hasNext()) {
            // Each item is encoded straight after the reserved byte; with a null output only the
            // sizes are summed.
            int itemLen = encodeValue(it.next(), output, encoderOffset);
            dataSize += itemLen;

            if (output != null)
            {
                encoderOffset += itemLen;
            }
        }

        int der_len = encodeLength(dataSize, null, -1);
        int encoded_len = 1 + der_len + dataSize;

        if (output != null)
        {
            // If the length needs more than one byte, the content is shifted right to make room.
            // For example, 200 bytes of content need 2 length bytes, so the content moves from
            // offset + 2 to offset + 3.
            if (der_len > 1)
            {
                System.arraycopy(output, offset + 2, output, offset + 1 + der_len, dataSize);
            }

            // The length is written only after any shift, so the shift cannot overwrite it.
            encodeLength(dataSize, output, offset + 1);
        }

        return encoded_len;
    }

    /**
     * Encodes a SET of items
     * @param set the values to be encoded
     * @param output Array to hold the output of the encoding. If {@code null} then only the
     * length of the output data is calculated
     * @param offset offset within the {@code output} to write the SET encoding
     * @return the number of bytes written to {@code output}
     */
    private static int encodeSet(
        Set<?> set,
        @Nullable byte[] output,
        int offset)
    {
        // Sizing pass only: the total length does not depend on element order, so no sorting is
        // needed here.
        if (output == null)
        {
            int dataLen = 0;
            Iterator it = set.iterator();
            while (it.hasNext()) {
                dataLen += encodeValue(it.next(), null, -1);
            }

            int der_len = encodeLength(dataLen, null, -1);

            return 1 + der_len + dataLen;
        }
        else
        {
            List<byte[]> values = new ArrayList<byte[]>(set.size());
            int totalContentLen = 0;
            Iterator it = set.iterator();
            while (it.hasNext()) {
                // Each element is encoded on its own so the encodings can be sorted before they
                // are written.
                byte[] value = toDer(it.next());
                values.add(value);
                totalContentLen += value.length;
            }

            int der_len = encodeLength(totalContentLen, null, -1);
            int encoded_len = 1 + der_len + totalContentLen;
            if (output.length >= encoded_len)
            {
                // DER requires SET elements in ascending order of their encodings, compared as
                // byte strings. Java bytes are signed, so values of 0x80 and above compare lower
                // than those below 0x80.
                Collections.sort(values, new Comparator<byte[]>() {
                        @Override
                        public int compare(byte[] a, byte[] b) {
                            // When the common prefix is equal, the shorter array sorts first
                            int result = a.length > b.length ? 1 :
                                a.length < b.length ? -1 : 0;
                            int length = a.length > b.length ? b.length :
                                b.length > a.length ? a.length : b.length;
                            for (int i = 0; i < length; ++i)
                            {
                                if ((a[i] & 0xff) < (b[i] & 0xff))
                                {
                                    result = -1;
                                    break;
                                }
                                else if ((a[i] & 0xff) > (b[i] & 0xff))
                                {
                                    result = 1;
                                    break;
                                }
                            }
                            return result;
                        }
                    });

                int outputOffset = offset;
                // The elements are written only when the whole SET fits; otherwise the length is
                // still returned.
                output[outputOffset++] = (byte)0x31; // Set the tag
                outputOffset += encodeLength(totalContentLen, output, outputOffset);

                it = values.iterator();
                while (it.hasNext()) {
                    byte[] value = (byte[]) it.next();
                    System.arraycopy(value, 0, output, outputOffset, value.length);
                    outputOffset += value.length;
                }
            }

            return encoded_len;
        }
    }

    /**
     * Encodes a single value; unsupported types encode to nothing
     * @param value the value to encode
     * @param output Array to hold the output of the encoding. If {@code null} then only the
     * length of the output data is calculated
     * @param offset offset within the {@code output} to write the DER encoding of {@code value}
     * @return the number of bytes encoded
     */
    private static int encodeValue(
        @Nullable Object value,
        @Nullable byte[] output,
        int offset)
    {
        int encoded_len = 0;

        // A null value encodes as the two-byte ASN.1 NULL element 05 00.
        if (value == null) {
            if (output != null)
            {
                output[offset] = 5; // Null object
                output[offset + 1] = 0; // 0 Length

            }
            encoded_len = 2;
        }
        else if (value instanceof List) {
            encoded_len = encodeSequence((List)value, output, offset);
        }
        else if (value instanceof Set) {
            encoded_len = encodeSet((Set)value, output, offset);
        }
        else if (value instanceof String) {
            // Strings are encoded as UTF8String (tag 0x0c).
            byte[] octets = String.valueOf(value).getBytes(Charset.forName("UTF8"));
            encoded_len = writeTaggedBytes(0x0c, octets, (byte[])output, offset);
        }
        else if (value instanceof Integer) {
            // toByteArray gives the minimal two's-complement form, as an INTEGER requires. For
            // example, 128 encodes as 00 80.
            byte[] asn1 = BigInteger.valueOf(((Integer)value).intValue()).toByteArray();
            encoded_len = writeTaggedBytes(0x02, asn1, (byte[])output, offset);
        }
        else if (value instanceof BigInteger) {
            byte[] asn1 = ((BigInteger)value).toByteArray();
            encoded_len = writeTaggedBytes(0x02, asn1, (byte[])output, offset);
        }
        else if (value instanceof byte[]) {
            // Byte arrays are taken as already DER-encoded and are copied unchanged.
            byte[] derValue = (byte[])value;
            if (output != null)
            {
                System.arraycopy(derValue, 0, output, offset, derValue.length);
            }
            // Any other type adds 0 bytes.
            encoded_len = derValue.length;
        }

        return encoded_len;
    }

    /**
     * Calculates the DER-encoding of {@code value}
     * @param value Object to be encoded
     * @return byte array containing the DER-encoding of {@code value}
     */
    @Nonnull
    static byte[] toDer(@Nullable Object value)
    {
        byte[] der = null;
        if ((value != null) &&
            (value instanceof byte[]))
        {
            // Already-encoded input is returned as a copy, so callers may change the result
            // without affecting the argument.
            der = ((byte[])value).clone();
        }
        else
        {
            // Two passes: the first measures the size and the second fills an array of exactly
            // that size.
            der = new byte[encodeValue(value, null, -1)];
            encodeValue(value, der, 0);
        }
        return der;
    }

    /**
     * Calculates the DER-encoding of {@code value} with its outer tag replaced by the
     * context-specific tag [0]
     * @param value Object to be encoded
     * @return byte array containing the tagged DER-encoding of {@code value}
     */
    @Nonnull
    static byte[] toTaggedDer(@Nullable Object value)
    {
        byte[] der = new byte[encodeValue(value, null, -1)];
        encodeValue(value, der, 0);

        // Replaces only the tag byte with constructed context-specific [0]; the length and content
        // stay the same. For example, a SEQUENCE 30 03 … becomes a0 03 ….
        der[0] = (byte)0xa0;

        return der;
    }
}
