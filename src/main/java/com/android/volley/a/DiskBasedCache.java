/*
 * Keeps each cache entry in its own file under rootDirectory, laid out as magic int, key, etag,
 * four longs, header count and pairs, then data length and bytes. An in-memory map from key to
 * file size, rebuilt by initialize from the file headers, tracks totalSize. put writes a file,
 * records it and prunes the oldest keys once the limit is reached; get reads the whole file back
 * and rejects files written for another key. Every public method is synchronized, so the map,
 * totalSize and the files change under one lock.
 */
package com.android.volley.a;

import com.android.volley.cache.Cache;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * A cache that keeps each entry in its own file under a root directory, up to a total size; when
 * full, the least recently used entries go first.
 */
public class DiskBasedCache implements Cache {

    /** Marks the files this cache wrote. */
    private static final int CACHE_MAGIC = 0x766f6c32;

    /** After pruning, the cache holds at most this fraction of its size. */
    private static final float HYSTERESIS_FACTOR = 0.9f;

    /** Key to size on disk, least recently used first. */
    private final Map<String, Long> entries = new LinkedHashMap<>(16, .75f, true);
    /**
     * Sum of whole file lengths in entries, headers included, not just data lengths.
     */
    private long totalSize;

    private final File rootDirectory;
    private final int maxCacheSizeInBytes;

    public DiskBasedCache(File rootDirectory, int maxCacheSizeInBytes) {
        this.rootDirectory = rootDirectory;
        this.maxCacheSizeInBytes = maxCacheSizeInBytes;
    }

    @Override
    public synchronized void initialize() {
        if (!rootDirectory.exists()) {
            rootDirectory.mkdirs();
            return;
        }
        File[] files = rootDirectory.listFiles();
        // listFiles returns null when the path is not a readable directory; the cache then starts
        // empty.
        if (files == null) {
            return;
        }
        for (File file : files) {
            try (DataInputStream in = open(file)) {
                // Only the magic and the key are read here; files with another magic, or too short
                // to hold a key, are deleted.
                if (in.readInt() != CACHE_MAGIC) {
                    throw new IOException("not a cache file");
                }
                putEntry(in.readUTF(), file.length());
            } catch (IOException e) {
                file.delete();
            }
        }
    }

    @Override
    public synchronized Entry get(String key) {
        if (!entries.containsKey(key)) {
            return null;
        }
        try (DataInputStream in = open(getFileForKey(key))) {
            if (in.readInt() != CACHE_MAGIC || !key.equals(in.readUTF())) {
                // Another key with the same file name: not ours.
                return null;
            }
            Entry entry = new Entry();
            String etag = in.readUTF();
            // put writes a null etag as an empty string, and this turns it back into null.
            entry.etag = etag.isEmpty() ? null : etag;
            entry.serverDate = in.readLong();
            entry.lastModified = in.readLong();
            entry.ttl = in.readLong();
            entry.softTtl = in.readLong();
            int headerCount = in.readInt();
            Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            for (int n = 0; n < headerCount; n++) {
                headers.put(in.readUTF(), in.readUTF());
            }
            entry.responseHeaders = headers;
            // readFully throws EOFException when the file holds fewer bytes than the stored
            // length, which lands in the catch below.
            entry.data = new byte[in.readInt()];
            in.readFully(entry.data);
            return entry;
        } catch (IOException e) {
            // Any read failure drops the key and its file, so the caller sees a miss.
            remove(key);
            return null;
        }
    }

    @Override
    public synchronized void put(String key, Entry entry) {
        byte[] data = entry.data == null ? new byte[0] : entry.data;
        // Example: with a limit of 1,000,000 bytes, data over 900,000 bytes is not stored. The
        // check uses the data length, not the file size.
        if (data.length > maxCacheSizeInBytes * HYSTERESIS_FACTOR) {
            return;
        }
        File file = getFileForKey(key);
        try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(file)))) {
            out.writeInt(CACHE_MAGIC);
            out.writeUTF(key);
            out.writeUTF(entry.etag == null ? "" : entry.etag);
            out.writeLong(entry.serverDate);
            out.writeLong(entry.lastModified);
            out.writeLong(entry.ttl);
            out.writeLong(entry.softTtl);
            Map<String, String> headers = entry.responseHeaders;
            out.writeInt(headers == null ? 0 : headers.size());
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    out.writeUTF(header.getKey());
                    out.writeUTF(header.getValue() == null ? "" : header.getValue());
                }
            }
            out.writeInt(data.length);
            out.write(data);
        } catch (IOException e) {
            // writeUTF throws for strings over 65535 encoded bytes. Any write failure deletes the
            // partial file and leaves the map untouched.
            file.delete();
            return;
        }
        // The length is read after try-with-resources has closed the stream, so every written byte
        // is counted.
        putEntry(key, file.length());
        pruneIfNeeded();
    }

    @Override
    public synchronized void remove(String key) {
        getFileForKey(key).delete();
        Long size = entries.remove(key);
        if (size != null) {
            totalSize -= size;
        }
    }

    @Override
    public synchronized void clear() {
        for (String key : entries.keySet()) {
            getFileForKey(key).delete();
        }
        entries.clear();
        totalSize = 0;
    }

    private void putEntry(String key, long size) {
        Long old = entries.put(key, size);
        // Example: a key stored at 300 bytes and rewritten at 500 raises totalSize by 200. Putting
        // a known key also moves it to the end of the access order, making it last in line for
        // pruning.
        totalSize += size - (old == null ? 0 : old);
    }

    private void pruneIfNeeded() {
        // Pruning starts only at the limit, then removes keys oldest-first until totalSize falls
        // below 90% of it. Example: with limit 1000 and total 1050, keys are removed until the
        // total is under 900.
        if (totalSize < maxCacheSizeInBytes) {
            return;
        }
        Iterator<Map.Entry<String, Long>> iterator = entries.entrySet().iterator();
        while (iterator.hasNext() && totalSize >= maxCacheSizeInBytes * HYSTERESIS_FACTOR) {
            Map.Entry<String, Long> oldest = iterator.next();
            getFileForKey(oldest.getKey()).delete();
            totalSize -= oldest.getValue();
            iterator.remove();
        }
    }

    /** A file name from the hashes of the key's two halves. */
    private File getFileForKey(String key) {
        // Example: a key of length 5 splits into its first 2 and last 3 characters. Each hash is
        // unpadded hex of 1 to 8 digits, so file names vary in length.
        int half = key.length() / 2;
        String name = Integer.toHexString(key.substring(0, half).hashCode())
                + Integer.toHexString(key.substring(half).hashCode());
        return new File(rootDirectory, name);
    }

    private static DataInputStream open(File file) throws IOException {
        return new DataInputStream(new BufferedInputStream(new FileInputStream(file)));
    }
}
