/*
 * Describes one summary record: batting, bowling and comment lists plus scalar text fields. Gson
 * fills the fields by matching the SerializedName keys, and the class and its three nested classes
 * are marked for Parceler so their wrappers can parcel them.
 */
package com.valvaro.cricket.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class CricketSummaryModel
{

	/**
	 * A JSON payload without this key leaves the list null, and the parcel wrapper keeps that null
	 * distinct from an empty list.
	 */
	@SerializedName("batting_team")
	public List<BattingTeam> battingTeam = null;
	@SerializedName("partnership")
	public String partnership;
	@SerializedName("comments")
	public List<Comment> comments = null;
	@SerializedName("bowling_team")
	public List<BowlingTeam> bowlingTeam = null;
	@SerializedName("run_rate")
	public String runRate;
	@SerializedName("comment")
	public String comment;
	@SerializedName("category")
	public int category;
	@SerializedName("title")
	public String title;

	/**
	 * One batting entry: runs, balls, boundaries and dismissal state, plus text fields.
	 */
	@Parcel
	public static class BattingTeam
	{

		@SerializedName("strike_rate")
		public String strikeRate;
		@SerializedName("out_str")
		public String outStr;
		@SerializedName("sixes")
		public int sixes;
		@SerializedName("balls")
		public int balls;
		@SerializedName("name")
		public String name;
		@SerializedName("dismissed")
		public boolean dismissed;
		@SerializedName("fours")
		public int fours;
		@SerializedName("runs")
		public int runs;

	}

	/**
	 * One comment entry. Its runs and overs are strings, unlike the int counts in the batting and
	 * bowling entries.
	 */
	@Parcel
	public static class Comment
	{

		@SerializedName("comment")
		public String comment;
		/**
		 * The JSON key clr_code maps onto colourCode, so the field name and the key are not the
		 * same.
		 */
		@SerializedName("clr_code")
		public int colourCode;
		@SerializedName("id")
		public String id;
		@SerializedName("type")
		public int type;
		@SerializedName("overs")
		public String overs;
		@SerializedName("runs")
		public String runs;

	}

	/**
	 * One bowling entry; economy and overs are kept as strings rather than numbers.
	 */
	@Parcel
	public static class BowlingTeam
	{

		@SerializedName("maiden_overs")
		public int maidenOvers;
		@SerializedName("balls")
		public int balls;
		@SerializedName("name")
		public String name;
		@SerializedName("extras")
		public int extras;
		@SerializedName("economy")
		public String economy;
		@SerializedName("overs")
		public String overs;
		@SerializedName("runs")
		public int runs;
		@SerializedName("wickets")
		public int wickets;

	}
}
