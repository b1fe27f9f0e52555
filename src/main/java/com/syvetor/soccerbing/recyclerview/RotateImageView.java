/*
 * Spins an image without end: startRotate sets one turn round the view's centre that repeats
 * forever, and a second call while it still runs does nothing.
 */
package com.syvetor.soccerbing.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

/**
 * The spinner of the load-more footer (footerRiv of SwipeRecyclerViewAdapter.FooterViewHolder):
 * an image that turns round its centre once startRotate is called.
 */
public class RotateImageView extends ImageView {

    public RotateImageView(Context context) {
        super(context);
    }

    public RotateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startRotate() {
        // A spin still running is kept rather than restarted at 0°; once clearAnimation removes
        // it, getAnimation is null and a new spin starts.
        if (getAnimation() != null && !getAnimation().hasEnded()) {
            return;
        }
        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        // 800 ms a turn, and the linear interpolator keeps the speed even through it.
        rotate.setDuration(800);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        startAnimation(rotate);
    }
}
