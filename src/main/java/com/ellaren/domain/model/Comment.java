/*
 * Holds one comment, with the author's id and name and the text, mapped from JSON by Jackson, and
 * renders it with the adapter_comment layout.
 */
package com.ellaren.domain.model;

import br.com.virtualcamera.R;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.github.ppamorim.recyclerrenderers.interfaces.Renderable;

public class Comment implements Renderable {

    /**
     * With no setters present, Jackson fills these package-private fields directly from the
     * lowercase JSON keys.
     */
    @JsonProperty("userid")
    int userId;

    @JsonProperty("username")
    String userName;

    @JsonProperty("message")
    String message;

    private boolean hidden = false;

    /**
     * Jackson needs this no-argument constructor to create the object before it sets fields.
     */
    public Comment(){
    }

    public int getUserId(){
        return this.userId;
    }

    public String getUserName(){
        return this.userName;
    }

    public String getMessage(){
        return this.message;
    }

    @Override
    public int getRenderableResourceId(int adapter) {
        return R.layout.adapter_comment;
    }
}
