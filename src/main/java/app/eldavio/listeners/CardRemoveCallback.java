/*
 * Ties one EditableTextView card to EldaVioActivity. Removing the card drops it from the shared
 * static stickerViews list and from addFrame. Bringing a card to the front reorders that list so
 * its last entry counts as the front one.
 */
package app.eldavio.listeners;

import app.poster.core.sticker.EditableTextView;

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
        // The list entry is removed before the view, so the list never keeps a card that has
        // already left addFrame.
        EldaVioActivity.stickerViews.remove(this.card);
        activity.addFrame.removeView(this.card);
    }

    @Override
    public void moveToFront(final EditableTextView postContainer) {
        // Only the list order changes here, and the view hierarchy is untouched. For [a, b, c],
        // moving a gives [b, c, a], while moving c leaves the list as it is.
        int currId = EldaVioActivity.stickerViews.indexOf(postContainer);
        if (currId != EldaVioActivity.stickerViews.size() - 1) {
            // move the view to the end of the list
            EldaVioActivity.stickerViews.add(EldaVioActivity.stickerViews.remove(currId));
        }
    }
}
