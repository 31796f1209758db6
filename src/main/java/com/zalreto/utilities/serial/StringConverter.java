/*
 * Converts tape file-queue entries between strings and bytes. It writes with the platform default
 * charset and reads back only the first line, so text after a line break is lost and empty bytes
 * give null.
 */
package com.zalreto.utilities.serial;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;

public class StringConverter implements com.squareup.tape.FileObjectQueue.Converter {

    @Override
    public void toStream(Object object, OutputStream bos) throws IOException {
        // A non-String object fails the cast with ClassCastException.
        toStream((String) object, bos);
    }


    @Override
    public Object from(byte[] bytes) throws IOException {
        return fromBytes(bytes);
    }

    public String fromBytes(byte[] data) throws IOException {
        BufferedReader br
                = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(data)));
        return br.readLine();
    }

    public void toStream(String str, OutputStream os) throws IOException {
        Writer writer = new OutputStreamWriter(os);
        writer.write(str);
        // Closing the writer flushes it and also closes the passed stream.
        writer.close();
    }
}
