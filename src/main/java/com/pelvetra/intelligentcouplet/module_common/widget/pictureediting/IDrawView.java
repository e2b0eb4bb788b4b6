/*
 * Declares two setters, each taking one boolean flag, for a drawing view.
 */
package com.pelvetra.intelligentcouplet.module_common.widget.pictureediting;

public interface IDrawView {
    void setNext(boolean isNext);

    void setBack(boolean isBack);
}
