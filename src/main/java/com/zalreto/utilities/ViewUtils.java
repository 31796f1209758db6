/*
 * Null-tolerant helpers that set text, visibility, alpha, enabled state and images on Android
 * views. Most text setters follow one pattern: a null view is only logged, non-empty text makes
 * the view visible, and empty text falls back to another string or to a given visibility. The
 * image loaders set a resource placeholder first and start a load through AppUtils or Glide only
 * when both a context and a URL are present. Many methods are thin aliases of hide, show,
 * setTextOrVisibility and loadImageDefault, so changing a base method changes every alias.
 */
package com.zalreto.utilities;

import com.zalreto.utilities.Glide.RoundedCornersTransformation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TextInputLayout;
import android.text.Html;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.rx.ViewObservables;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import java.util.Map;

/**
 * Class for utility methods related to views
 */
public class ViewUtils {

    private static final String tag = ViewUtils.class.getName();

    /**
     * Shared, mutable alphas read by setAlphaByState; assigning them changes every later call.
     */
    public static float halfAlpha = 0.5f;
    public static float fullAlpha = 1.0f;

    public static void setText(final TextView textView, final String text) {
        setTextWithFallback(textView, text, "");
    }

    /**
     * The view is made visible even when both strings are empty, and it then keeps whatever text
     * it had before.
     */
    public static void setTextWithFallback(final TextView textView, final String text, final String fallbackText) {
        if (textView == null) {
            Logger.log(tag, "textView is null");
        } else {
            setVisibility(textView, View.VISIBLE);
            if (!TextUtils.isEmpty(text)) {
                textView.setText(text);
            } else if (!TextUtils.isEmpty(fallbackText)) {
                textView.setText(fallbackText);
            }
        }
    }

    /** setTextWithFallback, under the name some dialogs call. */
    public static void setTextOrDefault(final TextView textView, final String text, final String fallbackText) {
        setTextWithFallback(textView, text, fallbackText);
    }

