/*
 * An image button that shows text-to-speech state through four statuses: stopped, playing, paused
 * and disabled. While stopped it shows a play icon with a looping pulse, an AnimatorSet that fades
 * in at 0.7 scale and then grows to full size while fading out. At each end its listener releases
 * it and starts a new one unless the button is playing. Playing and paused show a frame-animated
 * equalizer drawable, running or halted. Pulse and equalizer starts are skipped while the
 * power-safe detector reports enabled, and hiding the view releases the pulse and restores scale
 * and alpha.
 */
package pl.lordator.android.lib.article.presentation.view.component.tts;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import pl.lordator.android.lib.article.R;
import pl.lordator.android.lib.article.presentation.view.component.PowerSafeModeDetector;

public class PlayButton extends AppCompatImageView implements TextToSpeechButton {

    /**
     * The neutral scale and alpha that resetView restores after a pulse leaves the view shrunk or
     * faded.
     */
    private static final float INITIAL = 1f;

    /**
     * Starts as STOP, so the pulse loop starts the first time the view becomes visible.
     */
    private int status = Status.STOP;

    @Nullable
    private Animator currentAnimator;

    private PowerSafeModeDetector powerSafeModeDetector;

    public PlayButton(Context context) {
        this(context, null);
    }

    public PlayButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Consulted on every pulse start and every equalizer start.
        powerSafeModeDetector = new PowerSafeModeDetector(getContext());
    }

    /**
     * A static entry point that the inner listener uses to restart the loop on the outer view.
     */
    public static void restartAnimationOf(PlayButton playButton) {
        playButton.restartAnimation();
    }

    private boolean isAnimatorReleased() {
        return currentAnimator == null;
    }

    private void resetView() {
        setScaleX(INITIAL);
        setScaleY(INITIAL);
        setAlpha(INITIAL);
    }

    private void restartAnimation() {

        // A view that isn't shown, for example one with a hidden ancestor, doesn't restart. The
        // loop then stays stopped until a visibility change or status call starts it again.
        if (!isShown()) {
            return;
        }

        setupCurrentAnimatorAndStart();
    }

    private void setEqualizerDrawable() {
        setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.equalizer_animation));
    }

    private void setupCurrentAnimatorAndStart() {

        // Returns early when a pulse is already held or power-safe mode is on. In power-safe mode
        // the play icon stays static.
        if (currentAnimator != null || powerSafeModeDetector.isEnabled()) {
            return;
        }

        currentAnimator = new PlayButtonAnimatorCreator().create(this);
        if (currentAnimator != null) {
            // The listener is attached before start so the end of this cycle can trigger the next
            // one.
            currentAnimator.addListener(new PlayButtonAnimationListener());
            currentAnimator.start();
        }
    }

    private void startEqualizerAnimation() {
        setEqualizerDrawable();
        Drawable drawable = getDrawable();
        // The cast relies on the equalizer resource being an AnimationDrawable. Its frames start
        // only outside power-safe mode; otherwise the drawable is shown without running.
        AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
        if (animationDrawable != null && !powerSafeModeDetector.isEnabled()) {
            animationDrawable.start();
        }
    }

    private void startLoopAnimation() {
        setImageResource(R.drawable.equalizer_play);
        setupCurrentAnimatorAndStart();
    }

    @Override
    public boolean isEnabled() {
        // Overrides View.isEnabled with the status, so DISABLED reports false whatever setEnabled
        // was given.
        return status != Status.DISABLED;
    }

    @Override
    public boolean isPlaying() {
        return status == Status.PLAY;
    }

    @Override
    public boolean isVisible() {
        return getVisibility() == View.VISIBLE;
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        // Becoming visible restores the look for the current status. PLAY restarts the equalizer,
        // PAUSE shows its drawable without starting it, DISABLED sets the disabled icon, and STOP
        // starts the pulse loop.
        if (visibility == View.VISIBLE) {
            if (Status.PLAY == status) {
                startEqualizerAnimation();
            } else if (Status.PAUSE == status) {
                setEqualizerDrawable();
            } else if (Status.DISABLED == status) {
                setImageResource(R.drawable.equalizer_play_disabled);
            } else {
                startLoopAnimation();
            }
        } else {
            // Any other visibility drops the pulse and undoes its scale and alpha, so no loop runs
            // on a hidden view.
            release();
            resetView();
        }
    }

    public void release() {
        if (currentAnimator != null) {
            // Listeners are removed first so that end() doesn't fire onAnimationEnd, which would
            // release the pulse and start a new cycle.
            currentAnimator.removeAllListeners();

            currentAnimator.end();
            currentAnimator.cancel();
        }
        // Cleared in every case, so isAnimatorReleased and the start guard see no pulse.
        currentAnimator = null;
    }

    @Override
    public void setVisibility(boolean visible) {
        // Not used
    }

    @Override
    public void setVoiceCommandAllowed(boolean allowed) {
        // Not used
    }

    @Override
    public void showDisabled() {
        // A running pulse is released first and its scale and alpha restored, so no pulse animator
        // is held when status becomes DISABLED. The disabled icon and the 0.7 scale are applied in
        // every case.
        release();
        resetView();
        status = Status.DISABLED;

        setScaleX(0.7f);
        setScaleY(0.7f);
        setImageResource(R.drawable.equalizer_play_disabled);
    }

    @Override
    public void showEnabled() {
        // showStopped sets STOP and starts the pulse when none is held. The scale is then set back
        // to 1, undoing the 0.7 that showDisabled applies.
        showStopped();
        setScaleX(INITIAL);
        setScaleY(INITIAL);
    }

    @Override
    public void showPaused() {
        // A held pulse is dropped before the switch to the equalizer, so its end listener can't
        // restart the loop.
        if (!isAnimatorReleased()) {
            release();
            resetView();
        }
        status = Status.PAUSE;
        // The drawable is set anew and then stopped, so the paused look is the equalizer at rest
        // even when coming straight from STOP.
        setEqualizerDrawable();
        AnimationDrawable animationDrawable = (AnimationDrawable) getDrawable();
        if (animationDrawable != null) {
            animationDrawable.stop();
        }
    }

    @Override
    public void showPlaying() {
        // Only STOP and PAUSE lead to PLAY. Calls while PLAY or DISABLED change nothing, so a
        // disabled button stays disabled.
        if (status == Status.STOP) {

            status = Status.PLAY;
            // Drops the pulse and restores full scale and alpha before the equalizer replaces the
            // play icon.
            release();
            resetView();
            startEqualizerAnimation();

        } else if (status == Status.PAUSE) {

            status = Status.PLAY;
            // Reuses the drawable that showPaused set instead of setting a new one, and calls
            // run() to continue its frames. This path has no power-safe check.
            AnimationDrawable animationDrawable = (AnimationDrawable) getDrawable();
            if (animationDrawable != null) {
                animationDrawable.run();
            }
        }
    }

    @Override
    public void showStopped() {

        // Returns early only when the button isn't playing and a pulse is already held, meaning it
        // is already stopped with the loop running. From PLAY, or from PAUSE or DISABLED after
        // release, it switches to STOP and starts the loop.
        if (!isPlaying() && !isAnimatorReleased()) {
            return;
        }

        status = Status.STOP;
        startLoopAnimation();
    }

    /**
     * Source-retained int constants that only lint checks. The status field holds one of them.
     */
    @IntDef({Status.PLAY, Status.PAUSE, Status.STOP, Status.DISABLED})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status {
        int PLAY = 0;
        int PAUSE = 1;
        int STOP = 2;
        int DISABLED = 3;
    }

    /**
     * Builds one pulse cycle from two chained sets on the same view. A new creator is made for
     * each cycle.
     */
    public class PlayButtonAnimatorCreator {

        private static final int ANIMATION_DURATION = 2000;

        private static final int ANIMATION_DELAY = 1000;

        private static final float START_SCALE = 0.7f;

        private static final float END_SCALE = 1.0f;

        private static final float INVISIBLE_ALPHA = 0.0f;

        private static final float VISIBLE_ALPHA = 1.0f;

        private CreateAnimatorBuilder firstAnimationBuilder;

        private CreateAnimatorBuilder secondAnimationBuilder;

        public PlayButtonAnimatorCreator() {
        }

        public Animator create(@NonNull View target) {

            // Phase one keeps the scale at 0.7 and fades alpha from 0 to 1. Phase two grows the
            // scale from 0.7 to 1.0 and fades alpha from 1 to 0.
            firstAnimationBuilder = new CreateAnimatorBuilder(target, START_SCALE, START_SCALE, INVISIBLE_ALPHA, VISIBLE_ALPHA);
            secondAnimationBuilder = new CreateAnimatorBuilder(target, START_SCALE, END_SCALE, VISIBLE_ALPHA, INVISIBLE_ALPHA);

            AnimatorSet.Builder builder = firstAnimationBuilder.create(ANIMATION_DURATION, 0);
            secondAnimationBuilder.create(ANIMATION_DURATION, ANIMATION_DELAY);
            // before() makes the second set play after the first, and the first set is returned as
            // the whole cycle. That is a 2000 ms fade-in, then the second set with its own 1000 ms
            // start delay and 2000 ms duration.
            builder.before(secondAnimationBuilder.getAnimatorSet());
            return firstAnimationBuilder.getAnimatorSet();
        }
    }

    /**
     * Holds one AnimatorSet that plays alpha, scaleX and scaleY together on one target, with the
     * same start and end scale on both axes.
     */
    public class CreateAnimatorBuilder {

        private static final String SCALE_X = "scaleX";

        private static final String SCALE_Y = "scaleY";

        private static final String ALPHA = "alpha";

        private View target;

        private float scaleXFrom;

        private float scaleYFrom;

        private float scaleXTo;

        private float scaleYTo;

        private float alphaFrom;

        private float alphaTo;

        private AnimatorSet animatorSet;

        public CreateAnimatorBuilder(@NonNull View target, float startScale, float endScale, float alphaStart, float alphaEnd) {
            this.target = target;
            this.scaleXFrom = startScale;
            this.scaleYFrom = startScale;
            this.scaleXTo = endScale;
            this.scaleYTo = endScale;
            this.alphaFrom = alphaStart;
            this.alphaTo = alphaEnd;
            this.animatorSet = new AnimatorSet();
        }

        private ObjectAnimator createAlphaObjectAnimation() {
            return createObjectAnimatorOfFloat(ALPHA, alphaFrom, alphaTo);
        }

        private ObjectAnimator createObjectAnimatorOfFloat(String propertyName, float from, float to) {
            return ObjectAnimator.ofFloat(target, propertyName, from, to);
        }

        private ObjectAnimator createScaleXObjectAnimation() {
            return createObjectAnimatorOfFloat(SCALE_X, scaleXFrom, scaleXTo);
        }

        private ObjectAnimator createScaleYObjectAnimation() {
            return createObjectAnimatorOfFloat(SCALE_Y, scaleYFrom, scaleYTo);
        }

        /**
         * Duration and delay are set on the set, so all three animators share them. The returned
         * builder lets a caller order another animation relative to this group.
         */
        public AnimatorSet.Builder create(int duration, int startDelay) {

            animatorSet.setDuration(duration);
            animatorSet.setStartDelay(startDelay);

            return animatorSet.play(createAlphaObjectAnimation()).with(createScaleYObjectAnimation()).with(createScaleXObjectAnimation());
        }

        public AnimatorSet getAnimatorSet() {
            return animatorSet;
        }
    }

    public class PlayButtonAnimationListener implements Animator.AnimatorListener {
        @Override
        public void onAnimationStart(Animator animation) {
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // A pulse that ends while the button is playing isn't restarted, which leaves the
            // equalizer alone. Otherwise the finished animator is released so the start guard lets
            // restartAnimation create the next cycle.
            if (!PlayButton.this.isPlaying()) {
                PlayButton.this.release();
                PlayButton.restartAnimationOf(PlayButton.this);
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }

    }

}
