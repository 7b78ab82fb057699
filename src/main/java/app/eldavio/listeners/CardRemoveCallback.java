package app.eldavio.listeners;

import app.views.EditableTextView;

import com.nordevan.covertphoto.dashboard.EldaVioActivity;

@SuppressWarnings("ALL")
public class CardRemoveCallback implements EditableTextView.OnActionListener {

    public final EldaVioActivity activity;
    public final EditableTextView card;

    public CardRemoveCallback(EldaVioActivity activity, EditableTextView card) {
        this.activity = activity;
        this.card = card;
    }

    @Override
    public void removeCard() {
        // The list and addFrame are both updated so the two stay in step.
        EldaVioActivity.textViews.remove(this.card);
        activity.addFrame.removeView(this.card);
    }

    @Override
    public void moveToFront(final EditableTextView postContainer) {
        int currId = EldaVioActivity.textViews.indexOf(postContainer);
        // A card that is already last is left where it is.
        if (currId != EldaVioActivity.textViews.size() - 1) {
            // move the view to the end of the list
            EldaVioActivity.textViews.add(EldaVioActivity.textViews.remove(currId));
        }
    }
}
