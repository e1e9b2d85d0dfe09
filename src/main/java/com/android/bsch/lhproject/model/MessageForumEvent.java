/*
 * Carries five string fields in one object: position, isPaise, type, isCollection and
 * commentPosition. None of them is parsed or checked here.
 */
package com.android.bsch.lhproject.model;

public class MessageForumEvent {
    /**
     * The fields are public as well as having accessors, so code can read or write them directly.
     * Neither route validates anything, and both see the same value.
     */
    public String position;
    public String isPaise;
    public String type;
    public String isCollection;
    public String commentPosition;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCommentPosition() {
        return commentPosition;
    }

    public void setCommentPosition(String commentPosition) {
        this.commentPosition = commentPosition;
    }

    public String getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(String isCollection) {
        this.isCollection = isCollection;
    }

    public String getIsPaise() {
        return isPaise;
    }

    public void setIsPaise(String isPaise) {
        this.isPaise = isPaise;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

}
