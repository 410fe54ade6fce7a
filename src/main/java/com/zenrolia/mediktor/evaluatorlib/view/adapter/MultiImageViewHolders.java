/*
 * Shows one image choice of a multi-answer statement in a RecyclerView cell and toggles that
 * choice through the fragment while enforcing the statement's answer limit. refreshData binds the
 * image, the optional caption and the info button, but only when the shown statement or parent
 * statement changed; it always ends with refreshResponse and an alpha update. Taps on the image or
 * caption go to clickedElement, which counts YES answers in the parent's inner list, may clear a
 * previous answer, tells the fragment, then redraws. refreshData must run before any click,
 * because clickedElement and refreshResponse read statementResponse and mainStatement.
 */
package com.zenrolia.mediktor.evaluatorlib.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.zenrolia.mediktor.evaluatorlib.R;
import com.zenrolia.mediktor.evaluatorlib.view.fragment.answer_statement.answer_statement_input.MultiImageAnswerStatementInputFragment;
import com.zenrolia.mediktor.lib.GlobalConstants;
import com.zenrolia.mediktor.lib.enums.QuestionType;
import com.zenrolia.mediktor.lib.model.support.StatementResponseEnum;
import com.zenrolia.mediktor.lib.model.vo.StatementResponseVO;
import com.zenrolia.mediktor.lib.model.vo.StatementVO;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.activity.StatementDescriptionWebViewActivity;
import com.zenrolia.mediktor.mediktorui.utils.CombinedImageLoaderListener;

public class MultiImageViewHolders extends RecyclerView.ViewHolder  {

    /**
     * The answer this cell shows; set by refreshData and passed to the fragment on click.
     */
    public StatementResponseVO statementResponse;
    /**
     * Parent statement whose inner answer list is counted to enforce the selection limit.
     */
    public StatementVO mainStatement;
    public ImageView image;
    public ImageView infobutton;
    public ProgressBar progressBar;
    /**
     * Response last drawn by refreshResponse, so colors are only repainted when it changes; null
     * forces a repaint.
     */
    public StatementResponseEnum lastResponse;
    public FrameLayout itemselected;
    public FrameLayout itempadding;
    public FrameLayout background;
    public RelativeLayout relative;
    public TextView textQuestion;

    public Context context;

    public MultiImageAdapter adapter;
    public MultiImageAnswerStatementInputFragment fragment;
    /**
     * Largest caption line count this holder has seen; shorter captions are padded to it so cells
     * keep one height.
     */
    public int textlines = 0;

