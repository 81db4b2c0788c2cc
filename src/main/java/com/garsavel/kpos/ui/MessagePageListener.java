/*
 * Turns PageView page changes into message list reloads. The new page number is written into the
 * activity's request, and then loadMessages runs.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.view.PageView;

public final class MessagePageListener implements PageView.PageChangeListener {
    public final MessageListActivity activity;

    public MessagePageListener(MessageListActivity messageListActivity) {
        this.activity = messageListActivity;
    }

    @Override // com.garsavel.kpos.view.PageView.PageChangeListener
    public final void onNextPage(int currentPage) {
        // current_page is set before loading so the request carries the target page. Next and
        // previous differ only in the direction of the move.
        this.activity.request.current_page = currentPage;
        this.activity.loadMessages();
    }

    @Override // com.garsavel.kpos.view.PageView.PageChangeListener
    public final void onPrePage(int currentPage) {
        this.activity.request.current_page = currentPage;
        this.activity.loadMessages();
    }
}
