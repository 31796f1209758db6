/*
 * Serializes event maps to JSON bytes and back for a Tape FileObjectQueue, using the Gson instance
 * given at construction.
 */
package com.zalreto.utilities.tracking;

import com.zalreto.utilities.Logger;
import com.google.gson.Gson;
import com.squareup.tape.FileObjectQueue;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Type;
import java.util.Map;

public class GsonConverter implements FileObjectQueue.Converter {
    private static final String TAG = GsonConverter.class.getName();
    private final Gson gson;

    @Override
    public void toStream(Object o, OutputStream outputStream) throws IOException {
        writeMap((Map<String, Object>) o, outputStream);
    }

    @Override
    public Object from(byte[] bytes) throws IOException {
        return readMap(bytes);
    }

    public GsonConverter(Gson gson) {
        this.gson = gson;
    }

    /**
     * Returns null for null or empty bytes or when parsing fails; the failure is logged, not
     * thrown. Parsing into raw Map.class gives Gson's default map, so numbers come back as Double,
     * e.g. 3 is read as 3.0.
     */
    public Map<String, Object> readMap(byte[] bytes) {
        try {
            if (bytes != null && bytes.length > 0) {
                InputStream in = new ByteArrayInputStream(bytes);
                Reader reader = new InputStreamReader(in);
                return gson.fromJson(reader, (Type) Map.class);
            }
        } catch (Exception ex) {
            Logger.debug(TAG, ex.getLocalizedMessage());
        }
        return null;
    }

    /**
     * Writes nothing for a null or empty map, leaving the output stream untouched.
     */
    public void writeMap(Map<String, Object> map, OutputStream out) throws IOException {
        if (map != null && !map.isEmpty()) {
            Writer writer = new OutputStreamWriter(out);
            gson.toJson(map, writer);
            // Closing the writer flushes the JSON into the stream and also closes the stream
            // passed in.
            writer.close();
        }
    }
}
