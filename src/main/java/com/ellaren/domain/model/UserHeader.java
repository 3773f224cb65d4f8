/*
 * Wraps a User for a header row shown with the header_user layout; the user is fixed at
 * construction and has no setter.
 */
package com.ellaren.domain.model;

import br.com.virtualcamera.R;

import com.github.ppamorim.recyclerrenderers.interfaces.Renderable;

public class UserHeader implements Renderable {

    private User user;

    public UserHeader(User user) {
        this.user = user;
    }

    public User getUser() {
        return user;
    }

    @Override
    public int getRenderableResourceId(int position) {
        return R.layout.header_user;
    }
}
