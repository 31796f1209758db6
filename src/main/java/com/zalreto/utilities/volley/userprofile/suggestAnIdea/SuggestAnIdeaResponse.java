package com.zalreto.utilities.volley.userprofile.suggestAnIdea;

import com.zalreto.utilities.volley.ZalretoResponse;

/**
 * The answer to a feedback (suggest an idea) mail; only its status is read.
 */
public class SuggestAnIdeaResponse extends ZalretoResponse {
}
