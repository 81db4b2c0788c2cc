package cardui;

import com.garsavel.kpos.utils.SecondarySelfSwitchPosView;

import callback.NotifyCallback;

/**
 * The notice shown when the switch to self-service is refused: the first button gives up (the
 * keys work again), the second confirms and sends the switch once more.
 */
public final class SelfServiceCallback extends NotifyCallback {

    public final BaseNfcActivity activity;

    public SelfServiceCallback(BaseNfcActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public void onFirstButtonClick() {
        activity.keyBlocked = false;
    }

    @Override
    public void onSecondButtonClick() {
        activity.keyBlocked = false;
        new SecondarySelfSwitchPosView(activity, new BaseNfcActivity.SwitchActivityCallback(activity)).switchModel("1");
    }
}