    public MultiImageViewHolders(View itemView, Context context, MultiImageAdapter adapter, MultiImageAnswerStatementInputFragment fragment) {
        super(itemView);
        this.adapter = adapter;
        this.context = context;
        this.fragment = fragment;

        relative = (RelativeLayout) itemView.findViewById(R.id.grid_relative_view);
        background = (FrameLayout) itemView.findViewById(R.id.grid_item_selected_background);
        itemselected = (FrameLayout) itemView.findViewById(R.id.grid_item_selected);
        itempadding = (FrameLayout) itemView.findViewById(R.id.grid_item_padding);
        image = (ImageView) itemView.findViewById(R.id.grid_item_image);
        infobutton = (ImageView) itemView.findViewById(R.id.grid_info_button);
        progressBar = (ProgressBar) itemView.findViewById(R.id.grid_progress_bar);
        textQuestion = (TextView) itemView.findViewById(R.id.grid_text_question);

        // Both selection layers start transparent so a holder that has not been bound yet looks
        // unselected.
        itemselected.setBackgroundColor(ContextCompat.getColor(this.context, R.color.transparentAndroid));
        background.setBackgroundColor(ContextCompat.getColor(this.context, R.color.transparentAndroid));


        image.setOnClickListener(

            new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    clickedElement();

                }
            }
        );

        textQuestion.setOnClickListener(

                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        clickedElement();

                    }
                }
        );


        infobutton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openInfo();
                    }
                }
        );
    }

    /**
     * Does nothing when no activity is current. The intent is started from the current activity.
     */
    private void openWebView(StatementResponseVO statementResponse) {

        Activity currentActivity = MediktorApp.getInstance().getCurrentActivity();
        if (currentActivity == null) {
            return;
        }

        // The activity class comes from getExtendedClass, and the statement's short and extended
        // descriptions travel as the "title" and "body" extras.
        Intent newIntent = new Intent(currentActivity, MediktorApp.getInstance().getExtendedClass(StatementDescriptionWebViewActivity.class));
        newIntent.putExtra("title", statementResponse.getStatement().getDescriptionShort());
        newIntent.putExtra("body", statementResponse.getStatement().getDescriptionExtended());

        currentActivity.startActivity(newIntent);
    }

    /**
     * An unselected cell is selected unless the limit forbids it, and a selected one is always
     * deselected. With a limit of 1 and one YES answer, that answer is cleared and this one is
     * chosen. With limit 3 and 3 YES answers, the tap is ignored. A null or 0 limit means no
     * limit.
     */
    public void clickedElement() {
        boolean ok = true;

        // isSelected mirrors the last response drawn by refreshResponse.
        if (!image.isSelected()) {
            if (getMaxSelected() != null && getMaxSelected() == 1) {

                if (getSelectedNum() >= getMaxSelected()) {
                    if (getSelectedNum() == getMaxSelected()) {
                        // Single choice: deselect the currently selected answer
                        for (int i = 0; i < mainStatement.getInnerStatementList().size(); i++) {
                            StatementResponseVO resp = mainStatement.getInnerStatementList().get(i);
                            if ((resp.getResponse() != null) && resp.getResponse().equals(StatementResponseEnum.YES)) {
                                fragment.imageUnClicked(resp);
                                // Redraws the cleared answer's cell so its highlight goes away
                                // without waiting for a rebind.
                                adapter.refreshIfVisible(resp.getStatement().getStatementId());
                            }
                        }
                    } else {
                        // More than one YES under a limit of 1 cannot be resolved by swapping, so
                        // the tap is dropped.
                        ok = false;
                    }
                }
            } else if ((getMaxSelected() != null && getMaxSelected() != 0 && getSelectedNum() >= getMaxSelected())
                    || (getMaxSelected() != null && getMaxSelected() != 0 && false)) {
                ok = false;
            }
            if (!ok) {
                return;
            }
            fragment.imageClicked(statementResponse);
        } else {
            fragment.imageUnClicked(statementResponse);
        }


        refreshResponse();

    }

    public int getLinesCount(TextView tv) {
        // Get the number of lines of text
        return tv.getLineCount();
    }

    public int getMaxHeight() {
        return 0;
    }

    /**
     * Can return null; callers treat null and 0 as no limit.
     */
    public Integer getMaxSelected() {
        return mainStatement.getMultiAnswerMaxCount();
    }

    /**
     * Counts YES answers in the parent's inner list; null and non-YES responses are not counted.
     */
    public int getSelectedNum() {
        int count = 0;
        for (StatementResponseVO value:mainStatement.getInnerStatementList()) {
            if ((value.getResponse() != null) && value.getResponse().equals(StatementResponseEnum.YES)) {
                count++;
            }
        }
        return count;
    }

    public void openInfo() {
        openWebView(statementResponse);
    }

    /**
     * Image and caption work is skipped when the same statement and parent are rebound, so the
     * image is not reloaded. The response look and alpha still update every time.
     */
    public void refreshData(StatementResponseVO vo,  StatementVO mainStatement) {

        if (statementResponse == null || !statementResponse.getStatement().equals(vo.getStatement()) || this.mainStatement == null || !this.mainStatement.equals(mainStatement)) {


            this.statementResponse = vo;
            this.mainStatement = mainStatement;

            // Cancels any load still pending from the item this recycled cell showed before, so it
            // cannot land over the new image.
            Glide.clear(image);

            // Only the first image is shown, with the info button only if the statement has an
            // extended description. An empty list or a null first entry shows the placeholder and
            // hides the spinner and the info button.
            if ((statementResponse.getStatement().getImages().size() > 0) && (statementResponse.getStatement().getImages().get(0) != null)) {
                DrawableRequestBuilder builder = Glide.with(context)
                        .load(GlobalConstants.MEDIA_URL(statementResponse.getStatement().getImages().get(0)));
                // The listener receives the progress bar so the spinner can follow the load.
                builder.listener(new CombinedImageLoaderListener(progressBar));


                builder.into(image);
                infobutton.setVisibility(vo.getStatement().getHasDescriptionExtended() ? View.VISIBLE : View.GONE);

            } else {
                image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.question));
                progressBar.setVisibility(View.GONE);
                infobutton.setVisibility(View.GONE);
            }

            // Only the MULTI_IMAGE_TEXT question type shows a caption under the image.
            if (this.mainStatement.getQuestionType() == QuestionType.MULTI_IMAGE_TEXT.getValue())
            {
                textQuestion.setVisibility(View.VISIBLE);
                textQuestion.setText(this.statementResponse.getStatement().getDescriptionShort());
                int lines = getLinesCount(textQuestion);

                // Example: textlines 2 and a 3-line caption sets textlines to 3 and refreshes the
                // list, while a 1-line caption is padded to 2 lines. The refresh is posted so it
                // runs after the current bind, not inside it.
                if (lines>textlines) {
                    textlines = textQuestion.getLineCount();
                    itemView.post(() -> adapter.notifyDataSetChanged());
                }
                if (lines<textlines) {
                    textQuestion.setLines(textlines);
                }

            }
            else {
                textQuestion.setVisibility(View.GONE);
            }

        }

        refreshResponse();

        // When the limit above 1 is reached, non-null answers other than YES are dimmed to 0.5.
        // Every other case (a YES or null answer, a limit of 1, a limit not reached) shows it at 1.0.
        if (getMaxSelected() !=null && getSelectedNum() == getMaxSelected()) {
            relative.setAlpha(getMaxSelected()> 1 && statementResponse.getResponse() != null && !statementResponse.getResponse().equals(StatementResponseEnum.YES) ? 0.5f : 1.0f);
        }
        else {
            relative.setAlpha(1.0f);
        }

    }

    /**
     * YES marks the image selected with a dark overlay and secondary background. Any other
     * response, null included, clears both layers.
     */
    public void refreshResponse() {
        if (lastResponse == null || !lastResponse.equals(statementResponse.getResponse())) {
            lastResponse = statementResponse.getResponse();

            if (lastResponse != null && lastResponse.equals(StatementResponseEnum.YES)) {
                image.setSelected(true);
                itemselected.setBackgroundColor(ContextCompat.getColor(context, R.color.NegroTransparent));
                background.setBackgroundColor(ContextCompat.getColor(context, R.color.CCSecondary));
            } else {
                image.setSelected(false);
                itemselected.setBackgroundColor(ContextCompat.getColor(context, R.color.transparentAndroid));
                background.setBackgroundColor(ContextCompat.getColor(context, R.color.transparentAndroid));
            }
        }
    }

}
