/*
 * Holds the result of a number-series lookup as three nested objects: category, circle and
 * operator, each an id and a name. All three nested types are inner (non-static) classes, so
 * creating one directly needs an enclosing MobileSeriesResponse instance.
 */
package com.zalreto.utilities.volley.recharge;

import com.google.gson.annotations.SerializedName;

public class MobileSeriesResponse
{

	@SerializedName("category")
	public Category category;

	/**
	 * The JSON key circle is stored in operatorCircle, whose values are read through getCircleId
	 * and getCircleName.
	 */
	@SerializedName("circle")
	public OperatorCircle operatorCircle;

	@SerializedName("operator")
	public Operator operator;

	public class Category
	{

		@SerializedName("id")
		public int id;

		@SerializedName("name")
		public String name;
	}

	public class OperatorCircle
	{

		@SerializedName("id")
		public int id;

		@SerializedName("name")
		public String name;

		public int getCircleId()
		{
			return this.id;
		}

		public String getCircleName()
		{
			return this.name;
		}
	}

	public class Operator
	{

		@SerializedName("id")
		public int id;

		@SerializedName("name")
		public String name;

		public String getName()
		{
			return this.name;
		}

		public int getOperatorId()
		{
			return this.id;
		}
	}

}
