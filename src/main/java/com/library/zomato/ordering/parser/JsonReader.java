package com.library.zomato.ordering.parser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A forgiving pull reader over a JSON response, as the ordering parsers walk it:
 * expect(START) enters an object or array, nextName() reads the next key, nextValue() reads (and
 * keeps, so it may be read again) the key's plain value, expect(NEXT) moves past a comma to the
 * next entry, and expect(END) leaves the container, skipping whatever of it was not read.
 * expectElement(START/NEXT, name) does the same for a list of elements that share one key,
 * written either as repeated keys or as a key holding an array.
 */
public class JsonReader {

    public static final int END = 1;
    public static final int START = 2;
    public static final int NEXT = 4;

    private static final class Frame {
        /** A key has been read and its value is neither read nor entered. */
        boolean pendingValue;
        /** The value read for the current key, kept until the next key. */
        String value;
        /** An array entered by expectElement inside its wrapping object; leaving it leaves both. */
        boolean linked;
        /** An array of elements entered directly (a key holding a bare array). */
        boolean array;
    }

    private final String text;
    private int pos;
    private final List<Frame> frames = new ArrayList<>();

    public JsonReader(String text) {
        this.text = text == null ? "" : text;
    }

    public static JsonReader fromStream(InputStream stream) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (stream != null) {
            byte[] buffer = new byte[4096];
            int read;
            while ((read = stream.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            stream.close();
        }
        return new JsonReader(out.toString("UTF-8"));
    }

    public boolean expect(int type) {
        if (type == START) {
            char c = peek();
            if (c == '{' || c == '[') {
                enter(false);
                return true;
            }
            return false;
        }
        if (type == NEXT) {
            Frame top = top();
            if (top == null) {
                return false;
            }
            skipPending(top);
            if (peek() == ',') {
                pos++;
                top.value = null;
                return true;
            }
            return false;
        }
        if (type == END) {
            return leave();
        }
        return false;
    }

    /**
     * START: enters the current object (or array) when its first entry is the element named;
     * NEXT: moves to the following element of that name. Nothing is consumed when it returns false
     * (as for an empty array).
     */
    public boolean expectElement(int type, String element) {
        if (type == START) {
            char c = peek();
            int mark = pos;
            if (c == '[') {
                pos++;
                boolean empty = peek() == ']';
                pos = mark;
                if (empty) {
                    return false;
                }
                enter(false);
                top().array = true;
                return true;
            }
            if (c != '{') {
                return false;
            }
            pos++;
            String name = readStringIfAny();
            if (name == null || !name.equals(element) || peek() != ':') {
                pos = mark;
                return false;
            }
            pos++;
            boolean empty = peek() == '[';
            if (empty) {
                pos++;
                empty = peek() == ']';
            }
            pos = mark;
            if (empty) {
                return false;
            }
            peek();
            enter(false);
            nextName();
            return enterElementValue();
        }
        if (type == NEXT) {
            Frame top = top();
            if (top == null) {
                return false;
            }
            skipPending(top);
            if (top.linked || top.array) {
                if (peek() == ',') {
                    pos++;
                    top.value = null;
                    return true;
                }
                return false;
            }
            if (peek() != ',') {
                return false;
            }
            int mark = pos;
            pos++;
            String name = readStringIfAny();
            if (name == null || !name.equals(element) || peek() != ':') {
                pos = mark;
                return false;
            }
            pos = mark + 1;
            top.value = null;
            nextName();
            return enterElementValue();
        }
        return false;
    }

    /** After an element's key: an array value is entered, an object value is left for the parser. */
    private boolean enterElementValue() {
        if (peek() == '[') {
            enter(true);
        }
        return true;
    }

    /** The next key of the current object, or "" when there is none. */
    public String nextName() {
        Frame top = top();
        String name = readStringIfAny();
        if (name == null) {
            return "";
        }
        if (peek() == ':') {
            pos++;
        }
        if (top != null) {
            top.pendingValue = true;
            top.value = null;
        }
        return name;
    }

    /** The current key's plain value; an object or array value is skipped and reads as "". */
    public String nextValue() {
        Frame top = top();
        if (top != null && top.value != null) {
            return top.value;
        }
        String value;
        char c = peek();
        if (c == '{' || c == '[') {
            skipValue();
            value = "";
        } else if (c == '"') {
            value = readString();
        } else {
            int start = pos;
            while (pos < text.length() && ",}] \t\r\n".indexOf(text.charAt(pos)) < 0) {
                pos++;
            }
            value = text.substring(start, pos);
            if ("null".equals(value)) {
                value = "";
            }
        }
        if (top != null) {
            top.value = value;
            top.pendingValue = false;
        }
        return value;
    }

    public String asString(Object token) {
        return token == null ? "" : token.toString();
    }

    private Frame top() {
        return frames.isEmpty() ? null : frames.get(frames.size() - 1);
    }

    private void enter(boolean linked) {
        Frame parent = top();
        if (parent != null) {
            parent.pendingValue = false;
        }
        pos++;
        Frame frame = new Frame();
        frame.linked = linked;
        frames.add(frame);
    }

    private boolean leave() {
        Frame top = top();
        if (top == null) {
            return false;
        }
        skipPending(top);
        while (pos < text.length()) {
            char c = peek();
            if (c == '}' || c == ']') {
                pos++;
                frames.remove(frames.size() - 1);
                if (top.linked) {
                    return leave();
                }
                return true;
            }
            if (c == ',' || c == ':') {
                pos++;
            } else {
                skipValue();
            }
        }
        frames.remove(frames.size() - 1);
        return false;
    }

    private void skipPending(Frame frame) {
        if (frame.pendingValue) {
            skipValue();
            frame.pendingValue = false;
        }
    }

    private void skipValue() {
        char c = peek();
        if (c == '"') {
            readString();
        } else if (c == '{' || c == '[') {
            int depth = 0;
            while (pos < text.length()) {
                char d = text.charAt(pos);
                if (d == '"') {
                    readString();
                    continue;
                }
                pos++;
                if (d == '{' || d == '[') {
                    depth++;
                } else if (d == '}' || d == ']') {
                    depth--;
                    if (depth == 0) {
                        return;
                    }
                }
            }
        } else {
            while (pos < text.length() && ",}]".indexOf(text.charAt(pos)) < 0) {
                pos++;
            }
        }
    }

    private char peek() {
        while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
            pos++;
        }
        return pos < text.length() ? text.charAt(pos) : '\0';
    }

    private String readStringIfAny() {
        return peek() == '"' ? readString() : null;
    }

    private String readString() {
        StringBuilder builder = new StringBuilder();
        pos++;
        while (pos < text.length()) {
            char c = text.charAt(pos++);
            if (c == '"') {
                break;
            }
            if (c == '\\' && pos < text.length()) {
                char e = text.charAt(pos++);
                switch (e) {
                    case 'n': builder.append('\n'); break;
                    case 't': builder.append('\t'); break;
                    case 'r': builder.append('\r'); break;
                    case 'b': builder.append('\b'); break;
                    case 'f': builder.append('\f'); break;
                    case 'u':
                        if (pos + 4 <= text.length()) {
                            builder.append((char) Integer.parseInt(text.substring(pos, pos + 4), 16));
                            pos += 4;
                        }
                        break;
                    default: builder.append(e);
                }
            } else {
                builder.append(c);
            }
        }
        return builder.toString();
    }
}
