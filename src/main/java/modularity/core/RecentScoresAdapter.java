/*
 * Supplies rows for a list of recent cricket scores, each row a single text view showing a score's
 * runs. addScores fills the backing list; getView inflates a row or reuses one through a view
 * holder, picks a text style from the overs value, passes runs to ViewUtils.setTextOrVisibility,
 * and sets the background from the colour code. The holder remembers the size and typeface the
 * layout was inflated with, so a reused row can be put back to them after showing the special
 * style.
 */
package modularity.core;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppResources.ColorRes;
import com.zalreto.AppResources.DimenRes;
import com.zalreto.AppResources.DrawableRes;
import com.zalreto.AppResources.IdRes;
import com.zalreto.AppResources.LayoutRes;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;

import java.util.ArrayList;
import java.util.List;

public class RecentScoresAdapter extends BaseAdapter {

    private Context context;
    private List<CricketScore.RecentScore> scores;
    private LayoutInflater inflater;

    public RecentScoresAdapter(Context context) {
        this.context = context;
        scores = new ArrayList<>();
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Each score is inserted at index 0, so the given batch ends up reversed and ahead of older
     * entries: adding [a, b] to [x] gives [b, a, x]. The caller has to call notifyDataSetChanged
     * for the list to redraw.
     */
    public void addScores(List<CricketScore.RecentScore> scores) {
        for(CricketScore.RecentScore recentScore:scores){
            this.scores.add(0,recentScore);
        }
    }

    @Override
    public int getCount() {
        return StringUtils.isEmptyList(scores) ? 0 : scores.size();
    }

    @Override
    public Object getItem(int position) {
        return scores.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecentScoreHolder recentScoreHolder;
        if (convertView == null) {
            convertView = inflater.inflate(LayoutRes.tz_recent_scores, parent, false);
            recentScoreHolder = new RecentScoreHolder();
            recentScoreHolder.scoreView = (TextView) convertView.findViewById(IdRes.recent_score);
            // Captured once per inflated row, before any style change, so the else branch below
            // can restore them when the row is reused.
            recentScoreHolder.defaultTextSize = recentScoreHolder.scoreView.getTextSize();
            recentScoreHolder.defaultTypeface = recentScoreHolder.scoreView.getTypeface();
            convertView.setTag(recentScoreHolder);
        } else {
            recentScoreHolder = (RecentScoreHolder) convertView.getTag();
        }

        CricketScore.RecentScore recentScore = scores.get(position);

        // An overs value of "-1" switches to a larger light text style; other rows get the
        // inflated text size and typeface back.
        if (recentScore.overs != null && recentScore.overs.equalsIgnoreCase("-1")) {
            // getDimension returns pixels; converting to sp and setting in SP units gives back the
            // same pixel size, e.g. 42px at scaledDensity 2 becomes 21sp, which is drawn as 42px
            // again.
            recentScoreHolder.scoreView.setTextSize(TypedValue.COMPLEX_UNIT_SP, pxToSp(context.getResources().getDimension(DimenRes.font_21)));
            recentScoreHolder.scoreView.setTypeface(ZalretoApplication.lightTypeface);
        } else {
            // getTextSize returned pixels, so the saved size is restored in PX units.
            recentScoreHolder.scoreView.setTextSize(TypedValue.COMPLEX_UNIT_PX, recentScoreHolder.defaultTextSize);
            recentScoreHolder.scoreView.setTypeface(recentScoreHolder.defaultTypeface);
        }

        ViewUtils.setTextOrVisibility(recentScoreHolder.scoreView, recentScore.runs, View.GONE);

        applyColourBackground(recentScore.colourCode, recentScoreHolder.scoreView);

        return convertView;
    }


    /**
     * Divides by scaledDensity, the factor Android applies to sp units, which includes the user's
     * font scale.
     */
    public float pxToSp(float px) {
        return px / context.getResources().getDisplayMetrics().scaledDensity;
    }

    /**
     * Only NONE and unknown codes set the text colour, to black, and clear the background; the
     * four coloured cases change the background alone.
     */
    public void applyColourBackground(@ColourCode int colourCode, TextView textView) {

        switch (colourCode) {
            case ColourCode.GREEN:
                textView.setBackgroundDrawable(ContextCompat.getDrawable(context, DrawableRes.tz_circle_green_small));
                break;
            case ColourCode.GREY:
                textView.setBackgroundDrawable(ContextCompat.getDrawable(context, DrawableRes.tz_circle_grey_small));
                break;
            case ColourCode.YELLOW:
                textView.setBackgroundDrawable(ContextCompat.getDrawable(context, DrawableRes.tz_circle_yellow_small));
                break;
            case ColourCode.RED:
                textView.setBackgroundDrawable(ContextCompat.getDrawable(context, DrawableRes.tz_circle_red_small));
                break;
            case ColourCode.NONE:
                // Resource id 0 removes the background.
                textView.setBackgroundResource(0);
                textView.setTextColor(ContextCompat.getColor(context, ColorRes.text_black));
                break;
            default:
                textView.setBackgroundResource(0);
                textView.setTextColor(ContextCompat.getColor(context, ColorRes.text_black));
                break;
        }


    }

    /**
     * Kept in each row view's tag so getView reaches the text view and its inflated defaults
     * without another findViewById.
     */
    public class RecentScoreHolder {
        TextView scoreView;
        float defaultTextSize;
        Typeface defaultTypeface;
    }
}
