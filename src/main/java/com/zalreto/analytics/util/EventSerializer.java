package com.zalreto.analytics.util;

import com.google.gson.Gson;
import com.squareup.tape.FileObjectQueue;
import com.zalreto.analytics.model.AnalyticsPayload;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;

/**
 * Writes each queued event as JSON into the analytics queue file and reads it back; empty or
 * unreadable bytes read back as null, which EventQueue treats as a corrupt file.
 */
public class EventSerializer implements FileObjectQueue.Converter<AnalyticsPayload.EventPayload> {
    private final Gson gson;

    public EventSerializer(Gson gson) {
        this.gson = gson;
    }

    @Override
    public AnalyticsPayload.EventPayload from(byte[] bytes) throws IOException {
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        try {
            return gson.fromJson(new InputStreamReader(new ByteArrayInputStream(bytes), "UTF-8"), AnalyticsPayload.EventPayload.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    @Override
    public void toStream(AnalyticsPayload.EventPayload event, OutputStream out) throws IOException {
        if (event != null) {
            Writer writer = new OutputStreamWriter(out, "UTF-8");
            gson.toJson(event, writer);
            writer.flush();
        }
    }
}
