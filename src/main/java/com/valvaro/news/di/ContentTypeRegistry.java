/*
 * Builds two polymorphic type registries that key on a "vt" field when JSON is decoded. One maps a
 * feed item's label to a BaseResponse subtype, and the other maps an article body block's label to
 * an Html subtype. The same number is registered to different classes in each: "4" is
 * ItemListResponse in the first and Bullet in the second.
 */
package com.valvaro.news.di;

import com.zalreto.utilities.MultiTypeBuilder;
import com.valvaro.news.data.ActionLink;
import com.valvaro.news.data.Bullet;
import com.valvaro.news.data.Header;
import com.valvaro.news.data.Html;
import com.valvaro.news.data.Photo;
import com.valvaro.news.data.Poll;
import com.valvaro.news.data.Table;
import com.valvaro.news.data.Text;
import com.valvaro.news.model.AdResponse2;
import com.valvaro.news.model.BaseResponse;
import com.valvaro.news.model.ContentResponse;
import com.valvaro.news.model.CricketScoreResponse;
import com.valvaro.news.model.ItemListResponse;
import com.valvaro.news.model.PollResponse;
import com.valvaro.news.model.SourceResponse;
import com.valvaro.news.model.StatusResponse;
import com.valvaro.news.model.SwipeCard;
import com.valvaro.news.model.TextImageResponse;
import com.valvaro.news.model.VideoResponse;

public class ContentTypeRegistry {

    // Subtypes are chosen by the "vt" field of the JSON
    public MultiTypeBuilder<BaseResponse> newsItemTypes() {
        // Labels are the decimal strings of the numbers, so a feed item whose vt is 13 maps to
        // TextImageResponse. Ten subtypes are registered, and they are not listed in numeric
        // order.
        return MultiTypeBuilder.of(BaseResponse.class, "vt")
                .registerSubtype(SourceResponse.class, String.valueOf(1))
                .registerSubtype(PollResponse.class, String.valueOf(6))
                .registerSubtype(VideoResponse.class, String.valueOf(3))
                .registerSubtype(ItemListResponse.class, String.valueOf(4))
                .registerSubtype(CricketScoreResponse.class, String.valueOf(5))
                .registerSubtype(AdResponse2.class, String.valueOf(2))
                .registerSubtype(TextImageResponse.class, String.valueOf(13))
                .registerSubtype(SwipeCard.class, String.valueOf(14))
                .registerSubtype(ContentResponse.class, String.valueOf(16))
                .registerSubtype(StatusResponse.class, String.valueOf(17));
    }

    /**
     * Registers seven body-block subtypes under the same field name; label "0" maps to Header, so
     * a block whose vt is 0 is read as a Header.
     */
    public MultiTypeBuilder<Html> contentTypes() {
        return MultiTypeBuilder.of(Html.class, "vt")
                .registerSubtype(Bullet.class, String.valueOf(4))
                .registerSubtype(Header.class, String.valueOf(0))
                .registerSubtype(Text.class, String.valueOf(9))
                .registerSubtype(Photo.class, String.valueOf(8))
                .registerSubtype(Poll.class, String.valueOf(2))
                .registerSubtype(Table.class, String.valueOf(5))
                .registerSubtype(ActionLink.class, String.valueOf(11));
    }
}