    /**
     * Empty text leaves the current text in place and only applies fallbackVisibility.
     */
    public static void setTextOrVisibility(final TextView textView, final String text, final int fallbackVisibility) {
        if (textView == null) {
            Logger.log(tag, "textView is null");
        } else if (!TextUtils.isEmpty(text)) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        } else {
            textView.setVisibility(fallbackVisibility);
        }
    }


    /**
     * Set the alpha of a View, logging if the view is null
     */
    public static void setViewAlpha(View view, float alpha) {
        if (view == null) {
            Logger.log(tag, "view is null");
        } else {
            view.setAlpha(alpha);
        }
    }

    /**
     * Based upon the state of the view, put the views alpha at a specified state
     */
    /** A disabled view is drawn at half strength, an enabled one in full. */
    public static void setAlphaByState(Context context, View view) {
        // isEnabled is inverted because the two-argument form takes true to mean disabled, which
        // gives halfAlpha.
        if (view != null) {
            setAlphaByState(view, !view.isEnabled());
        }
    }

    /** Shows the text, or hides the view when there is none. */
    public static void setTextOrVisibility(final TextView textView, final String text) {
        setTextOrVisibility(textView, text, View.GONE);
    }

    /**
     * state true gives halfAlpha (0.5), false gives fullAlpha (1.0).
     */
    public static void setAlphaByState(View view, boolean state) {
        if (state) {
            setViewAlpha(view, halfAlpha);
        } else {
            setViewAlpha(view, fullAlpha);
        }
    }

    /**
     * Set the text view to text (or to stringOrFallback if text is empty), and set its visibility.
     * If both are empty, set it to hidden
     */
    public static void setHtmlTextWithFallback(final TextView textView, final String text, final String stringOrFallback) {
        // When both strings are empty the view goes GONE.
        setHtmlTextOrVisibility(textView, !TextUtils.isEmpty(text) ? text : stringOrFallback, View.GONE);
    }

    /**
     * show the view and set its text, or set its visibility to a fallback
     */
    public static void setHtmlTextOrVisibility(final TextView textView, final String text, final int fallbackVisibility) {
        // With empty text the old text stays and only fallbackVisibility is applied.
        if (textView == null) {
            Logger.log(tag, "textView is null");
        } else if (!TextUtils.isEmpty(text)) {
            textView.setVisibility(View.VISIBLE);
            // This is the HTML operation
            textView.setText(Html.fromHtml(text));
        } else {
            textView.setVisibility(fallbackVisibility);
        }
    }

    /**
     * Set the image view to a certain resID
     */
    public static void resetImage(final ImageView imageView, final int resId) {
        // Null context and URL make setImageResourceAndLoad skip the load, so only the resource is
        // shown.
        setImageResourceAndLoad(null, imageView, null, resId);
    }

    /**
     * Set an imageView with an image resource, then load the image that loads into the view
     */
    public static void setImageResourceAndLoad(final Context context, final ImageView imageView, String imageUrl, int resourceId) {
        if (imageView != null) {
            // The placeholder is set first so the view shows it while the load runs, or for good
            // when no load starts.
            imageView.setImageResource(resourceId);
            if (context != null && !TextUtils.isEmpty(imageUrl)) {
                AppUtils.loadImage(imageView, context, resourceId, imageUrl);
            }
        }
    }

    /**
     * Same flow as setImageResourceAndLoad, but the Glide Transformation (named imageListener)
     * goes to AppUtils.loadImageWithListener.
     */
    public static void setImageResourceAndLoadWithListener(final Context context, final ImageView imageView, String imageUrl, int resourceId,
                                                           final com.bumptech.glide.load.Transformation<Bitmap> imageListener) {
        if (imageView != null) {
            imageView.setImageResource(resourceId);
            if (context != null && !TextUtils.isEmpty(imageUrl)) {
                AppUtils.loadImageWithListener(imageView, context, resourceId, imageUrl, imageListener);
            }
        }
    }

    /**
     * Load the image from Glide
     */
    public static void loadImageWithGlide(final Context context, final ImageView view, final String url, final int placeHolderId) {
        // view must be non-null. An empty URL shows the plain resource; otherwise the resource is
        // decoded and tiled as the Glide placeholder on every call, and dontAnimate skips the
        // fade-in.
        if (TextUtils.isEmpty(url)) {
            view.setImageResource(placeHolderId);
        } else {
            com.bumptech.glide.Glide.with(context)
                    .load(url)
                    .placeholder(createRepeatingDrawable(context, placeHolderId))
                    .dontAnimate()
                    .into(view);
        }
    }

    /**
     * Catch exceptions during image load and keep the image place holder.
     */
    public static void loadImageSafely(Context context, ImageView imageView, String imageUrl, int resourceId) {
        if (imageView != null) {
            imageView.setImageResource(resourceId);
            if (context != null && !TextUtils.isEmpty(imageUrl)) {
                // Only exceptions thrown during this call are caught; the placeholder set above
                // stays in the view.
                try {
                    AppUtils.loadImageOrPlaceholder(imageView, context, resourceId, imageUrl);
                } catch (Exception e) {
                    Logger.logException(e);
                }
            }
        }
    }

    /**
     * Set the placeholder resource, then load the image from the url into the view
     */
    public static void loadImageDefault(final Context context, final ImageView imageView, String imageUrl, int resId) {
        if (imageView != null) {
            imageView.setImageResource(resId);
            if (context != null && !TextUtils.isEmpty(imageUrl)) {
                // Calls AppUtils.loadImageWithDiskCache, not the ViewUtils method of the same name
                // below.
                AppUtils.loadImageWithDiskCache(imageView, context, resId, imageUrl);
            }
        }
    }

    /**
     * Generate a repeating drawable with a specified resource ID to repeat in both X and Y directions
     *
     * @param context - context of app
     * @param resId   - resource id of drawable
     * @return a new drawable
     */
    public static Drawable createRepeatingDrawable(Context context, int resId) {
        // BitmapFactory returns null when the resource cannot be decoded as a bitmap, as with a
        // vector drawable.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
        drawable.setTileModeX(Shader.TileMode.REPEAT);
        drawable.setTileModeY(Shader.TileMode.REPEAT);

        return drawable;
    }

    /**
     * Set the visibility of a view if it is not null
     */
    public static void setVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /**
     * Hide a vararg of views if they aren't null
     *
     * @param views vararg
     */
    public static void hide(View... views) {
        // A null array is skipped and setVisibility skips null elements, so hide(null, v) hides
        // only v.
        if (views != null) {
            for (View view : views) {
                ViewUtils.setVisibility(view, View.GONE);
            }
        }
    }

    /**
     * Show a vararg of views if they aren't null
     */
    public static void show(View... views) {
        if (views != null) {
            for (View view : views) {
                ViewUtils.setVisibility(view, View.VISIBLE);
            }
        }
    }

    /**
     * INVISIBLE keeps the view's layout space, unlike the GONE used by hide.
     */
    public static void makeInvisible(View... views) {
        if (views != null) {
            for (View view : views) {
                ViewUtils.setVisibility(view, View.INVISIBLE);
            }
        }
    }

    /**
     * Unlike hide and show, elements are not null-checked; a null element throws
     * NullPointerException.
     */
    public static void enable(View... views) {
        if (views != null) {
            for (View view : views) {
                view.setEnabled(true);
            }
        }
    }

    public static void disable(View... views) {
        if (views != null) {
            for (View view : views) {
                view.setEnabled(false);
            }
        }
    }

    /**
     * Each view goes to ViewObservables.subscribeToClicks; a null array is skipped, but elements
     * are not checked.
     */
    public static void setTouchFeedback(View... clickableViews) {
        if (clickableViews != null) {
            for (View view : clickableViews) {
                ViewObservables.subscribeToClicks(view);
            }
        }
    }

    /**
     * show primaryView, hide altView
     * (or vice versa)
     *
     * @param showPrimary if true, show primaryView, else show altView
     */
    public static void showOneHideOther(View primaryView, boolean showPrimary, View altView) {
        // Show runs before hide, so passing the same view as both leaves it hidden either way.
        if (showPrimary) {
            ViewUtils.show(primaryView);
            ViewUtils.hide(altView);
        } else {
            ViewUtils.show(altView);
            ViewUtils.hide(primaryView);
        }
    }

    /**
     * Generate visibility of view based upon boolean passed in
     *
     * @param view    - View to change visibility
     */
    public static void setVisibleOrHidden(View view, boolean visible) {
        if (visible)
            ViewUtils.show(view);
        else
            ViewUtils.hide(view);
    }

    /**
     * Load the image into the view with the rounded corners transformation
     */
    public static void loadImageWithDiskCache(final Context context, final ImageView view, final String imageUrl, final int placeHolderId) {
        // The int named placeHolderId is converted with AppUtils.dpToPx and passed with 0 to
        // RoundedCornersTransformation; no placeholder drawable is set here.
        com.bumptech.glide.Glide.with(context)
                .load(imageUrl)
                .bitmapTransform(new RoundedCornersTransformation(ZalretoApplication.getInstanceContext(),
                        AppUtils.dpToPx(context, placeHolderId), 0))
                .into(view);
    }

    /**
     * Walks up the parents and returns the first CoordinatorLayout, or the view itself if it is
     * one. A FrameLayout with id android.R.id.content ends the walk at once and is returned;
     * otherwise the last FrameLayout passed is kept as fallback. With neither, or a null view,
     * null is returned.
     */
    public static ViewGroup findParentContainer(View view) {
        View containerParent = view;
        ViewGroup viewParent = null;
        while (!(containerParent instanceof CoordinatorLayout)) {
            if (containerParent instanceof FrameLayout) {

                if (containerParent.getId() == android.R.id.content) {
                    viewParent = (ViewGroup) containerParent;
                    return viewParent;
                } else {
                    viewParent = (ViewGroup) containerParent; // if no CoordinatorLayout found at the end, this will be the container
                }
            }

            if (containerParent != null) {
                final ViewParent tempParent = containerParent.getParent();
                // move up to the parent
                containerParent = tempParent instanceof View ? (View) tempParent : null;
            }

            // Stops when the parent is not a View, as at the top of the window.
            if (containerParent == null) {
                break;
            }
        }

        if (containerParent instanceof CoordinatorLayout) {
            viewParent = (ViewGroup) containerParent;
        }

        return viewParent;
    }

    /**
     * icons must be non-null; a type missing from the map shows defaultR.
     */
    public static void setImageFromMap(Context context,ImageView view, Map<Integer, Integer> icons, int type, @android.support.annotation.DrawableRes int defaultR) {
        if (view != null) {
            if (icons.containsKey(type)) {
                int ID = icons.get(type);
                view.setImageDrawable(context.getResources().getDrawable(ID));
            } else {
                view.setImageDrawable(context.getResources().getDrawable(defaultR));
            }
        }
    }

    public static void shakeView(Context context, View view) {
        shakeView(context, view, 6);
    }

    /**
     * Moves 4 dp each way around the start position: at density 2 that is -8 px to +8 px.
     * repeatCount adds runs after the first, so the default count of 6 gives 7 runs, about 910 ms.
     * view must be non-null.
     */
    public static void shakeView(Context context, View view, int count) {
        float dp = 4;
        float density = context.getResources().getDisplayMetrics().density;
        float deltaPx = dp * density;
        TranslateAnimation animation = new TranslateAnimation(-deltaPx, deltaPx, 0, 0);
        animation.setDuration(130);              //0.13 seconds duration for each animation cycle
        animation.setRepeatCount(count);         //repeating count times
        view.startAnimation(animation);
    }

    public static void setTextColorFromResource(TextView textView, int colorRes) {
        if (textView != null) {
            // The color comes from the application context's resources, not the view's themed
            // context.
            textView.setTextColor(ZalretoApplication.getInstanceContext().getResources().getColor(colorRes));
        }
    }

    /**
     * Sets enabled and alpha on the view and every descendant. The 0.7 alpha is applied at each
     * level and alphas multiply down the tree, so a grandchild of a disabled group draws at about
     * 0.34 (0.7 x 0.7 x 0.7). view must be non-null.
     */
    public static void setEnabledRecursively(View view, boolean enabled) {
        view.setEnabled(enabled);
        float alpha = 1.0f;
        alpha = enabled ? alpha : 0.7f;
        view.setAlpha(alpha);
        if (view instanceof ViewGroup) {
            final ViewGroup group = (ViewGroup) view;
            for (int k = 0; k < group.getChildCount(); k++) {
                final View child = group.getChildAt(k);
                setEnabledRecursively(child, enabled);
            }
        }
    }

    public static void setFormattedTextOrVisibility(TextView textView, String text, int fallbackVisibility) {
        if (textView == null) {
            Logger.log(tag, "textView is null");
        } else if (!StringUtils.isBlank(text)) {
            setVisibility(textView, View.VISIBLE);
            textView.setText(HtmlUtils.fromHtml(text));
        } else {
            setVisibility(textView, fallbackVisibility);
        }
    }

    /**
     * Returns null for a null view, a view of any other type, or a TextInputLayout with no
     * EditText.
     */
    public static String getTrimmedText(View view) {
        String result = null;
        if (StringUtils.isNotNull(view)) {
            // EditText is tested before TextView because it is a subclass; TextInputLayout is a
            // layout, so its inner EditText is read.
            if (view instanceof EditText) {
                result = ((EditText) view).getText().toString().trim();
            } else if (view instanceof TextInputLayout) {
                final TextInputLayout layout = (TextInputLayout) view;
                if (layout.getEditText() != null) {
                    result = layout.getEditText().getText().toString().trim();
                }
            } else if (view instanceof TextView) {
                result = ((TextView) view).getText().toString().trim();
            }
        }
        return result;
    }

    public static InputFilter createLetterFilter() {
        // A new filter on every call. It keeps letters and Unicode space separators, so "ab1 c!"
        // becomes "ab c".
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                CharSequence result = source;
                // An editable source is changed in place and returned; walking backwards means a
                // deletion never shifts the indices still to be visited.
                if (source instanceof SpannableStringBuilder) {
                    SpannableStringBuilder stringBuilder = (SpannableStringBuilder) source;
                    for (int i = end - 1; i >= start; i--) {
                        char currentChar = source.charAt(i);
                        if (!Character.isLetter(currentChar) && !Character.isSpaceChar(currentChar)) {
                            stringBuilder.delete(i, i + 1);
                        }
                    }
                } else {
                    // Any other source yields a new plain String, so spans on the kept chars are
                    // dropped.
                    StringBuilder filteredStringBuilder = new StringBuilder();
                    for (int i = start; i < end; i++) {
                        char currentChar = source.charAt(i);
                        if (Character.isLetter(currentChar) || Character.isSpaceChar(currentChar)) {
                            filteredStringBuilder.append(currentChar);
                        }
                    }
                    result = filteredStringBuilder.toString();
                }
                return result;
            }
        };
    }

    public static ColorStateList createCheckedColorStateList(final @ColorRes int checkedColorRes,
                                                             final @ColorRes int normalColorRes) {
        // A negative attribute id matches when that state is absent, so each view matches exactly
        // one entry: unchecked takes normalColorRes, checked takes checkedColorRes. colors must
        // stay in the same order as states.
        final int[][] states = {
                new int[]{-android.R.attr.state_checked},
                new int[]{android.R.attr.state_checked},
        };

        final int[] colors = {
                ZalretoApplication.getInstanceContext().getResources().getColor(normalColorRes),
                ZalretoApplication.getInstanceContext().getResources().getColor(checkedColorRes),
        };

        return new ColorStateList(states, colors);
    }

    public static BitmapDescriptor createBitmapDescriptor(int resource) {
        BitmapDescriptor bitmapDescriptor;
        // From API 21 the resource is cast to VectorDrawable, so it must be a vector there; it is
        // drawn into an ARGB_8888 bitmap at its intrinsic size. Older versions hand the resource
        // id straight to fromResource.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            VectorDrawable vectorDrawable = (VectorDrawable) ZalretoApplication.getInstanceContext().getDrawable(resource);
            int h = vectorDrawable.getIntrinsicHeight();
            int w = vectorDrawable.getIntrinsicWidth();
            vectorDrawable.setBounds(0, 0, w, h);
            Bitmap bm = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bm);
            vectorDrawable.draw(canvas);
            return BitmapDescriptorFactory.fromBitmap(bm);
        } else {
            return BitmapDescriptorFactory.fromResource(resource);
        }
    }

    /**
     * hideViews, hideView and setGone are aliases of hide; showViews and showView are aliases of
     * show.
     */
    public static void hideViews(View... views) {
        hide(views);
    }

    public static void showViews(View... views) {
        show(views);
    }

    public static void hideView(View... views) {
        hide(views);
    }

    public static void showView(View... views) {
        show(views);
    }

    public static void setGone(View... views) {
        hide(views);
    }

    public static void setTextOrHide(final TextView textView, final String text, final int fallbackVisibility) {
        setTextOrVisibility(textView, text, fallbackVisibility);
    }

    /**
     * Shows contentView and hides emptyView when showContent is true, else the reverse.
     */
    public static void setContentVisibility(View contentView, boolean showContent, View emptyView) {
        showOneHideOther(contentView, showContent, emptyView);
    }

    /**
     * Goes through loadImageDefault, so the placeholder is set first and the load uses
     * AppUtils.loadImageWithDiskCache.
     */
    public static void loadImage(Context context, ImageView imageView, String imageUrl, int placeholderId) {
        loadImageDefault(context, imageView, imageUrl, placeholderId);
    }

    /** Shows the button with the call-to-action text, or hides it when there is none. */
    public static void setCtaView(TextView button, String cta) {
        setTextOrVisibility(button, cta, View.GONE);
    }

    /** Scrolls the view into sight and gives it focus. */
    public static void focusOn(Context context, View view) {
        if (view == null) {
            return;
        }
        // Without focusable-in-touch-mode, requestFocus fails while the device is in touch mode.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        // The view must have a parent here; requestChildFocus lets ancestors such as a scroll view
        // react to the newly focused child.
        view.getParent().requestChildFocus(view, view);
    }

    /** The view as a ViewGroup, or null when it is none (e.g. as an inflation parent). */
    public static ViewGroup asViewGroup(View view) {
        return view instanceof ViewGroup ? (ViewGroup) view : null;
    }
}
