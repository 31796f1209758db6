/*
 * Builds a salutation dropdown inside a caller-supplied container and tracks the chosen position.
 * Setup fills an ArrayAdapter from the config's option list and preselects the configured index.
 * It also registers this object as the selection listener, which keeps selectedIndex current.
 * getSelectedValue maps the chosen label to a title code through AppUtils. showError and hideError
 * toggle a separate error label instead of showing message text.
 */
package com.zalreto.centraltravellerprofile.customview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.zalreto.AppResources;
import com.zalreto.centraltravellerprofile.callbacks.ErrorCallback;
import com.zalreto.centraltravellerprofile.model.ListItem;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;

import java.io.Serializable;

public class SalutationSpinnerField implements AdapterView.OnItemSelectedListener, ErrorCallback {
    private Spinner spinner;
    private TextView errorText;
    private ArrayAdapter<String> adapter;

    private int selectedIndex;
    private SalutationSpinnerConfig config;
    /**
     * False until the first onItemSelected call has run. That first call comes from the initial
     * selection, so the placeholder check is skipped before the user picks.
     */
    private boolean hasSelected;

    public SalutationSpinnerField(SalutationSpinnerConfig config) {
        this.config = config;
        inflateView();
    }

    private void inflateView() {
        View view = LayoutInflater.from(config.container.getContext()).inflate(AppResources
                .LayoutRes.tz_layout_valvaro_spinner, config.container, false);
        config.container.addView(view);
        spinner = (Spinner) view.findViewById(AppResources.IdRes.salutation_spinner);
        errorText = (TextView) view.findViewById(AppResources.IdRes.error_text);

        setupSpinner();
    }

    private void setupSpinner() {
        // Starts at the configured index, so getSelectedValue works even if the user never changes
        // the selection.
        this.selectedIndex = config.selectedIndex;
        adapter = new ArrayAdapter<>(config.container.getContext(), android.R.layout
                .simple_spinner_item, config.options.items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setSelection(selectedIndex);
        spinner.setOnItemSelectedListener(this);
    }

    public String getSelectedValue() {
        // Reads the label at the tracked position, not the spinner's own selection.
        String salutation = adapter.getItem(selectedIndex);
        return AppUtils.getTitleCode(salutation);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        hideError();
        this.selectedIndex = pos;
        String selectedTitle = adapter.getItem(pos);
        // After the first callback, picking the "Select Title" label (any letter case) shows the
        // error label, and any other non-blank label hides it.
        if (!StringUtils.isBlank(selectedTitle) && hasSelected) {
            if (selectedTitle.equalsIgnoreCase("Select Title")) {
                ViewUtils.setVisibility(errorText, View.VISIBLE);
            } else {
                ViewUtils.setVisibility(errorText, View.INVISIBLE);
            }
        }

        hasSelected = true;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void showError(String error) {
        // The message text is ignored; only the label's own text is shown, and focus moves to the
        // spinner.
        ViewUtils.setVisibility(errorText, View.VISIBLE);
        spinner.requestFocus();
    }

    public void hideError() {
        ViewUtils.setVisibility(errorText, View.INVISIBLE);
    }

    public static class SalutationSpinnerConfig implements Serializable {
        private final ViewGroup container;
        private final ListItem options;
        /**
         * Default 0 preselects the first option.
         */
        private int selectedIndex = 0;

        public SalutationSpinnerConfig(ViewGroup container, ListItem options) {
            this.container = container;
            this.options = options;
        }

        public SalutationSpinnerConfig setSelectedIndex(int selectedIndex) {
            this.selectedIndex = selectedIndex;
            return this;
        }
    }
}
