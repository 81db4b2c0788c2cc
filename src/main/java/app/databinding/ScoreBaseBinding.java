/*
 * Holds an ImageView, two LinearLayouts and four TextViews as final fields set once by a subclass
 * constructor. There is no inflate helper, so instances come only from a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ScoreBaseBinding
extends ViewDataBinding {
    public final ImageView scoreSwitchIcon;
    public final LinearLayout scoreChooseLayout;
    public final LinearLayout scoreSwitchLayout;
    public final TextView payNameText;
    public final TextView scoreText;
    public final TextView scoreDescText;
    public final TextView scoreRuleText;

    public ScoreBaseBinding(Object object, View view, ImageView scoreSwitchIcon, LinearLayout scoreChooseLayout, LinearLayout scoreSwitchLayout, TextView payNameText, TextView scoreText, TextView scoreDescText, TextView scoreRuleText) {
        // The 0 is the observable field count, so this binding tracks no observable data.
        super(object, view, 0);
        this.scoreSwitchIcon = scoreSwitchIcon;
        this.scoreChooseLayout = scoreChooseLayout;
        this.scoreSwitchLayout = scoreSwitchLayout;
        this.payNameText = payNameText;
        this.scoreText = scoreText;
        this.scoreDescText = scoreDescText;
        this.scoreRuleText = scoreRuleText;
    }
}
