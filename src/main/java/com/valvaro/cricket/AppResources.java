package com.valvaro.cricket;

import com.zalreto.directtalk.R;

/**
 * The cricket module's resource names, each the R constant of the resource of the same name.
 */
public final class AppResources {

    private AppResources() {}

    public static final class Attr {
        public static final int colorPrimary = R.attr.colorPrimary;
    }

    public static final class Color2 {
        public static final int gray_dark = R.color.gray_dark;
        public static final int text_black = R.color.text_black;
    }

    public static final class Drawable {
        public static final int tz_circle_green_small = R.drawable.tz_circle_green_small;
        public static final int tz_circle_grey_small = R.drawable.tz_circle_grey_small;
        public static final int tz_circle_red_small = R.drawable.tz_circle_red_small;
        public static final int tz_circle_yellow_small = R.drawable.tz_circle_yellow_small;
    }

    public static final class Drawables {
        public static final int tz_pref_check = R.drawable.tz_pref_check;
        public static final int tz_pref_inactive = R.drawable.tz_pref_inactive;
    }

    public static final class Id {
        public static final int balls = R.id.balls;
        public static final int batsman = R.id.batsman;
        public static final int bowler = R.id.bowler;
        public static final int commentary = R.id.commentary;
        public static final int content_parent = R.id.content_parent;
        public static final int content_state = R.id.content_state;
        public static final int cricket_cards = R.id.cricket_cards;
        public static final int cricket_header_item = R.id.cricket_header_item;
        public static final int economy = R.id.economy;
        public static final int empty_state = R.id.empty_state;
        public static final int error_state = R.id.error_state;
        public static final int error_view = R.id.error_view;
        public static final int footer_margin = R.id.footer_margin;
        public static final int fours = R.id.fours;
        public static final int header = R.id.header;
        public static final int header_margin = R.id.header_margin;
        public static final int loader_state = R.id.loader_state;
        public static final int loading_view = R.id.loading_view;
        public static final int losses = R.id.losses;
        public static final int maidens = R.id.maidens;
        public static final int match_text = R.id.match_text;
        public static final int net_rate = R.id.net_rate;
        public static final int net_run_rate = R.id.net_run_rate;
        public static final int no_internet_text = R.id.no_internet_text;
        public static final int overs = R.id.overs;
        public static final int partnership = R.id.partnership;
        public static final int player_name_table = R.id.player_name_table;
        public static final int plays = R.id.plays;
        public static final int points = R.id.points;
        public static final int points_table_recycler = R.id.points_table_recycler;
        public static final int run_rate = R.id.run_rate;
        public static final int runs = R.id.runs;
        public static final int rv_summary = R.id.rv_summary;
        public static final int sixes = R.id.sixes;
        public static final int strike_rate = R.id.strike_rate;
        public static final int sub_category_description = R.id.sub_category_description;
        public static final int sub_category_name = R.id.sub_category_name;
        public static final int sub_category_state = R.id.sub_category_state;
        public static final int summary_table = R.id.summary_table;
        public static final int table = R.id.table;
        public static final int team = R.id.team;
        public static final int team1_name = R.id.team1_name;
        public static final int team1_player = R.id.team1_player;
        public static final int team2_name = R.id.team2_name;
        public static final int team2_player = R.id.team2_player;
        public static final int teams_name_row = R.id.teams_name_row;
        public static final int wickets = R.id.wickets;
        public static final int wins = R.id.wins;
    }

    public static final class IdRes {
        public static final int recycler_view = R.id.recycler_view;
    }

    public static final class Layout2 {
        public static final int tz_bowler_header_margin = R.layout.tz_bowler_header_margin;
        public static final int tz_cricket_commentary_item_layout = R.layout.tz_cricket_commentary_item_layout;
        public static final int tz_cricket_summary_header_layout = R.layout.tz_cricket_summary_header_layout;
        public static final int tz_cricket_summary_layout = R.layout.tz_cricket_summary_layout;
        public static final int tz_cricket_summary_text_layout = R.layout.tz_cricket_summary_text_layout;
        public static final int tz_food_rest_footer_progress_bar = R.layout.tz_food_rest_footer_progress_bar;
        public static final int tz_frag_cricket_listing_item = R.layout.tz_frag_cricket_listing_item;
        public static final int tz_frag_cricket_scorecard = R.layout.tz_frag_cricket_scorecard;
        public static final int tz_frag_cricket_series_matches = R.layout.tz_frag_cricket_series_matches;
        public static final int tz_frag_cricket_series_point_table = R.layout.tz_frag_cricket_series_point_table;
        public static final int tz_fragment_cricket_summary = R.layout.tz_fragment_cricket_summary;
        public static final int tz_ipl_ftue_item = R.layout.tz_ipl_ftue_item;
        public static final int tz_playerx1_player_name_table = R.layout.tz_playerx1_player_name_table;
        public static final int tz_playerx1_player_name_table_item = R.layout.tz_playerx1_player_name_table_item;
        public static final int tz_playerx1_team_name_table_item = R.layout.tz_playerx1_team_name_table_item;
        public static final int tz_recycler_view_item = R.layout.tz_recycler_view_item;
        public static final int tz_series_points_table = R.layout.tz_series_points_table;
        public static final int tz_series_points_table_row_header_item = R.layout.tz_series_points_table_row_header_item;
        public static final int tz_series_points_table_row_item = R.layout.tz_series_points_table_row_item;
        public static final int tz_summary_batsmen_table_item = R.layout.tz_summary_batsmen_table_item;
        public static final int tz_summary_batting_partnership_item = R.layout.tz_summary_batting_partnership_item;
        public static final int tz_summary_bowler_table_item = R.layout.tz_summary_bowler_table_item;
    }

    public static final class Strings {
        public static final int tz_cricket_crr = R.string.tz_cricket_crr;
        public static final int tz_cricket_partnership = R.string.tz_cricket_partnership;
        public static final int tz_cricket_team_preference_screen_action = R.string.tz_cricket_team_preference_screen_action;
        public static final int tz_mvp_internet_not_connected = R.string.tz_mvp_internet_not_connected;
        public static final int tz_news_cricket_details_commentary_pulled = R.string.tz_news_cricket_details_commentary_pulled;
        public static final int tz_news_cricket_details_expand_collapse_innings = R.string.tz_news_cricket_details_expand_collapse_innings;
        public static final int tz_news_cricket_matchcard_click = R.string.tz_news_cricket_matchcard_click;
    }
}
