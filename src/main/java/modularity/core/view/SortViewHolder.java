/*
 * Caches the image, label and radio button of one sort-option row so they are looked up once, when
 * the holder is built for that row view.
 */
package modularity.core.view;

import android.support.v7.widget.AppCompatRadioButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalreto.AppResources;

public class SortViewHolder {
	public ImageView imageView;
	public TextView textView;
	public AppCompatRadioButton radioButton;

	public SortViewHolder(View v) {
		this.imageView = (ImageView) v.findViewById(AppResources.IdRes.image_sort);
		this.textView = (TextView) v.findViewById(AppResources.IdRes.text_sort);
		this.radioButton = (AppCompatRadioButton) v.findViewById(AppResources.IdRes.radio_sort);
		// Neither clickable nor focusable, so touches and focus go to the surrounding row rather
		// than to the button.
		this.radioButton.setClickable(false);
		this.radioButton.setFocusable(false);
	}
}
