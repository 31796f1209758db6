/*
 * Represents a filled form: a form id, a user id and a list of attribute id and value pairs, all
 * with snake_case JSON names.
 */
package com.zalreto.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FormAttributes {
	/**
	 * Is a non-static inner class, so code outside needs an enclosing instance to create one, as
	 * in attributes.new FormAttribute().
	 */
	public class FormAttribute {
		@SerializedName("attribute_id") private int attributeId;
		@SerializedName("attribute_value") private String attributeValue;

		public int getAttributeId() {
			return attributeId;
		}

		public void setAttributeId(int attributeId) {
			this.attributeId = attributeId;
		}

		public String getAttributeValue() {
			return attributeValue;
		}

		public void setAttributeValue(String attributeValue) {
			this.attributeValue = attributeValue;
		}
	}
	@SerializedName("form_id") private int formId;
	@SerializedName("user_id") private int userId;
	/**
	 * Stays null when the JSON has no attributes key, because no initializer creates a list.
	 */
	@SerializedName("attributes") private List<FormAttribute> attributes;

	public List<FormAttribute> getAttributes() {
		return attributes;
	}

	public void setAttributes(List<FormAttribute> attributes) {
		this.attributes = attributes;
	}

	public int getFormId() {
		return formId;
	}

	public void setFormId(int formId) {
		this.formId = formId;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}
}
