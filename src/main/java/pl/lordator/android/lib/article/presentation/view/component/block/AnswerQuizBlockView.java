/*
 * Renders one quiz question as a radio group of answer views and handles the single answer a
 * reader may pick. render adds one AnswerView per choice. A click bumps the click count in the
 * answer state looked up by article URL, disables clicks on every answer in the group and
 * highlights the chosen one. It then either scores the answer (points quizzes) or records its
 * bucket id (bucket quizzes), and finally asks the QuizSummary to refresh. setQuizSummary must be
 * called before any click, because the handler uses it without a null check.
 */
package pl.lordator.android.lib.article.presentation.view.component.block;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.evrolio.logger.RingLogger;

import lombok.Getter;
import lombok.Setter;

import pl.lordator.android.lib.article.R;
import pl.lordator.android.lib.article.interactor.GetEmbededHtmlUseCase;
import pl.lordator.android.lib.article.presentation.model.block.AnswerBlockModel;
import pl.lordator.android.lib.article.presentation.view.component.AnswerView;
import pl.lordator.android.lib.article.presentation.view.component.MatchDraweeView;
import pl.lordator.android.lib.article.presentation.view.component.QuizSummary;
import pl.lordator.android.lib.article.presentation.view.component.SectionView;
import pl.lordator.android.lib.article.util.DraweeHelper;
import pl.lordator.android.lib.labeltextview.LabelTextView;

import app.article.ContentBlock;

import content.model.MediaItem;

import quiz.Choice;

import rx.Subscriber;

public class AnswerQuizBlockView extends FrameLayout implements SectionView<AnswerBlockModel> {

    private static final String UTF_8 = "UTF-8";
    private static final String MIME_TYPE = "text/html; charset=UTF-8";
    /**
     * Passed with the MIME type and charset when HTML is loaded into the embed web view, so
     * relative links in the embed resolve against it.
     */
    private static final String BASE_URL = "https://cdn.example";

    /**
     * Optional; when it is absent, showEmbed makes the web view visible but loads nothing into it.
     */
    @Nullable
    private GetEmbededHtmlUseCase getEmbededHtmlUseCase;
    private QuizSummary quizSummary;
    /**
     * Exposed to callers; render takes its model as an argument and neither reads nor sets this
     * field.
     */
    @Getter
    @Setter
    private AnswerBlockModel blockModel;

    @NonNull RadioGroup radioGroup;

    @NonNull private LabelTextView answerTitle;
    @NonNull private LabelTextView answerDescription;
    @NonNull private MatchDraweeView answerImage;
    @NonNull
    FrameLayout answerContentView;
    @NonNull private LabelTextView scoreText;
    @NonNull WebView embedWebview;

    public AnswerQuizBlockView(@NonNull Context context) {
        this(context, null);
    }

