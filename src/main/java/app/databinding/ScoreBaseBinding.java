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

    /**
     * Order is switch icon, choose layout, switch layout, then pay name, score, description and
     * rule texts. The two layouts and four TextViews share types, so swaps compile.
     */
    public ScoreBaseBinding(Object object, View view, ImageView imageView, LinearLayout linearLayout, LinearLayout linearLayout2, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        super(object, view, 0);
        this.scoreSwitchIcon = imageView;
        this.scoreChooseLayout = linearLayout;
        this.scoreSwitchLayout = linearLayout2;
        this.payNameText = textView;
        this.scoreText = textView2;
        this.scoreDescText = textView3;
        this.scoreRuleText = textView4;
    }
}
