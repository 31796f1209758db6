package com.zalreto.utilities.volley;

/**
 * An image to upload: its bytes and the file name sent with them.
 */
public class ZalretoImage {

    private final byte[] data;
    private final String fileName;

    public ZalretoImage(byte[] data, String fileName) {
        this.data = data;
        this.fileName = fileName;
    }

    public byte[] getData() {
        return data;
    }

    public String getFileName() {
        return fileName;
    }
}
