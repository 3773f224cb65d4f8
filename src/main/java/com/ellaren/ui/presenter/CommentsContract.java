/*
 * Declares a comments presenter, configured with a profile id, a position and a start–end range,
 * and a view that reports progress, single comments, deletions by position, empty and error
 * states.
 */
package com.ellaren.ui.presenter;

import com.ellaren.domain.model.Comment;
import com.ellaren.ui.base.ContextProvider;

public interface CommentsContract extends BasePresenter {

    interface CommentsView extends ContextProvider {
        void showProgress();
        void showComment(Comment comment);
        void showDeleted(int position);
        void showEmpty();
        void showError();
        void hideProgress();
        boolean isActive();
    }

    void setView(CommentsView view);
    void setProfileId(int profileId);
    void setPosition(int position);
    void setRange(int start, int end);
    void deleteComment(int id);
}