    public AnswerQuizBlockView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnswerQuizBlockView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation must come first, because the lookups below find children of the inflated
        // answerblock layout.
        inflate(context, R.layout.answerblock, this);
        radioGroup = findViewById(R.id.answerGrupe);
        answerTitle = findViewById(R.id.footer_title);
        answerDescription = findViewById(R.id.description);
        answerImage = findViewById(R.id.answerImage);
        answerContentView = findViewById(R.id.contentView);
        scoreText = findViewById(R.id.score);
        embedWebview = findViewById(R.id.embedWebview);
        RingLogger.debug("AnswerQuizBlockView initialized");
    }

    @Override
    public void render(@NonNull AnswerBlockModel model) {
        RingLogger.debug("Rendering AnswerQuizBlockView");
        // Calling render again appends another full set of answers, since the group is not cleared
        // first.
        for (int i = 0; i < model.getChoiceList().size(); i++) {
            renderAnswer(model, i);
        }
    }

    private void changeClikedAnswerColor(View answerView) {
        answerView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.article_quiz_proper_answer_color));
    }


    private void quizPointsExplenation(@NonNull AnswerBlockModel model) {
        answerTitle.setText(model.getExplanationCaption());
        answerDescription.setText(model.getExplanationText());
        MediaItem mediaItem = model.getExplanationMedia();
        // Only image media is shown; other media types leave the content area and image as they
        // were.
        if (mediaItem instanceof MediaItem.Image) {
            MediaItem.Image image = (MediaItem.Image) mediaItem;
            String explanationImage = image.getUrl() != null ? image.getUrl().toString() : "";
            // An image with no URL becomes an empty string, which leaves the content area and
            // image visibility untouched.
            if (!TextUtils.isEmpty(explanationImage)) {
                answerContentView.setVisibility(View.VISIBLE);
                answerImage.setVisibility(View.VISIBLE);
                DraweeHelper.setUri(answerImage, explanationImage);
            }
        }
    }

    private void renderAnswer(@NonNull AnswerBlockModel model, int position) {
        // Each choice gets its own AnswerView, and its label and image are looked up inside that
        // view, not in this one.
        View answerView = new AnswerView(getContext());
        TextView answer = answerView.findViewById(R.id.answer);
        MatchDraweeView answerImage = answerView.findViewById(R.id.answerImage);
        setAnswerTitle(model, position, answer);
        Choice answerChoice = model.getChoiceList().get(position);
        String url = answerChoice.getImageUrl() != null ? answerChoice.getImageUrl().toString() : "";
        setAnswerImage(url, answerImage);
        // The listener is set on the inner answerView child, which is the view later passed to the
        // click handler and used to reach the group.
        answerView.findViewById(R.id.answerView).setOnClickListener(view -> setOnAnswerClickAction(model, position, view));
        radioGroup.addView(answerView);

    }

    private void setAnswerImage(String url, MatchDraweeView answerImage) {
        // An empty URL leaves the image view's visibility unchanged.
        if (!TextUtils.isEmpty(url)) {
            answerImage.setVisibility(View.VISIBLE);
            DraweeHelper.setUri(answerImage, url);
        }
    }

    private void setAnswerTitle(@NonNull AnswerBlockModel model, int position, TextView answer) {
        answer.setText(model.getChoiceList().get(position).getHeading());
    }

    private void setOnAnswerClickAction(@NonNull AnswerBlockModel model, int position, View view) {
        // The per-article entry is looked up by article URL, and the read-increment-write adds one
        // click per tap, e.g. 2 becomes 3.
        model.getAnswerState().getModel().get(model.getArticleUrl())
                .setClicksAmount(model.getAnswerState().getModel().get(model.getArticleUrl()).getClicksAmount() + 1);
        // Clearing the listeners first means a second tap on any answer in this question does
        // nothing, so each question is counted once.
        turnOffClickOnAnswers(view);
        changeClikedAnswerColor(view);
        showAnswerExplenation(model, position);
        if (model.getQuizPoints()) {
            Integer points = model.getChoiceList().get(position).getPoints();
            // Only exactly 1 point counts as right, so 0 or 2 do not; a null value counts as
            // wrong, and the null check also avoids unboxing null.
            updatePoints(model, points != null && points == 1, view);
        } else {
            // Bucket quizzes record the chosen bucket id in the per-article state instead of
            // adding points.
            updateBucketScore(model, model.getChoiceList().get(position).getBucketId());
        }
        // Runs after the state update so the summary already includes this answer.
        quizSummary.updateSummary(model);
    }

    private void showAnswerExplenation(@NonNull AnswerBlockModel model, int placeInList) {
        // Explanations are shown only for points quizzes; bucket quizzes show none here.
        if (model.getQuizPoints()) {
            findViewById(R.id.properAnswer).setVisibility(View.VISIBLE);
            quizPointsExplenation(model);
        }
    }

    private void showEmbed(@NonNull ContentBlock.Embed embdedBlock) {
        answerContentView.setVisibility(View.VISIBLE);
        UtilView.setWebviewSettings(embedWebview);
        embedWebview.setVisibility(View.VISIBLE);
        if (getEmbededHtmlUseCase != null) {
            // A block without embed data sends an empty code string; the result arrives in
            // HtmlSubscriber, which writes it into embedWebview.
            getEmbededHtmlUseCase.execute(new HtmlSubscriber(), embdedBlock.getEmbed() != null ? embdedBlock.getEmbed().getEmbedCode() : "", "", "");
        }
    }

    private void turnOffClickOnAnswers(View view) {
        // the clicked view sits inside an AnswerView, which sits inside the radio group
        RadioGroup parentRadioGroup = (RadioGroup) view.getParent().getParent();
        // Removes click listeners from every answer view in the group, including the one just
        // tapped.
        for (int i = 0; i < parentRadioGroup.getChildCount(); i++) {
            View child = parentRadioGroup.getChildAt(i);
            child.findViewById(R.id.answerView).setOnClickListener(null);
        }
    }

    private void updateBucketScore(AnswerBlockModel model, String id) {
        model.getAnswerState().getModel().get(model.getArticleUrl()).updateBucketAnswer(id);
    }

    private void updatePoints(@NonNull AnswerBlockModel model, boolean isProperAnswer, View view) {
        // Reads the score label from the tapped answer view and stores it in the field, replacing
        // the label found at construction.
        scoreText = view.findViewById(R.id.score);
        scoreText.setText(isProperAnswer ? R.string.quiz_score_point : R.string.quiz_score_zero);
        scoreText.setTextColor(ContextCompat.getColor(getContext(), isProperAnswer ? R.color.article_quiz_zero_point : R.color.article_quiz_one_point));
        if (isProperAnswer) {
            // Only a right answer adds to properAnswers, e.g. 3 becomes 4; a wrong answer changes
            // the score label only.
            model.getAnswerState().getModel().get(model.getArticleUrl()).setProperAnswers(model.getAnswerState().getModel().get(model.getArticleUrl()).properAnswers + 1);
        }
    }

    /**
     * Font scaling, lifecycle and state saving do nothing for this block; answers are recorded in
     * the model's answer state instead.
     */
    @Override
    public void setTextSizeFactor(int fontSizeFactor) {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void destroy() {
    }

    @Override
    public void saveState(@NonNull Bundle outState) {
    }

    @Override
    public void restoreState(@Nullable Bundle savedInstanceState) {
    }

    public void setEmbededHtmlUseCase(GetEmbededHtmlUseCase getEmbededHtmlUseCase) {
        this.getEmbededHtmlUseCase = getEmbededHtmlUseCase;
    }

    public void setQuizSummary(QuizSummary quizSummary) {
        this.quizSummary = quizSummary;
    }

    /**
     * Receives the embed HTML; only onNext acts, and completion and errors are ignored.
     */
    public class HtmlSubscriber extends Subscriber<String> {

        private HtmlSubscriber() {}

        @Override
        public void onNext(String htmlEmbeded) {
            // Loads the HTML as UTF-8 text against BASE_URL, with about:blank as the history URL.
            embedWebview.loadDataWithBaseURL(BASE_URL, htmlEmbeded, MIME_TYPE, UTF_8, "about:blank");
        }

        @Override
        public void onCompleted() {}

        @Override
        public void onError(Throwable e) {}

    }
}
