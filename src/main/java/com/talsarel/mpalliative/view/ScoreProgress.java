/*
 * Compound view that shows a question label above a rounded progress bar with a numeric score
 * label. The constructor reads the text and score from XML attributes, inflates its layout into
 * itself and places the score label by value. Callers can later update the score with
 * setScoreQuestion, or replace the bar with a text message through the two label setters, which
 * share showText.
 */
package com.talsarel.mpalliative.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.talsarel.mpalliative.R;

/**
 * Labelled progress bar that shows the score given to a question.
 */
public class ScoreProgress extends LinearLayout {


    private RoundCornerProgressBar progress;
    private TextView scoreText;


    /**
     * Needs the AttributeSet, so it is meant for inflation from XML with the ScoreProgress
     * attributes.
     */
    public ScoreProgress(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(
                attrs, R.styleable.ScoreProgress, 0, 0);

        // A missing score attribute defaults to 0.
        String mPrimaryText = typedArray.getString(R.styleable.ScoreProgress_text);
        Integer mScoreProgress = typedArray.getInteger(R.styleable.ScoreProgress_score, 0);

        // Recycled once both attributes are read; the typed array must not be used after this.
        typedArray.recycle();

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaches the layout to this LinearLayout, so the findViewById calls below resolve inside
        // it.
        inflater.inflate(R.layout.view_score_progress, this, true);

        ((TextView) findViewById(R.id.item_text)).setText(mPrimaryText);
        progress = (RoundCornerProgressBar) findViewById(R.id.item_score);
        progress.setProgress(new Float(mScoreProgress));
        scoreText = (TextView) findViewById(R.id.item_score_text);
        scoreText.setText(String.valueOf(mScoreProgress));

        // Position the score label along the bar; leading spaces shift it for low scores
        if (mScoreProgress == 1) {
            scoreText.setGravity(Gravity.LEFT);
            // A score of 1 is drawn as 1.5 so the bar stays visibly longer than the label.
            progress.setProgress(new Float(1.5));
        }
        if (mScoreProgress == 5)
            scoreText.setGravity(Gravity.RIGHT);
        if (mScoreProgress == 4 || mScoreProgress == 6)
            scoreText.setGravity(Gravity.CENTER);
        if (mScoreProgress == 2) {
            scoreText.setGravity(Gravity.LEFT);
            scoreText.setText("    " + mScoreProgress);
        }
        if (mScoreProgress == 3) {
            scoreText.setGravity(Gravity.LEFT);
            scoreText.setText("        " + mScoreProgress);
        }
    }

    /**
     * Only scores above 0 update the bar and label; 0 or negative keeps the XML value. The
     * per-score gravity and spacing set in the constructor are not reapplied, and a null score
     * fails when unboxed.
     */
    public void setScoreQuestion(Integer score) {
        if (score > 0) {
            progress.setProgress(new Float(score));
            scoreText.setText(String.valueOf(score));
        }
    }

    public void setTDTAScore() {
        scoreText.setText(getContext().getString(R.string.tdta));
        showText();
    }

    public void setNotAnsweredScore() {
        scoreText.setText(getContext().getString(R.string.not_answered));
        showText();
    }

    /**
     * Hides the bar and drops its progress, then clears padding and turns the label black so the
     * message stands alone.
     */
    private void showText() {
        progress.setProgress(0f);
        progress.setVisibility(View.GONE);
        scoreText.setPadding(0, 0, 0, 0);
        scoreText.setTextColor(ContextCompat.getColor(getContext(), android.R.color.black));
    }


}
