package com.zalreto.utilities.volley.userprofile.suggestAnIdea;

public class SuggestAnIdeaResponse {
}
