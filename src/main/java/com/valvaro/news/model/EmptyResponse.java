package com.valvaro.news.model;

/**
 * A response class without content
 */
public class EmptyResponse extends BaseResponse {



    public int count = 0;

    /**
     * Always returns null, so callers must handle a response with no content.
     */
    @Override
    public <T extends Content> T getContent() {
        return null;
    }
}
