/*
 * Shows a titled block of HTML text, turning list items into bullet lines and collapsing blank
 * lines, and hides itself when the content is empty. The nested tag handler marks each list item
 * with a placeholder that bind later swaps for a bullet.
 */
package com.zalreto.deals_v2.views;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.directtalk.R;
import com.zalreto.view.TextView;

import org.xml.sax.XMLReader;

public class DealTextBlock extends LinearLayout {

	private TextView titleText;
	private TextView bodyText;

	public DealTextBlock(Context context) {
		super(context);
		
	}
	
	public DealTextBlock(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	public void bind(String content, String title) {
		// The layout is inflated before the empty check, so even a hidden block holds it, and each
		// call inflates another copy into this view.
		View view = inflate(getContext(), R.layout.deal_text_block, this);
		if(TextUtils.isEmpty(content)) {
			setVisibility(GONE);
		}
		else {
			titleText = (TextView) view.findViewById(R.id.title_text);
			bodyText = (TextView) view.findViewById(R.id.body_text);

			titleText.setText(title);
			bodyText.setText(Html.fromHtml(content, null , new ListTagHandler()));

			String newLine = "\n";

			// The order of the replacements matters: a placeholder after a blank line is first
			// pulled up, e.g. "Intro\n\n@#$A" becomes "Intro\n@#$A" and then "Intro\n• A"; runs of
			// four newlines collapse before runs of three, so four become one rather than two.
			String text = bodyText.getText().toString().trim();
			text = text.replace("\n" + newLine + "·", "\n·");
			text = text.replace(newLine + newLine + "@#$", newLine + "@#$");
			text = text.replace("@#$", "\u2022 ");
			text = text.replace(newLine + newLine + newLine + newLine, newLine);
			text = text.replace(newLine + newLine + newLine, newLine);
			bodyText.setText(text);

			bodyText.setTypeface(ZalretoApplication.getInstance().getTypeface());
		}
	}

	public static class ListTagHandler implements Html.TagHandler {
		@Override
		public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
			// An opening ul adds a line break and each opening li starts a new line with the @#$
			// marker that bind replaces; closing tags and other tags add nothing.
			if (tag.equals("ul") && opening) output.append("\n");
			if (tag.equals("li") && opening) output.append("\n@#$");
		}
	}
}
