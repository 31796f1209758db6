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

/**
 * Maps the "vt" value in JSON to the concrete class used when reading polymorphic lists.
 */
public class ContentTypeRegistry {

    // Subtypes are chosen by the "vt" field of the JSON
    public MultiTypeBuilder<BaseResponse> newsItemTypes() {
        // A "vt" value must appear only once per builder; codes 7 to 12 and 15 are not registered
        // here.
        return MultiTypeBuilder.of(BaseResponse.class, "vt")
                .register(SourceResponse.class, String.valueOf(1))
                .register(PollResponse.class, String.valueOf(6))
                .register(VideoResponse.class, String.valueOf(3))
                .register(ItemListResponse.class, String.valueOf(4))
                .register(CricketScoreResponse.class, String.valueOf(5))
                .register(AdResponse2.class, String.valueOf(2))
                .register(TextImageResponse.class, String.valueOf(13))
                .register(SwipeCard.class, String.valueOf(14))
                .register(ContentResponse.class, String.valueOf(16))
                .register(StatusResponse.class, String.valueOf(17));
    }

    /**
     * Content blocks use their own "vt" codes; the same number means a different class than in
     * newsItemTypes, e.g. 4 is Bullet here but ItemListResponse there.
     */
    public MultiTypeBuilder<Html> contentTypes() {
        return MultiTypeBuilder.of(Html.class, "vt")
                .register(Bullet.class, String.valueOf(4))
                .register(Header.class, String.valueOf(0))
                .register(Text.class, String.valueOf(9))
                .register(Photo.class, String.valueOf(8))
                .register(Poll.class, String.valueOf(2))
                .register(Table.class, String.valueOf(5))
                .register(ActionLink.class, String.valueOf(11));
    }
}
