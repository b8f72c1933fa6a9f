/*
 * Shows a quiz's progress line and, once every question is answered, a result with optional
 * caption and image. Every read goes through the answer-state map keyed by the model's article
 * URL, which must hold an entry for that URL. render sets the initial remaining-questions text.
 * updateSummary either refreshes the remaining count or, when clicks equal questions, writes the
 * score and picks a result answer. The result is chosen by points range in points mode, otherwise
 * by bucket. Lifecycle and state methods do nothing.
 */
package pl.lordator.android.lib.article.presentation.view.component.block;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrolio.logger.RingLogger;

import lombok.Getter;
import lombok.Setter;

import pl.lordator.android.lib.article.R;
import pl.lordator.android.lib.article.interactor.GetEmbededHtmlUseCase;
import pl.lordator.android.lib.article.presentation.model.block.AnswerBlockModel;
import pl.lordator.android.lib.article.presentation.model.block.AnswerStateModel;
import pl.lordator.android.lib.article.presentation.view.component.MatchDraweeView;
import pl.lordator.android.lib.article.presentation.view.component.QuizSummary;
import pl.lordator.android.lib.article.presentation.view.component.SectionView;
import pl.lordator.android.lib.article.util.DraweeHelper;
import pl.lordator.android.lib.labeltextview.LabelTextView;

import com.facebook.imagepipeline.common.ResizeOptions;
import content.model.MediaItem;
import quiz.Answer;

public class SummaryQuizBlockView extends FrameLayout implements SectionView<AnswerBlockModel>, QuizSummary {

    private static final String MIME_TYPE = "text/html; charset=UTF-8";
    private static final String UTF_8 = "UTF-8";

    @NonNull
    private LabelTextView summaryText;

    @NonNull
    private LabelTextView title;

    @NonNull
    private LabelTextView summary;

    @NonNull
    private RelativeLayout finalSummary;

    @NonNull
    private FrameLayout summaryContentView;

    @NonNull
    private MatchDraweeView summaryImageView;

    @NonNull
    private WebView embedSummary;

    @Getter
    @Setter
    private AnswerBlockModel blockModel;

    @Nullable
    private GetEmbededHtmlUseCase getEmbededHtmlUseCase;

    public SummaryQuizBlockView(@NonNull Context context) {
        this(context, null);
    }

    public SummaryQuizBlockView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SummaryQuizBlockView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates into this FrameLayout itself, so the lookups below search the inflated layout's
        // children.
        View.inflate(context, R.layout.view_summary_quiz, this);
        summaryText = findViewById(R.id.summary);
        title = findViewById(R.id.footer_title);
        summary = findViewById(R.id.description);
        finalSummary = findViewById(R.id.fialSummary);
        summaryContentView = findViewById(R.id.contentView);
        summaryImageView = findViewById(R.id.summaryImage);
        embedSummary = findViewById(R.id.embedWebview);
    }

    /**
     * Fills description and caption and reveals the final summary block; the image is updated only
     * when the media is a MediaItem.Image.
     */
    private void setSummary(Answer answer) {
        summary.setText(answer.getText());
        title.setText(answer.getCaption());
        finalSummary.setVisibility(VISIBLE);
        if (answer.getMedia() != null && answer.getMedia() instanceof MediaItem.Image) {
            MediaItem.Image image = (MediaItem.Image) answer.getMedia();
            updateSummaryImage(image);
        }

    }

    private void updateSummaryImage(MediaItem.Image image) {
        // A null URL becomes an empty string, which skips the image entirely and leaves the image
        // views at their current visibility.
        String imageUrl = image.getUrl() != null ? image.getUrl().toString() : "";
        if (!imageUrl.isEmpty()) {
            // When no size is computed, no suggested size is applied before loading.
            ResizeOptions maxSize = UtilView.computeMaxImageSize(image, getContext(), summaryImageView);
            if (maxSize != null) {
                summaryImageView.layoutSuggestedSize(maxSize);
            }
            summaryContentView.setVisibility(VISIBLE);
            summaryImageView.setVisibility(VISIBLE);
            DraweeHelper.setUri(summaryImageView, imageUrl);
        }
    }

    private void updateSummaryMessage(AnswerBlockModel model) {
        // Points mode: each answer covers an inclusive range of correct answers, with missing
        // bounds read as 0. Example: properAnswers 3 matches min 2, max 4 but not min 5. Every
        // matching answer is applied in list order, so with overlapping ranges the last match is
        // what remains shown.
        if (model.getQuizPoints()) {
            for (Answer ans : model.getAnswerState().getModel().get(model.getArticleUrl()).answers) {
                int proper = model.getAnswerState().getModel().get(model.getArticleUrl()).properAnswers;
                int min = ans.getMin() != null ? ans.getMin() : 0;
                int max = ans.getMax() != null ? ans.getMax() : 0;
                if (proper >= min && proper <= max) {
                    setSummary(ans);
                }
            }
        } else {
            // Bucket mode lets the state model choose; with no answer nothing changes and the
            // progress line stays visible.
            Answer answer = model.getAnswerState().getModel().get(model.getArticleUrl()).getAnswerByBucket();
            if (answer != null) {
                // The progress or score line is hidden only in bucket mode; in points mode it
                // stays beside the result.
                summaryText.setVisibility(GONE);
                setSummary(answer);
            }
        }
    }

    @Override
    public void destroy() {
        // blank
    }

    @Override
    public void pause() {
        // blank
    }

    @Override
    public void restoreState(@Nullable Bundle savedState) {
        // blank
    }

    @Override
    public void resume() {
        // blank
    }

    @Override
    public void saveState(@NonNull Bundle outState) {
        // blank
    }

    public void setEmbededHtmlUseCase(GetEmbededHtmlUseCase getEmbededHtmlUseCase) {
        this.getEmbededHtmlUseCase = getEmbededHtmlUseCase;
    }

    @Override
    public void setTextSizeFactor(int defaultTextSizeFactor) {
        // blank
    }

    @Override
    public void updateSummary(AnswerBlockModel model) {
        // The quiz is unfinished while clicks differ from the question count. Example: 10
        // questions and 4 clicks give 6, which is formatted into quiz_summary.
        if (model.getAnswerState().getModel().get(model.getArticleUrl()).clicksAmount != model.getAnswerState().getModel().get(model.getArticleUrl()).getQuestionsAmount()) {
            Integer integer = model.getAnswerState().getModel().get(model.getArticleUrl()).getQuestionsAmount() - (model.getAnswerState().getModel().get(model.getArticleUrl()).clicksAmount);
            summaryText.setText(String.format(getContext().getResources().getString(R.string.quiz_summary), integer));
        } else {
            // Finished: quiz_finish is formatted with properAnswers and then the question count,
            // for example 7 and 10.
            summaryText.setText(String.format(getResources().getString(R.string.quiz_finish), model.getAnswerState().getModel().get(model.getArticleUrl()).properAnswers, model.getAnswerState().getModel().get(model.getArticleUrl()).getQuestionsAmount()));
            AnswerStateModel answerStateModel = model.getAnswerState().getModel().get(model.getArticleUrl());
            updateSummaryMessage(model);
        }
    }

    @Override
    public void render(@NonNull AnswerBlockModel blockModel) {
        RingLogger.debug("Render SummaryQuizBlockView" + blockModel);
        // The initial text uses the questionsAmount field directly with the same quiz_summary
        // format, counting every question as remaining.
        summaryText.setText(String.format(getContext().getResources().getString(R.string.quiz_summary), blockModel.getAnswerState().getModel().get(blockModel.getArticleUrl()).questionsAmount));
    }

}
