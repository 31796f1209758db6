package com.library.zomato.ordering.network;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Checks a parsed XML response before its fields are read: an empty document or an error
 * document (root element "error") is rejected with an exception, so the caller's parsing is
 * skipped and its failure result stays.
 */
public class ResponseChecker {

    private ResponseChecker() {
    }

    public static void check(Document document) throws Exception {
        Element root = document == null ? null : document.getDocumentElement();
        if (root == null) {
            throw new Exception("empty response");
        }
        if ("error".equalsIgnoreCase(root.getTagName())) {
            String message = root.getTextContent();
            throw new Exception(message == null || message.trim().length() == 0 ? "error response" : message.trim());
        }
    }
}
