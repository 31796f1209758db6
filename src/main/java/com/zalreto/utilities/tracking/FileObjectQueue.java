package com.zalreto.utilities.tracking;

import com.squareup.tape.FileException;
import com.squareup.tape.QueueFile;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A first-in first-out queue of objects kept in a file (tape's QueueFile), that reads and removes
 * several entries from the head at once, so the tracking queues can send a batch and drop it only
 * after the send succeeded. The converter turns each entry into bytes and back. Failures to read
 * or write the file are thrown as tape's FileException.
 */
public class FileObjectQueue<T> {

    /** Turns an entry into bytes and back (tape's converter). */
    public interface Converter<T> extends com.squareup.tape.FileObjectQueue.Converter<T> {
    }

    private final File file;
    private final QueueFile queueFile;
    private final com.squareup.tape.FileObjectQueue.Converter<T> converter;

    public FileObjectQueue(File file, com.squareup.tape.FileObjectQueue.Converter<T> converter) throws IOException {
        this.file = file;
        this.queueFile = new QueueFile(file);
        this.converter = converter;
    }

    public int size() {
        return queueFile.size();
    }

    public void add(T entry) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            converter.toStream(entry, bytes);
            queueFile.add(bytes.toByteArray());
        } catch (IOException e) {
            throw new FileException("Failed to add entry.", e, file);
        }
    }

    /** Up to max entries from the head, oldest first, without removing them. */
    public List<T> peek(final int max) {
        final List<T> entries = new ArrayList<>();
        try {
            queueFile.forEach(new QueueFile.ElementReader() {
                @Override
                public void read(InputStream in, int length) throws IOException {
                    if (entries.size() < max) {
                        byte[] data = new byte[length];
                        int read = 0;
                        while (read < length) {
                            int n = in.read(data, read, length - read);
                            if (n < 0) {
                                break;
                            }
                            read += n;
                        }
                        entries.add(converter.from(data));
                    }
                }
            });
        } catch (IOException e) {
            throw new FileException("Failed to peek.", e, file);
        }
        return entries;
    }

    /** Removes up to n entries from the head. */
    public void remove(int n) {
        try {
            for (int i = 0; i < n && !queueFile.isEmpty(); i++) {
                queueFile.remove();
            }
        } catch (IOException e) {
            throw new FileException("Failed to remove.", e, file);
        }
    }

    public void close() {
        try {
            queueFile.close();
        } catch (IOException e) {
            throw new FileException("Failed to close.", e, file);
        }
    }
}
