// Stand-in for the rating bar library (not served): a row of five star images; a tap on the n-th
// star sets the rating to n, shows n filled stars and tells the listener.
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Unlike the library, this stub ignores XML attributes, always has five stars and plays no
 * rotation animation; stars fill only whole, so a rating of 2.5 fills three.
 */
public class RotationRatingBar extends LinearLayout {
    public interface OnRatingChangeListener {
        void onRatingChange(RotationRatingBar ratingBar, float rating, boolean fromUser);
    }

    private static final int NUM_STARS = 5;
    private float rating;
    private Drawable emptyDrawable;
    private Drawable filledDrawable;
    private OnRatingChangeListener onRatingChangeListener;

    public RotationRatingBar(Context context) {
        this(context, null);
    }

    public RotationRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < NUM_STARS; i++) {
            final int stars = i + 1;
            ImageView star = new ImageView(context);
            star.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            star.setOnClickListener(v -> {
                setRating(stars);
                if (onRatingChangeListener != null) onRatingChangeListener.onRatingChange(this, stars, true);
            });
            addView(star);
        }
    }

    public void setEmptyDrawable(Drawable emptyDrawable) {
        this.emptyDrawable = emptyDrawable;
        updateStars();
    }

    public void setFilledDrawable(Drawable filledDrawable) {
        this.filledDrawable = filledDrawable;
        updateStars();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
        updateStars();
    }

    private void updateStars() {
        for (int i = 0; i < NUM_STARS; i++) {
            ((ImageView) getChildAt(i)).setImageDrawable(i < rating ? filledDrawable : emptyDrawable);
        }
    }
}
